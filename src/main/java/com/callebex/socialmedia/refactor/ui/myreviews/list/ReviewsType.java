/*
 * Maps an integer code to PROVIDER or MEDIA_LINK_RELATED; value holds the code back.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list;

public enum ReviewsType {
    PROVIDER(0),
    MEDIA_LINK_RELATED(1);
    public final int value;
    /**
     * Only 1 yields MEDIA_LINK_RELATED; 0, negative and any unknown code fall back to PROVIDER.
     */
    public static final ReviewsType valueOf(int code) {
        ReviewsType type;
        switch(code) {
            case 1:
                type = MEDIA_LINK_RELATED;
                break;
            default:
                type = PROVIDER;
        }

        return type;
    }
    private ReviewsType(int value) {
        this.value = value;
    }
}
