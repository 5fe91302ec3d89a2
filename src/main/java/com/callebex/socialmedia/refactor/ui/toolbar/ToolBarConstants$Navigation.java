package com.callebex.socialmedia.refactor.ui.toolbar;

import com.callebex.socialmedia.R;

public enum ToolBarConstants$Navigation {
    BACK(R.drawable.ic_back),
    HAMBURGER(R.drawable.ic_menu),
    CLOSE(R.drawable.ic_close),
    /**
     * NONE carries 0 in place of a drawable id, so it names no icon.
     */
    NONE(0)
    ;

    private final int resourceId;

    ToolBarConstants$Navigation(int resourceId) {
        this.resourceId = resourceId;
    }

    public final int getResourceId() {
        return resourceId;
    }
}
