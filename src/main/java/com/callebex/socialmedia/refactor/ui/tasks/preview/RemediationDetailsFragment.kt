package com.callebex.socialmedia.refactor.ui.tasks.preview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.RemediationImageDetailsBinding
import timber.log.Timber

/**
 * Remediation Details Fragment
 * this class is used for the detail view of the issue image photo full screen
 */
class RemediationDetailsFragment : RemediationDetailsHiltFragment<RemediationDetailsViewModel>(
    RemediationDetailsViewModel::class.java
) {

    private var binding: RemediationImageDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears the binding.
     */
    private val viewBinding: RemediationImageDetailsBinding get() = binding!!
    /**
     * Keeps the first bitmap delivered by the view model, before scaleBitmap draws on it, so each
     * rescale draws onto that copy.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Guards against re-entry, because setScale below fires this listener again.
     */
    private var isAdjusting = false

    override fun reloadData() {}

    override fun setupToolbar() {
        // The toolbar is hidden for the full-screen view and made visible again in onStop.
        toolbarViewModel.setVisibility(View.GONE)
    }

    /**
     * The onCreateView method - called when fragment should create it's view object hierarchy.
     *
     * @param inflater layout inflater
     * @param container view group container
     * @param savedInstanceState saved state bundle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RemediationImageDetailsBinding.inflate(inflater, container, false)

        observeBitmap()
        // The processor must exist before loadBitmap, since a loaded bitmap is not posted while it
        // is null.
        viewModel.initProcessor(requireActivity())
        // Without an image object nothing is loaded and the image view stays empty.
        if (viewModel.getImageObj() != null) {
            viewModel.loadBitmap(requireActivity())
        }

        viewBinding.remediationImageDetailsClose.setOnClickListener {
            logEvent("onCloseClick")
            NavHostFragment.findNavController(this).popBackStack()
        }

        val imageView = viewBinding.remediationImageDetailsImage
        imageView.setOnScaleChangeListener { _, _, _ ->
            var scale: Float = imageView.scale
            Timber.d("scale = %s", scale)

            // Redraw the markers for the new scale; the guard skips the callback fired by setScale below
            if (!isAdjusting) {
                isAdjusting = true
                cachedBitmap?.let { bitmap ->
                    imageView.setImageBitmap(viewModel.scaleBitmap(bitmap, scale))

                    // Keep the scale between attacher.minimumScale and attacher.maximumScale before applying it.
                    if (scale > imageView.attacher.maximumScale) {
                        scale = imageView.attacher.maximumScale
                    } else if (scale < imageView.attacher.minimumScale) {
                        scale = imageView.attacher.minimumScale
                    }
                    // This call re-enters the listener, which skips its work while isAdjusting is
                    // set.
                    imageView.setScale(scale)
                }
            }
            isAdjusting = false
        }

        return viewBinding.root
    }


    /**
     * Called when the fragment is destroyed; releases the view binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to {@link Activity#onStop() Activity.onStop} of the containing
     * Activity's lifecycle.
     */
    override fun onStop() {
        super.onStop()

        // Restores the toolbar hidden in setupToolbar.
        toolbarViewModel.setVisibility(View.VISIBLE)
    }

    private fun observeBitmap() {
        viewModel.getBitmapLiveData().observe(viewLifecycleOwner) { bitmap ->
            if (cachedBitmap == null) {
                cachedBitmap = bitmap
            }

            // A null value comes from a failed load and leaves the current image unchanged.
            bitmap?.let { it ->
                viewBinding.remediationImageDetailsImage.setImageBitmap(viewModel.scaleBitmap(it, 1.0f))
            }
        }
    }
}
