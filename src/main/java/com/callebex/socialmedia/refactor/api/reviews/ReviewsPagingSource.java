/*
 * Abstract PagingSource keyed by Integer values that loads Review items.
 */
package com.callebex.socialmedia.refactor.api.reviews;

import androidx.paging.PagingSource;

import com.callebex.socialmedia.server.response.Review;

public abstract class ReviewsPagingSource extends PagingSource<Integer, Review> {
}
