/*
 * Empty class with no fields, methods or state.
 */
package com.callebex.socialmedia.refactor.ui;

public class BaseFragmentPlaceholder {

}
