/*
 * Mutable selection state paired with a fixed clickable flag. Equality and hashing compare both
 * flags, so two instances with the same flags are equal.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection;

public final class SelectionOptions{
        private boolean isSelected;
        private final boolean isClickable;

        public SelectionOptions(boolean isSelected, boolean isClickable) {
            this.isSelected = isSelected;
            this.isClickable = isClickable;
        }
        public final boolean isClickable() {
            return this.isClickable;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }


        /**
         * equals and hashCode read isSelected, so their results follow this setter.
         */
        public final void setSelected(boolean selected) {
            this.isSelected = selected;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectionOptions)) {
                return false;
            } else {
                SelectionOptions options = (SelectionOptions)other;
                // Selection is compared first, and clickability decides only when both selections
                // match.
                if (this.isSelected != options.isSelected) {
                    return false;
                } else {
                    return this.isClickable == options.isClickable;
                }
            }
        }

        @Override
        public int hashCode() {
            int selected = this.isSelected ? 1 : 0;
            // Gives 31 when selected and 0 otherwise. Adding 1 for clickable makes the four states
            // hash to 0, 1, 31 and 32.
            int result = (selected != 0 ? 1 : selected) * 31;
            int clickable = this.isClickable ? 1 : 0;
            return result + (clickable == 0 ? clickable : 1);
        }


        @Override
        public String toString() {
            return "SelectionOptions(isSelected=" + this.isSelected + ", isClickable=" + this.isClickable + ")";
        }
    }
