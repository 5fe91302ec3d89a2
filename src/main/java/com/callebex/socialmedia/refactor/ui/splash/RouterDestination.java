/*
 * Lists the three destinations a routing decision can take.
 */
package com.callebex.socialmedia.refactor.ui.splash;

public enum RouterDestination {
    DESTINATION_LOGIN,
    DESTINATION_MAIN,
    DESTINATION_REGISTRATION;

}
