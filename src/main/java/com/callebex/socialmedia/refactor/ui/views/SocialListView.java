/*
 * Shows one icon per social network found in a list of SocialLink entries, and a warning when none
 * of them may be shown. updateLinks resets every flag, scans the list to set them, sets each
 * icon's visibility, and then places the icons left to right by giving each a left margin.
 * setSocialLinks is the usual entry point and hides removal links. The has methods report the
 * flags from the most recent updateLinks call and are false before the first one.
 */
package com.callebex.socialmedia.refactor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.utils.text.AppUtils;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.server.enums.SocialLinkCode;
import com.callebex.socialmedia.server.response.SocialLink;

import java.util.List;

public class SocialListView extends RelativeLayout
{
    private View warningView;
    private View gmbView;
    private View facebookView;
    private View linkedInView;
    private View twitterView;
    private View youtubeView;
    private View instagramView;
    private View otherView;

    /**
     * Set to true here but only applied to warningView inside updateLinks, so until then the
     * warning keeps its visibility from the layout.
     */
    private boolean showWarning;

    private boolean gmbFound;
    private boolean facebookFound;
    /**
     * Set for any link with code LI, removal or not; linkedInFound instead follows the isLinkedIn
     * check and the removal filter.
     */
    private boolean linkedInCodeFound;
    private boolean linkedInFound;
    private boolean twitterFound;
    private boolean instagramFound;
    private boolean youtubeFound;
    private boolean otherFound;

    public SocialListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        // Inflates the layout into this view, so the findViewById calls below look up its
        // children.
        View.inflate(getContext(), R.layout.view_socials_list, this);

        warningView = findViewById(R.id.social_warning);
        gmbView = findViewById(R.id.social_gmb);
        facebookView = findViewById(R.id.social_facebook);
        linkedInView = findViewById(R.id.social_linked_in);
        twitterView = findViewById(R.id.social_twitter);
        youtubeView = findViewById(R.id.social_youtube);
        instagramView = findViewById(R.id.social_instagram);
        otherView = findViewById(R.id.social_other);

