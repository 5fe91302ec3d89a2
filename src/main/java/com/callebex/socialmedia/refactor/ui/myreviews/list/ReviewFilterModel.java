package com.callebex.socialmedia.refactor.ui.myreviews.list;

/**
 * Mutable label-and-count pair. Both fields start null, and the boxed count can stay null when no
 * count is set.
 */
public final class ReviewFilterModel {
    private String label;
    private Integer count;

    public final String getLabel() {
        return label;
    }

    public final Integer getCount() {
        return count;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }
}
