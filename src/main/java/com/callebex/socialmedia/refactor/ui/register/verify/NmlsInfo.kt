/*
 * Carries an NMLS ID and a full name, shown together after an ID check.
 */
package com.callebex.socialmedia.refactor.ui.register.verify

class NmlsInfo(val nmlsId: String, val fullName: String)
