/*
 * Holds one row of the auto-post settings: a review source, a social link with its account, or the
 * global auto-post switch, with global marking the last kind. copy() builds an independent
 * duplicate. equals and hashCode compare all seven fields, so items are matched by content.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

import com.callebex.socialmedia.server.request.LoExternalReviewsSettings;
import com.callebex.socialmedia.server.response.SocialLink;

import java.util.Objects;

public class AutoPostItem {
    public LoExternalReviewsSettings.AutoPost.Account account;
    /**
     * No constructor sets this, so it starts false until assigned.
     */
    public boolean checked;
    public boolean enabled;
    public boolean global;
    public boolean globalEnabled;
    public LoExternalReviewsSettings.AutoPost.Source source;
    public SocialLink socialLink;

    /**
     * Source row: account and socialLink stay null.
     */
    public AutoPostItem(LoExternalReviewsSettings.AutoPost.Source source, boolean enabled) {
        this.source = source;
        this.global = false;
        this.enabled = enabled;
    }

    public AutoPostItem(SocialLink socialLink, LoExternalReviewsSettings.AutoPost.Account account, boolean enabled) {
        this.socialLink = socialLink;
        this.account = account;
        this.global = false;
        this.enabled = enabled;
    }

    // Item for the global auto-post switch.
    public AutoPostItem(boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
        this.global = true;
    }

    /**
     * Rebuilds source and account as new objects, copying networkId or linkId plus the enabled
     * flag, while socialLink is shared by reference. The constructor sets global to true, but it
     * is overwritten below, so a copy of a source row keeps global false.
     */
    public AutoPostItem copy() {
        AutoPostItem autoPostItem = new AutoPostItem(this.globalEnabled);
        LoExternalReviewsSettings.AutoPost.Source source = this.source;
        LoExternalReviewsSettings.AutoPost.Account accountCopy = null;
        autoPostItem.source = source != null ? new LoExternalReviewsSettings.AutoPost.Source(source.getNetworkId()) : null;
        LoExternalReviewsSettings.AutoPost.Source sourceCopy = autoPostItem.source;
        if (sourceCopy != null) {
            // Source's constructor takes only the network id, so enabled is copied in a second
            // step.
            sourceCopy.setEnabled(this.source.getEnabled());
        }
        LoExternalReviewsSettings.AutoPost.Account account = this.account;
        if (account != null) {
            accountCopy = new LoExternalReviewsSettings.AutoPost.Account(account.getLinkId(), this.account.getEnabled());
        }
        autoPostItem.account = accountCopy;
        autoPostItem.socialLink = this.socialLink;
        autoPostItem.global = this.global;
        autoPostItem.enabled = this.enabled;
        autoPostItem.globalEnabled = this.globalEnabled;
        autoPostItem.checked = this.checked;
        return autoPostItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AutoPostItem autoPostItem = (AutoPostItem) obj;
        return this.global == autoPostItem.global && this.enabled == autoPostItem.enabled && this.globalEnabled == autoPostItem.globalEnabled && this.checked == autoPostItem.checked && Objects.equals(this.source, autoPostItem.source) && Objects.equals(this.account, autoPostItem.account) && Objects.equals(this.socialLink, autoPostItem.socialLink);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal items give equal hashes.
        return Objects.hash(new Object[]{this.source, this.account, this.socialLink, Boolean.valueOf(this.global), Boolean.valueOf(this.enabled), Boolean.valueOf(this.globalEnabled), Boolean.valueOf(this.checked)});
    }
}
