package com.callebex.socialmedia.refactor.ui.myreviews.reply;

/**
 * Two-value enum separating NEW from EDIT replies.
 */
public enum ReviewReplyType {
    NEW,
    EDIT
}
