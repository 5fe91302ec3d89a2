/*
 * Turns one Review into the display model for a media-link-related list row. It picks a title and
 * network icon, and decides whether the first score is shown as a rating or as a Facebook
 * recommendation. Reviews with a link id use their social link, and otherwise only Zillow provider
 * reviews get a real title and icon. The context serves only for string and network-name lookups.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list;

import android.content.Context;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.server.enums.SocialLinkCode;
import com.callebex.socialmedia.server.response.Review;

import java.util.List;

import kotlin.collections.CollectionsKt;

import util.ImageUrlBuilder;

public final class MediaLinkRelatedViewHolderMapper {
    private final Context context;
    private final Review review;

    public MediaLinkRelatedViewHolderMapper(Context context, Review review) {
        this.context = context;
        this.review = review;
    }

    public final MediaLinkRelatedViewHolderModel toModel() {
        MediaLinkRelatedViewHolderModel model = new MediaLinkRelatedViewHolderModel();
        // Link-id reviews use the reviewer name, then the social link's network name, then "-".
        // Zillow provider reviews use the reviewer name, then the provider name, then "-". A null
        // review or any other provider gives "-".
        model.setTitle(
                review != null && review.getLinkId() != null ? (review.getReviewerName() == null ? (review.getSocialLink() != null ? ImageUrlBuilder.getNetworkName(context, review.getSocialLink() != null ? review.getSocialLink().networkCode : null) : "-") : review.getReviewerName()) :
                        review != null && review.getProviderCode() != null && SocialLinkCode.isZillow(review.getProviderCode()) ? (review.getReviewerName() == null ? (review.getProviderName() != null ? review.getProviderName() : "-") : review.getReviewerName()) : "-"
        );
        model.setSocialIcon(
                review != null && review.getLinkId() != null ? (review.getSocialLink() == null ? null : (review.getSocialLink().networkCode == null ? null : review.getSocialLink().networkCode.getSocialIcon())) :
                        review != null && review.getProviderCode() != null && SocialLinkCode.isZillow(review.getProviderCode()) ? (review.getProviderCode() == null ? null : review.getProviderCode().getSocialIcon()) : null
        );

        // Stays true only when the review has at least one score.
        boolean scoreVisible = true;

        MediaLinkRelatedViewHolderModel.ScoreMode scoreMode = MediaLinkRelatedViewHolderModel.ScoreMode.RATING;
        List<Review.ScoresItem> scores = review == null ? null : review.getScores();
        if (scores == null || scores.isEmpty()) {
            scoreVisible = false;
        } else {
            List<Review.ScoresItem> scoreItems = review == null || review.getScores() == null ? CollectionsKt.<Review.ScoresItem>emptyList() : review.getScores();
            // Only the first score item counts; later items are ignored.
            float star = scoreItems.get(0).getScore();
            model.setScore(star);

            if (review != null && review.getSocialLink() != null && SocialLinkCode.isFacebook(review.getSocialLink() != null ? review.getSocialLink().networkCode : null)) {
                scoreMode = MediaLinkRelatedViewHolderModel.ScoreMode.RECOMMENDATION;
                // A full score counts as a recommendation
                boolean recommended = star >= 5;

                model.setRecommendIcon(recommended ? R.drawable.ic_fb_recommend : R.drawable.ic_fb_dont_recommend);
                // A null context leaves the phrase empty, so the text starts with the space before
                // the bold tag.
                String facebooks = context != null ? context.getString(recommended ? R.string.facebook_recommends : R.string.facebook_doesnt_recommend) : null;

                String[] textList = new String[1];
                if (facebooks == null) {
                    facebooks = "";
                }
                textList[0] = facebooks;

                String companyName = review.getCompanyName();
                // Result looks like "<phrase> <b>companyName</b>".
                model.setRecommendText("" + textList[0] + " <b>" + companyName + "</b>");
            }
        }

        model.setScoreVisible(scoreVisible);
        model.setScoreMode(scoreMode);

        return model;
    }
}
