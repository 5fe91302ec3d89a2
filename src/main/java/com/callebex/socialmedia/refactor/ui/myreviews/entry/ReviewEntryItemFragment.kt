/*
 * Shows one review entry for editing: reviewer name, NMLS id, loan originator, score, provider
 * logo and a circle-cropped lender logo, all drawn from LiveData streams of the shared
 * ReviewEntryViewModel. Taps on the logo, score and name areas highlight that area and open a
 * dialog, and each dialog's dismiss callback puts the normal background back. A new logo goes
 * through several steps: onAddPhotoClicked opens the photo picker registered in onCreate, the
 * picked image becomes a stub attachment and is sent to a square cropper, and onActivityResult
 * fills in the cropped path and uploads it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.links.AttachmentHelper2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog.ReviewEntryImageDialog
import com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog.ReviewEntryReviewerNameDialog
import com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog.ReviewEntryScoreSelectionDialog
import com.theartofdev.edmodo.cropper.CropImage
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentReviewEntryEditBinding
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ReviewEntryItemFragment :
	ReviewEntryItemHiltFragment<ReviewEntryViewModel>(ReviewEntryViewModel::class.java),
	ReviewEntryReviewerNameDialog.Listener,
	ReviewEntryScoreSelectionDialog.Listener,
	ReviewEntryImageDialog.Listener {

	/**
	 * requireNotNull throws IllegalArgumentException if the view is read before onCreateView or
	 * after onDestroyView.
	 */
	private val binding get() = requireNotNull(_binding)
	private var _binding: FragmentReviewEntryEditBinding? = null
	/**
	 * Registered in onCreate, because registerForActivityResult must be called before the fragment
	 * is started; onAddPhotoClicked launches it.
	 */
	private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
	@Inject
	lateinit var attachmentUtil: AttachmentHelper2

	// Dialogs
	private var reviewerNameDialog: ReviewEntryReviewerNameDialog? = null
	private var imageDialog: ReviewEntryImageDialog? = null
	private var scoreSelectionDialog: ReviewEntryScoreSelectionDialog? = null

	override fun setupToolbar() {}

	override fun reloadData() {}

	@SuppressLint("ResourceType")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		bundle: Bundle?
	): View {
		_binding = FragmentReviewEntryEditBinding.inflate(inflater, container, false)

		// The active background stays until onDialogDismissed restores it.
		binding.editLogoButton.setOnClickListener {
			binding.reviewsLogoBackground.setBackgroundResource(R.drawable.reviews_logo_background_active)
			imageDialog =
				ReviewEntryImageDialog.newInstance(this).apply {
					show(
						this@ReviewEntryItemFragment.requireActivity().supportFragmentManager,
						ReviewEntryImageDialog.tag
					)
				}
		}

		binding.editSelectedScoreIcon.setOnClickListener {
			binding.scoreContainer.setBackgroundResource(R.drawable.edit_area_background_active)
			scoreSelectionDialog =
				ReviewEntryScoreSelectionDialog.newInstance(this).apply {
					show(
						this@ReviewEntryItemFragment.requireActivity().supportFragmentManager,
						ReviewEntryScoreSelectionDialog.tag
					)
				}
		}

		// Empty or null text fields use INVISIBLE rather than GONE, so the layout keeps their
		// space.
		viewModel.reviewLiveData.observe(
			viewLifecycleOwner
		) { review ->
			if (review == null) return@observe

			if (review.reviewerName.isNullOrEmpty()) {
				binding.reviewerNameContainer.visibility = View.INVISIBLE
			} else {
				binding.reviewerNameContainer.visibility = View.VISIBLE
				binding.reviewerName.text = review.reviewerName
			}

			if (review.nmlsId.isNullOrEmpty()) {
				binding.reviewsNmlsId.visibility = View.INVISIBLE
			} else {
				binding.reviewsNmlsId.visibility = View.VISIBLE
				binding.reviewsNmlsId.text =
					getString(R.string.reviews_details_nmls_id, review.nmlsId)
			}

			// If loNmlsId is 0, only the name is shown. If it is 42, the formatted name and id are
			// shown. If it is negative, the text keeps its earlier value.
			if (!review.loanOriginatorFullName.isNullOrEmpty()
				&& review.loanOriginatorFullName!!.isNotEmpty()
			) {
				if (review.loNmlsId == 0L)
					binding.reviewsLoData.text = review.loanOriginatorFullName

				else if (review.loNmlsId > 0) {
					binding.reviewsLoData.text =
						resources.getString(R.string.reviews_details_lo_full_name_and_nmls_id, review.loanOriginatorFullName, review.loNmlsId)
				}
			}
		}

		viewModel.scoresItemLiveData.observe(viewLifecycleOwner) {
			if (it == null) return@observe
			binding.apply {
				reviewsScoreParameterName.text = it.parameter
				reviewsScoreRatingBar.rating = it.score
			}
		}
		// Each new flag restyles the name area and rebinds its click action.
		viewModel.editableLiveData.observe(viewLifecycleOwner) {
			setNameAreaEditable(it)
		}
		viewModel.providerLogoUrlLiveData.observe(viewLifecycleOwner) {
			// An empty URL is skipped, so the logo already shown stays.
			if (it.isEmpty()) return@observe

			Glide.with(requireContext())
				.load(it)
				.into(binding.reviewsProviderLogo)
		}
		viewModel.selectedImageLiveData.observe(viewLifecycleOwner) {
			if (it == null) return@observe
			if (it.url.isNullOrEmpty()) return@observe

			// The spinner shows until one of the listener callbacks below hides it.
			binding.editLogoButton.visibility = View.VISIBLE
			binding.reviewsLogoProgress.visibility = View.VISIBLE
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
							// Returning false lets Glide put the drawable into the view as usual.
							binding.reviewsLogoProgress.visibility = View.GONE
							return false
						}

						override fun onLoadFailed(
							e: GlideException?,
							model: Any?,
							target: Target<Drawable>,
							isFirstResource: Boolean
						): Boolean {
							binding.reviewsLenderLogo.setImageResource(R.drawable.personal_logo_placeholder)
							binding.reviewsLogoProgress.visibility = View.GONE
							// Returning true marks the failure as handled, so Glide leaves the
							// placeholder set here.
							return true
						}
					}
				)
				.circleCrop()
				.into(binding.reviewsLenderLogo)
		}

		return binding.root
	}

	/**
	 * Handling activity results directly instead of through livedata emission
	 */
	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		// Only a successful crop is handled here; every other result goes to super.
		if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			val result = CropImage.getActivityResult(data)
			val uri = result.uri

			// If the view model has no current attachment, the crop result is dropped. Otherwise
			// the captured attachment is cleared from the view model, given the cropped file path,
			// then uploaded.
			viewModel.currentAttachment?.let {
				viewModel.setAttachment(null)
				it.attachmentPath = uri.path
				viewModel.uploadImageToServer(it)
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		pickMedia =
			registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
				// The picker gives null when the user cancels. A null attachment or a null path
				// also stops the flow before cropping.
				it?.let { uri ->
					attachmentUtil.createAttachment(uri, requireActivity().contentResolver)?.let {
						it.attachmentPath?.let { path ->
							viewModel.setStubAttachment(it)
							CropImage
								.activity(Uri.fromFile(File(path)))
								.setAspectRatio(1, 1)
								.start(requireActivity(), this)
						}
					}
				}
			}
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// The dialogs' listener callbacks use binding, which throws once _binding is null, so the
		// dialogs are closed with the view.
		reviewerNameDialog?.dismiss()
		imageDialog?.dismiss()
		scoreSelectionDialog?.dismiss()

		reviewerNameDialog = null
		imageDialog = null
		scoreSelectionDialog = null
		_binding = null
	}

	override fun onResume() {
		// The preview fragment sets this to true in its own onResume, so whichever fragment
		// resumes decides it.
		viewModel.setPublishable(false)
		super.onResume()
	}

	@SuppressLint("ResourceType")
	private fun setNameAreaEditable(editable: Boolean) {
		binding.apply {
			if (editable) {
				reviewerNameContainer.setBackgroundResource(R.drawable.edit_area_background)
				reviewerName.setCompoundDrawablesRelativeWithIntrinsicBounds(
					null,
					null,
					resources.getDrawable(R.drawable.ic_edit, null),
					null
				)
				reviewerName.setTextColor(
					reviewerName.resources.getColor(
						R.color.primary_text,
						null
					)
				)
				reviewerNameContainer.setOnClickListener {
					reviewerNameContainer.setBackgroundResource(R.drawable.edit_area_background_active)
					reviewerNameDialog =
						ReviewEntryReviewerNameDialog.newInstance(this@ReviewEntryItemFragment)
							.apply {
								show(
									this@ReviewEntryItemFragment.requireActivity().supportFragmentManager,
									ReviewEntryReviewerNameDialog.tag
								)
							}
				}
				// Skips the non-editable styling below.
				return
			}

			reviewerNameContainer.setBackgroundResource(R.drawable.add_area_background)
			reviewerName.setCompoundDrawablesRelativeWithIntrinsicBounds(
				null,
				null,
				resources.getDrawable(R.drawable.ic_add_name, null),
				null
			)
			reviewerName.setTextColor(reviewerName.resources.getColor(R.color.cool_grey, null))
			reviewerNameContainer.setOnClickListener {
				viewModel.setEditableReviewerName(true)
			}
		}
	}

	override fun onAddPhotoClicked() {
		// A loading value of null or false both launch the picker; only true blocks it.
		if (viewModel.loading.value == true)
			logScreenMessage("Only one Image may be uploaded at once, please wait.")
		else
			pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
	}

	override fun onScoreSelectionDismissed() {
		binding.scoreContainer.setBackgroundResource(R.drawable.edit_area_background)
	}

	override fun onReviewerNameDismissed() {
		binding.reviewerNameContainer.setBackgroundResource(
			when (viewModel.editableLiveData.value) {
				true -> R.drawable.edit_area_background
				else -> R.drawable.add_area_background
			}
		)
	}

	override fun onDialogDismissed() {
		binding.reviewsLogoBackground.setBackgroundResource(R.drawable.reviews_logo_background)
	}
}
