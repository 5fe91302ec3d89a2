/*
 * Mutable holder for one media-link-related row, filled by MediaLinkRelatedViewHolderMapper and
 * read through its getters. Every boxed field stays null until set, and scoreVisible defaults to
 * false.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list;

public final class MediaLinkRelatedViewHolderModel {
    /**
     * The mapper picks RECOMMENDATION only for Facebook links, and only then sets recommendIcon
     * and recommendText.
     */
    public enum ScoreMode {
        RATING,
        RECOMMENDATION
    }

    /**
     * Drawable resource id of the network icon, or null when the mapper finds none.
     */
    private Integer socialIcon;
    private String title;

    private String recommendText;
    private Integer recommendIcon;

    /**
     * Boxed so it stays null when the review has no scores.
     */
    private Float score;

    private ScoreMode scoreMode;
    private boolean scoreVisible;

    public final Integer getSocialIcon() {
        return socialIcon;
    }

    public final String getRecommendText() {
        return recommendText;
    }

    public final Integer getRecommendIcon() {
        return recommendIcon;
    }

    public final Float getScore() {
        return score;
    }

    public final ScoreMode getScoreMode() {
        return scoreMode;
    }

    public final boolean isScoreVisible() {
        return scoreVisible;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSocialIcon(Integer icon) {
        socialIcon = icon;
    }

    public final void setRecommendText(String text) {
        recommendText = text;
    }

    public final void setRecommendIcon(Integer icon) {
        recommendIcon = icon;
    }

    public final void setScore(Float value) {
        score = value;
    }

    public final void setScoreMode(ScoreMode mode) {
        scoreMode = mode;
    }

    public final void setScoreVisible(boolean visible) {
        scoreVisible = visible;
    }

    public final void setTitle(String text) {
        title = text;
    }
}
