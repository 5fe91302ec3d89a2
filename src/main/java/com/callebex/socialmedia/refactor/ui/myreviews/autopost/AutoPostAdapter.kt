/*
 * Drives a RecyclerView of auto-post settings that mixes one global toggle row with review-source
 * rows and social-account rows, picking a holder per row from the item's flags. Each row's click
 * handler changes its AutoPostItem in place, updates its own switch and then calls
 * ClickListener.onSelectionChanged so the host can read the new state through getAllItems. The
 * global flag on item 0 controls how many rows are counted: while it is off only the first row is
 * shown. Turning the toggle resets every row's enabled state before the list is redrawn.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.AutoPostItemProviderBinding
import app.ui.binding.AutoPostSocialAccountItemBinding
import app.ui.binding.ItemAutoPostHeaderBinding
import util.ImageUrlBuilder

class AutoPostAdapter(
  context: Context,
  val listener: ClickListener
) : ListAdapterBase<AutoPostItem, AutoPostAdapter.AutoPostViewHolder>(context) {
  /**
   * View-type codes used by getItemViewType; onCreateViewHolder builds an account row for any code
   * other than toggle or source.
   */
  private val viewTypeToggle = 1
  private val viewTypeSource = 2
  private val viewTypeAccount = 3
  override fun onBindViewHolder(holder: AutoPostViewHolder, position: Int) {
    // When getItem returns null nothing is bound, so the recycled holder keeps its previous
    // content.
    getItem(position)?.let { holder.bind(it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPostViewHolder {
    return when (viewType) {
      viewTypeToggle -> ToggleViewHolder(
        ItemAutoPostHeaderBinding.inflate(
          layoutInflater,
          parent,
          false
        )
      )
      viewTypeSource -> SourceViewHolder(
        AutoPostItemProviderBinding.inflate(
          layoutInflater,
          parent,
          false
        )
      )
      else -> AccountViewHolder(
        AutoPostSocialAccountItemBinding.inflate(
          layoutInflater,
          parent,
          false
        )
      )
    }
  }

  /**
   * While auto-post is off the list collapses to the toggle row, e.g. five items give minOf(1, 5)
   * = 1 and an empty list gives 0.
   */
  override fun getItemCount(): Int {
    return if (isAutoPostEnabled) {
      super.getItemCount()
    } else {
      minOf(1, super.getItemCount())
    }
  }

  /**
   * The global flag wins over socialLink, and a null item falls back to the source layout.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position)?.let {
      when {
        it.global -> viewTypeToggle
        it.socialLink != null -> viewTypeAccount
        else -> viewTypeSource
      }
    } ?: viewTypeSource
  }

  abstract class AutoPostViewHolder(view: View): ItemViewHolder(view) {
    abstract fun bind(item: AutoPostItem)
  }

  inner class ToggleViewHolder(
    private val binding: ItemAutoPostHeaderBinding
  ): AutoPostViewHolder(binding.root) {

    override fun bind(item: AutoPostItem) {
      // The state is applied before notifyDataSetChanged so that rows shown again after switching
      // on are drawn with their reset values.
      binding.postSettingsSwitch.isChecked = item.globalEnabled
      binding.postSettingsSwitchButton.setOnClickListener { _ ->
        item.globalEnabled = !item.globalEnabled
        binding.postSettingsSwitch.isChecked = item.globalEnabled
        // This loop uses itemCount, which already reflects the new global flag when the toggle is
        // item 0: switching off visits only that row, while switching on visits every row.
        applyEnabledStates()
        notifyDataSetChanged()
        listener.onSelectionChanged()
      }
    }
  }

  inner class SourceViewHolder(
    private val binding: AutoPostItemProviderBinding
  ): AutoPostViewHolder(binding.root) {

    override fun bind(item: AutoPostItem) {
      // The header switch inside a row is visible only for items marked enabled.
      binding.header.postSettingsSwitch.visibility = if (item.enabled) View.VISIBLE else View.GONE
      binding.header.postSettingsSwitchButton.setText(R.string.auto_post_post_reviews_from)

      // The four ids are unpacked in order as logo, provider name, score icon and score text, and
      // unknown networks get the generic account set.
      val (icon: Int, name: Int, scoreIcon: Int, score: Int) = when {
        SocialLinkCode.isGoogleMyBusiness(item.source.networkId) ->
          arrayOf(
            R.drawable.social_google_my_business,
            R.string.social_accounts_google_my_business,
            R.drawable.ic_star_yellow,
            R.string.auto_post_4_stars_or_higher
          )
        SocialLinkCode.isFacebook(item.source.networkId) ->
          arrayOf(
            R.drawable.social_facebook,
            R.string.social_accounts_facebook,
            R.drawable.ic_fb_recommend,
            R.string.auto_post_recommends
          )
        else ->
          arrayOf(
            R.drawable.ic_account,
            R.string.auto_post_other_providers,
            R.drawable.ic_star_yellow,
            R.string.auto_post_4_stars_or_higher
          )
      }
      binding.autoPostProviderLogo.setImageResource(icon)
      binding.autoPostProviderName.setText(name)
      binding.autoPostScoreIcon.setImageResource(scoreIcon)
      binding.autoPostScoreText.setText(score)

      binding.autoPostSwitch.isChecked = item.source.enabled
      // A checked source toggles freely; an unchecked source can still be switched off but never
      // on, and trying to turn it on reports onSourceUnavailable.
      binding.autoPostSwitchBtn.setOnClickListener { _ ->
        if (item.checked) {
          item.source.enabled = !item.source.enabled
          binding.autoPostSwitch.isChecked = item.source.enabled
        } else if (!item.source.enabled) {
          listener.onSourceUnavailable()
        } else {
          item.source.enabled = false
          binding.autoPostSwitch.isChecked = item.source.enabled
        }
        // This runs after every branch, so a click on an unavailable source also reports
        // onAllSourcesDisabled when every counted source is already off.
        if (noSourcesEnabled()) listener.onAllSourcesDisabled()
        listener.onSelectionChanged()
      }
    }
  }

  inner class AccountViewHolder(
    private val binding: AutoPostSocialAccountItemBinding
  ): AutoPostViewHolder(binding.root) {

    /**
     * The background colour follows the same precedence as the status text below: a requested
     * removal stays white, a disconnected non-manual link or a connectable link with insufficient
     * permissions gets the disconnected colour, and anything else is white.
     */
    override fun bind(item: AutoPostItem) {
      (if (item.socialLink.isRemovalRequested) android.R.color.white
      else (if (item.socialLink.isDisconnected && !item.socialLink.isManual) R.color.social_accounts_disconnected
      else (if (!item.socialLink.lastPermissionsSufficient && item.socialLink.canConnectSocial()) R.color.social_accounts_disconnected
      else android.R.color.white))).also {
        binding.autoPostProviderBackground.setBackgroundColor(ContextCompat.getColor(context, it))
      }
      binding.header.postSettingsSwitch.visibility = if (item.enabled) View.VISIBLE else View.GONE
      binding.header.postSettingsSwitchButton.setText(R.string.auto_post_where_to_post)
      // resolveAvatar returns either a URL string or a drawable id, and Glide accepts both before
      // cropping to a circle.
      Glide.with(context)
        .load(resolveAvatar(item.socialLink))
        .apply(RequestOptions.circleCropTransform())
        .into(binding.autoPostLinkAvatar)
      binding.autoPostLinkIcon.setImageResource(item.socialLink.networkCode.getSocialIcon(item.socialLink))
      binding.autoPostLinkName.text = ImageUrlBuilder.getNetworkUserName(context, item.socialLink)

      fun showStatus(textRes: Int) {
        // A value of 0 is View.VISIBLE.
        binding.autoPostLinkStatus.visibility = 0
        binding.autoPostLinkStatus.setText(textRes)
        binding.autoPostLinkStatus.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
      }

      when {
        // The first matching condition wins, so a link pending removal shows only that status even
        // if it is also disconnected.
        item.socialLink.isRemovalRequested -> showStatus(R.string.finding_pending_removal)
        item.socialLink.isDisconnected && !item.socialLink.isManual -> showStatus(R.string.social_accounts_disconnected)
        !item.socialLink.lastPermissionsSufficient && item.socialLink.canConnectSocial() -> showStatus(R.string.finding_fix_permissions)
        else -> binding.autoPostLinkStatus.visibility = View.GONE
      }

      binding.autoPostLinkSwitch.isChecked = item.account.enabled
      // Accounts have no availability check, and when the last one is switched off the same
      // all-disabled callback used for sources is raised.
      binding.autoPostLinkSwitchBtn.setOnClickListener { _ ->
        item.account.enabled = !item.account.enabled
        binding.autoPostLinkSwitch.isChecked = item.account.enabled
        if (noAccountsEnabled()) listener.onAllSourcesDisabled()
        listener.onSelectionChanged()
      }
    }
  }

  // Profile picture URL if present, otherwise a drawable resource id.
  private fun resolveAvatar(link: SocialLink): Any = if (TextUtils.isEmpty(link.profilePictureUrl)) {
    // TextUtils.isEmpty is also true for null, so a missing URL falls back to the network icon for
    // new links or the generic account icon otherwise.
    if (link.isNew) link.networkCode.getSocialIcon(link)
    else R.drawable.ic_account
  } else {
    link.profilePictureUrl
  }

  // Sources take their checked state, accounts are re-enabled.
  private fun applyEnabledStates() {
    for (i in 0 until itemCount) {
      getItem(i)?.let {
        // Sources return to their checked flag while accounts are forced on, so an account
        // switched off earlier is switched on again here.
        if (it.source != null) it.source!!.enabled = it.checked
        else if (it.account != null) it.account!!.enabled = true
      }
    }
  }

  /**
   * Returns the full backing list, including rows hidden by the collapsed count.
   */
  fun getAllItems(): List<AutoPostItem?> = items

  val isAutoPostEnabled: Boolean get() {
    // The result is false when there is no item at position 0.
    return getItem(0)?.globalEnabled ?: false
  }

  /**
   * Only positions below itemCount are checked, so a collapsed list looks at row 0 alone, and an
   * empty list returns true.
   */
  fun noSourcesEnabled(): Boolean {
    for (i in 0 until itemCount) {
      if (getItem(i)?.source?.enabled == true) return false
    }
    return true
  }

  fun noAccountsEnabled(): Boolean {
    for (i in 0 until itemCount) {
      if (getItem(i)?.account?.enabled == true) return false
    }
    return true
  }

  fun disableAutoPost() {
    // Unlike the toggle click, this skips applyEnabledStates, so source and account states keep
    // their values while the list collapses.
    getItem(0)?.globalEnabled = false
    notifyDataSetChanged()
    listener.onSelectionChanged()
  }

  /**
   * Implemented by the host: onSelectionChanged follows every change, and the other two report a
   * blocked source and an all-off selection.
   */
  interface ClickListener {
    fun onSelectionChanged()
    fun onSourceUnavailable()
    fun onAllSourcesDisabled()
  }
}
