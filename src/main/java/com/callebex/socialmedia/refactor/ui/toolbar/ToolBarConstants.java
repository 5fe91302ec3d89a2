/*
 * Toolbar actions pair an icon type with one resource id, and the icon type tells which kind of
 * resource that id is: a drawable for IMAGE, a string for TEXT. Navigation entries carry only a
 * drawable id. Both NONE entries use 0, which Android never assigns as a resource id.
 */
package com.callebex.socialmedia.refactor.ui.toolbar;

import com.callebex.socialmedia.R;

/**
 * Holds the toolbar's navigation, action and action icon types as nested enums.
 */
public final class ToolBarConstants {

public enum Action
{
    ADD(ActionIconType.IMAGE, R.drawable.ic_add),
    ADD_PERSON(ActionIconType.IMAGE, R.drawable.ic_add_person),
    PENCIL(ActionIconType.IMAGE, R.drawable.ic_edit),
    MENU_DOTS(ActionIconType.IMAGE, R.drawable.ic_more),
    TEXT_SAVE(ActionIconType.TEXT, R.string.menu_save),
    SETTINGS(ActionIconType.IMAGE, R.drawable.ic_settings),
    TEXT_ADD(ActionIconType.TEXT, R.string.menu_add),
    TEXT_SEND(ActionIconType.TEXT, R.string.menu_send),
    TEXT_NEXT(ActionIconType.TEXT, R.string.menu_next),
    TEXT_DONE(ActionIconType.TEXT, R.string.menu_done),
    TEXT_POST(ActionIconType.TEXT, R.string.menu_post),
    TEXT_CREATE_POST(ActionIconType.TEXT, R.string.create_post),
    NONE(ActionIconType.NONE, 0),
    ;

    private final ActionIconType iconType;
    private final int resourceId;

    Action(ActionIconType iconType, int resourceId) {
        this.iconType = iconType;
        this.resourceId = resourceId;
    }

    public final ActionIconType getIconType() {
        return iconType;
    }

    public final int getResourceId() {
        return resourceId;
    }
}

/**
 * Only IMAGE and TEXT actions carry a resource id that can be loaded; NONE pairs with 0.
 */
public enum ActionIconType
{
    IMAGE,
    TEXT,
    NONE,
}

public enum Navigation {
    BACK(R.drawable.ic_back),
    HAMBURGER(R.drawable.ic_menu),
    CLOSE(R.drawable.ic_close),
    NONE(0)
    ;

    private final int resourceId;

    Navigation(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns 0 for NONE, so check for it before loading the drawable.
     */
    public final int getResourceId() {
        return resourceId;
    }
}

}
