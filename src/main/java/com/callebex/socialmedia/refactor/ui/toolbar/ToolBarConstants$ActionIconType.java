package com.callebex.socialmedia.refactor.ui.toolbar;

/**
 * Decides whether an Action's resourceId names a drawable, a string, or nothing.
 */
public enum ToolBarConstants$ActionIconType
{
    IMAGE,
    TEXT,
    NONE,
}
