package com.callebex.socialmedia.refactor.ui.toolbar;

import com.callebex.socialmedia.R;

/**
 * The meaning of resourceId depends on iconType: a drawable id for IMAGE entries, a string id for
 * TEXT entries, and 0 for NONE.
 */
public enum ToolBarConstants$Action
{
    ADD(ToolBarConstants$ActionIconType.IMAGE, R.drawable.ic_add),
    ADD_PERSON(ToolBarConstants$ActionIconType.IMAGE, R.drawable.ic_add_person),
    PENCIL(ToolBarConstants$ActionIconType.IMAGE, R.drawable.ic_edit),
    MENU_DOTS(ToolBarConstants$ActionIconType.IMAGE, R.drawable.ic_more),
    TEXT_SAVE(ToolBarConstants$ActionIconType.TEXT, R.string.menu_save),
    SETTINGS(ToolBarConstants$ActionIconType.IMAGE, R.drawable.ic_settings),
    TEXT_ADD(ToolBarConstants$ActionIconType.TEXT, R.string.menu_add),
    TEXT_SEND(ToolBarConstants$ActionIconType.TEXT, R.string.menu_send),
    TEXT_NEXT(ToolBarConstants$ActionIconType.TEXT, R.string.menu_next),
    TEXT_DONE(ToolBarConstants$ActionIconType.TEXT, R.string.menu_done),
    TEXT_POST(ToolBarConstants$ActionIconType.TEXT, R.string.menu_post),
    TEXT_CREATE_POST(ToolBarConstants$ActionIconType.TEXT, R.string.create_post),
    NONE(ToolBarConstants$ActionIconType.NONE, 0),
    ;

    private final ToolBarConstants$ActionIconType iconType;
    /**
     * Read together with iconType. TEXT entries hold string ids and cannot be loaded as drawables.
     */
    private final int resourceId;

    ToolBarConstants$Action(ToolBarConstants$ActionIconType iconType, int resourceId) {
        this.iconType = iconType;
        this.resourceId = resourceId;
    }

    public final ToolBarConstants$ActionIconType getIconType() {
        return iconType;
    }

    public final int getResourceId() {
        return resourceId;
    }
}
