/*
 * Returns GlobalDirections.nextAction() from a companion function, giving callers one place to
 * fetch the wizard's next step.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection

import directions.GlobalDirections

class ConnectionNavigation {

    companion object {
        fun getNavigationAction() = GlobalDirections.nextAction()
    }

}
