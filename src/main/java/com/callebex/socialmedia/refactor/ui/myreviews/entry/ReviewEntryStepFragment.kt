/*
 * Shows a read-only preview of the review entry built from the same ReviewEntryViewModel streams
 * as the edit screen. The observers fill in the reviewer name, NMLS id, loan originator, score,
 * provider logo and the circle-cropped preview image. One progress bar is shared by the image load
 * and the view model's loading flag. On resume, the fragment marks the entry as publishable.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ReviewEntryPreviewBinding

@AndroidEntryPoint
class ReviewEntryStepFragment :
	ReviewEntryStepHiltFragment<ReviewEntryViewModel>(ReviewEntryViewModel::class.java) {

	/**
	 * requireNotNull throws if the binding is read outside the view's lifetime.
	 */
	private val binding get() = requireNotNull(_binding)
	private var _binding: ReviewEntryPreviewBinding? = null

	override fun reloadData() {}

	override fun setupToolbar() {}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		bundle: Bundle?
	): View {
		_binding = ReviewEntryPreviewBinding.inflate(inflater, container, false)

		viewModel.reviewLiveData.observe(
			viewLifecycleOwner
		) { review ->
			if (review == null) return@observe

			// An empty name sets the editable flag to false; the editableLiveData observer then
			// hides the label and name. The earlier name text is not cleared.
			if (review.reviewerName.isNullOrEmpty()) {
				viewModel.setEditableReviewerName(false)
			} else {
				binding.reviewedByName.text = review.reviewerName
			}

			if (review.nmlsId.isNullOrEmpty()) {
				binding.nmlsId.visibility = View.INVISIBLE
			} else {
				binding.nmlsId.visibility = View.VISIBLE
				binding.nmlsId.text = getString(R.string.reviews_details_nmls_id, review.nmlsId)
			}

			// If loNmlsId is 0, only the name is shown. A positive id gives the formatted name and
			// id. A negative id leaves the text unchanged.
			if (!review.loanOriginatorFullName.isNullOrEmpty()
				&& review.loanOriginatorFullName!!.isNotEmpty()
			) {
				if (review.loNmlsId == 0L)
					binding.loData.text = review.loanOriginatorFullName

				else if (review.loNmlsId > 0) {
					binding.loData.text =
						resources.getString(R.string.reviews_details_lo_full_name_and_nmls_id, review.loanOriginatorFullName, review.loNmlsId)
				}
			}
		}

		viewModel.editableLiveData.observe(viewLifecycleOwner) {
			// INVISIBLE keeps the label's space in the layout.
			val visibility = if (it) View.VISIBLE else View.INVISIBLE
			binding.reviewedByLabel.visibility = visibility
			binding.reviewedByName.visibility = visibility
		}

		viewModel.scoresItemLiveData.observe(viewLifecycleOwner) {
			if (it != null) {
				binding.scoreName.text = it.parameter
				binding.scoreRatingBar.rating = it.score
			}
		}
		viewModel.providerLogoUrlLiveData.observe(viewLifecycleOwner) {
			// An empty URL leaves the current logo in place.
			if (it.isEmpty()) return@observe

			Glide.with(requireContext())
				.load(it)
				.into(binding.providerLogo)
		}
		viewModel.selectedImageLiveData.observe(viewLifecycleOwner) {
			if (it == null) return@observe
			if (it.url.isNullOrEmpty()) return@observe

			// The loading observer also controls this bar, so whichever update arrives last
			// decides whether it shows.
			binding.progressBar.visibility = View.VISIBLE
			Glide.with(this)
				.load(it.url)
				.addListener(
					object : RequestListener<Drawable> {
						override fun onResourceReady(
							logo: Drawable,
							model: Any,
							target: Target<Drawable>?,
							dataSource: DataSource,
							isFirstResource: Boolean
						): Boolean {
							binding.progressBar.visibility = View.GONE
							return false
						}

						override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<Drawable>,
							isFirstResource: Boolean
						): Boolean {
							binding.previewImage.setImageResource(R.drawable.personal_logo_placeholder)
							binding.progressBar.visibility = View.GONE
							// Returning true keeps Glide from replacing the placeholder set here.
							return true
						}
					}
				)
				.circleCrop()
				.into(binding.previewImage)
		}

		viewModel.loading.observe(viewLifecycleOwner) { loading ->
			binding.progressBar.visibility = when (loading) {
				true -> View.VISIBLE
				false -> View.GONE
			}
		}

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding here is what makes later binding reads throw instead of using a
		// destroyed view.
		_binding = null
	}

	override fun onResume() {
		// Set before super.onResume; the edit fragment sets it back to false when it resumes.
		viewModel.setPublishable(true)
		super.onResume()
	}
}
