package com.callebex.socialmedia.refactor.ui.myreviews.list

/**
 * Title line of a review row: the label shown as the name, and count, which holds the drawable id
 * of the provider logo (null when no logo is shown).
 */
class ReviewHeader {
    var label: String? = null
    var count: Int? = null
}