        showWarning = true;
    }

    private int getIconSize() {
        // Width and height used for every icon when updateLinks rebuilds the layout params.
        return AppUtils.dpToPx(24);
    }

    private int getMargin() {
        return AppUtils.dpToPx(16);
    }

    public boolean hasFacebook()
    {
        return facebookFound;
    }

    public boolean hasGmb()
    {
        return gmbFound;
    }

    public boolean hasInstagram()
    {
        return instagramFound;
    }

    public boolean hasLinkedIn()
    {
        return linkedInFound;
    }

    public boolean hasLinkedInCode()
    {
        return linkedInCodeFound;
    }

    public boolean hasTwitter()
    {
        return twitterFound;
    }

    /**
     * socialList must not be null, because size() is called on it. An empty list leaves all icons
     * gone and the warning visible.
     */
    public void updateLinks(List<SocialLink> socialList, boolean showHiddenLinks) {
        showWarning = true;
        gmbFound = false;
        facebookFound = false;
        linkedInFound = false;
        linkedInCodeFound = false;
        twitterFound = false;
        instagramFound = false;
        youtubeFound = false;
        otherFound = false;
        for (int i = 0; i < socialList.size(); i++)
        {
            SocialLink link = socialList.get(i);
            boolean isRemoval = link.isRemoval;

            // The warning stays only if no link passes the filter: every link is a removal and
            // hidden links are not shown.
            if (!isRemoval || showHiddenLinks)
            {
                showWarning = false;
            }

            // Instagram and the LI code are flagged even for removal links
            if (link.networkCode == SocialLinkCode.IG)
            {
                instagramFound = true;
            }
            else if (link.networkCode == SocialLinkCode.YT && (!isRemoval || showHiddenLinks))
            {
                youtubeFound = true;
            }
            else if (SocialLinkCode.isTwitter(link.networkCode) && (!link.isRemoval || showHiddenLinks))
            {
                twitterFound = true;
            }
            else if (SocialLinkCode.isLinkedIn(link.networkCode) && (!link.isRemoval || showHiddenLinks))
            {
                linkedInFound = true;
            }
            else if (SocialLinkCode.isFacebook(link.networkCode) && (!link.isRemoval || showHiddenLinks))
            {
                facebookFound = true;
            }
            else if (SocialLinkCode.isGoogleMyBusiness(link.networkCode) && (!link.isRemoval || showHiddenLinks))
            {
                gmbFound = true;
            }
            else if (link.networkCode == SocialLinkCode.OT && (!link.isRemoval || showHiddenLinks))
            {
                otherFound = true;
            }
            // Runs outside the chain, so an LI link sets this flag even when it is a removal or
            // has already matched an earlier branch.
            if (SocialLinkCode.LI == link.networkCode)
            {
                linkedInCodeFound = true;
            }
        }

        gmbView.setVisibility(gmbFound ? View.VISIBLE : View.GONE);
        facebookView.setVisibility(facebookFound ? View.VISIBLE : View.GONE);
        linkedInView.setVisibility(linkedInFound ? View.VISIBLE : View.GONE);
        twitterView.setVisibility(twitterFound ? View.VISIBLE : View.GONE);
        youtubeView.setVisibility(youtubeFound ? View.VISIBLE : View.GONE);
        instagramView.setVisibility(instagramFound ? View.VISIBLE : View.GONE);
        otherView.setVisibility(otherFound ? View.VISIBLE : View.GONE);

        warningView.setVisibility(showWarning ? View.VISIBLE : View.GONE);

        int margin = getMargin();

        int gmbMargin = 0;
        int facebookMargin = 0;
        int linkedInMargin = 0;
        int twitterMargin = 0;
        int youtubeMargin = 0;
        int instagramMargin = 0;
        int otherMargin = 0;

        // Each visible icon shifts all icons after it by one margin
        if (gmbFound)
        {
            // Plain assignment gives the same result as += here, because every margin starts at 0.
            facebookMargin = margin;
            linkedInMargin = margin;
            twitterMargin = margin;
            youtubeMargin = margin;
            instagramMargin = margin;
            otherMargin = margin;
        }
        if (facebookFound)
        {
            linkedInMargin += margin;
            twitterMargin += margin;
            youtubeMargin += margin;
            instagramMargin += margin;
            otherMargin += margin;
        }
        if (linkedInFound)
        {
            twitterMargin += margin;
            youtubeMargin += margin;
            instagramMargin += margin;
            otherMargin += margin;
        }
        if (twitterFound)
        {
            youtubeMargin += margin;
            instagramMargin += margin;
            otherMargin += margin;
        }
        if (youtubeFound)
        {
            instagramMargin += margin;
            otherMargin += margin;
        }
        if (instagramFound)
        {
            otherMargin += margin;
        }

        // Fresh RelativeLayout params without rules replace the layout's own params, so each icon
        // sits at the parent's top left and is placed only by its left margin.
        MarginLayoutParams gmbParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        gmbParams.setMargins(gmbMargin, 0, 0, 0);
        gmbView.setLayoutParams(gmbParams);

        MarginLayoutParams facebookParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        facebookParams.setMargins(facebookMargin, 0, 0, 0);
        facebookView.setLayoutParams(facebookParams);

        MarginLayoutParams linkedInParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        linkedInParams.setMargins(linkedInMargin, 0, 0, 0);
        linkedInView.setLayoutParams(linkedInParams);

        MarginLayoutParams twitterParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        twitterParams.setMargins(twitterMargin, 0, 0, 0);
        twitterView.setLayoutParams(twitterParams);

        MarginLayoutParams youtubeParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        youtubeParams.setMargins(youtubeMargin, 0, 0, 0);
        youtubeView.setLayoutParams(youtubeParams);

        MarginLayoutParams instagramParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        instagramParams.setMargins(instagramMargin, 0, 0, 0);
        instagramView.setLayoutParams(instagramParams);

        MarginLayoutParams otherParams = new RelativeLayout.LayoutParams(getIconSize(), getIconSize());
        otherParams.setMargins(otherMargin, 0, 0, 0);
        otherView.setLayoutParams(otherParams);
    }

    /**
     * Applies the links with hidden links off, so removal links count only for the Instagram and
     * LI code flags.
     */
    public void setSocialLinks(List<SocialLink> socialLinkList)
    {
        updateLinks(socialLinkList, false);
    }
}
