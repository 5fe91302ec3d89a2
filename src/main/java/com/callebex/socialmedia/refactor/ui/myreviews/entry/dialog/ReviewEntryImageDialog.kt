/*
 * Shows the review's images in a horizontal strip where the user can pick one, add a photo or, in
 * a manage mode, delete images. Lists come from the activity-scoped ReviewEntryViewModel's
 * reviewImagesLiveData. Each usable emission builds a new ReviewImageAdapter, which reports taps
 * back through the ImageAdapterListener methods here. Selection and deletion go to the view model.
 * Add-photo and dismissal go to the Listener given to newInstance. Manage mode is the view model's
 * refreshing-images flag: Manage sets it, Done clears it before a second Done dismisses, and
 * dismissal clears it too.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomDialogReviewEntryImagesBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel
import com.callebex.socialmedia.server.request.ExternalReviewImage

class ReviewEntryImageDialog : BaseAnalyticsFragment(), ReviewImageAdapter.ImageAdapterListener {

    /**
     * Scoped to the activity, so this dialog shares one ReviewEntryViewModel with the other entry
     * dialogs that use requireActivity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ReviewEntryViewModel::class.java]
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the callbacks dereference it with !!,
     * so they must only run inside that window.
     */
    private var binding: BottomDialogReviewEntryImagesBinding? = null

    /**
     * Set only through newInstance/setListener and not kept in arguments, so a fragment recreated
     * by the system has no listener and the null checks skip the callbacks.
     */
    private var listener: ReviewEntryImageDialog.Listener? = null

    /**
     * Kept so onDestroyView can close a delete confirmation still on screen.
     */
    private var deleteDialog: AlertDialog? = null
    private var adapter: ReviewImageAdapter? = null

    private val getBinding: BottomDialogReviewEntryImagesBinding?
        get() = this.binding

    companion object Factory {

        private val TAG: String = ReviewEntryImageDialog::class.java.simpleName

        val tag: String get() {
            return TAG
        }

        fun newInstance(listener: Listener): ReviewEntryImageDialog {
            val fragment = ReviewEntryImageDialog()
            fragment.setListener(listener)

            return fragment
        }
    }

    private fun onManageClick(view: View) {
        logScreenMessage("onManageClicked")

        // The button hides itself, leaving Done as the way out of manage mode.
        this.viewModel.setRefreshingImages(true)
        this.getBinding!!.btnManage.visibility = View.GONE
    }

    private fun onImagesLoaded(list: List<ExternalReviewImage>) {
        // An empty list, or no selected id (0), leaves the current adapter in place instead of
        // building a new one.
        if (list.isEmpty()) {
            return
        }

        val selectedImageId = this.viewModel.selectedImageId
        if (selectedImageId == 0L) {
            return
        }

        // The refreshing flag is passed as limitReached, so in manage mode the add tile is hidden
        // and delete buttons appear on unselected images.
        this.adapter = ReviewImageAdapter(
            requireContext(),
            list,
            selectedImageId,
            this.viewModel.isLoNmlsFallback(),
            this,
            this.viewModel.isRefreshingImages()
        )
        getBinding!!.recyclerView.adapter = this.adapter
    }

    private fun onDoneClick(view: View) {
        logScreenMessage("onDoneClicked")

        // Done first leaves manage mode and brings the Manage button back; only outside manage
        // mode does it close the dialog.
        if (this.viewModel.isRefreshingImages()) {
            this.viewModel.setRefreshingImages(false)
            getBinding!!.btnManage.visibility = View.VISIBLE
        } else {
            this.dismiss()
        }
    }

    private fun onDeleteConfirmed(
        image: ExternalReviewImage,
        di: DialogInterface,
        i: Int
    ) {
        // The strip changes only when reviewImagesLiveData emits a new list after this.
        this.viewModel.deleteReviewImage(image)
    }

    override fun onAddPhotoClick() {
        logScreenMessage("onAddPhotoClick")
        if (this.listener != null) {
            this.listener!!.onAddPhotoClicked()
        }
    }

    override fun onItemClick(image: ExternalReviewImage) {
        logScreenMessage("onItemClick")
        this.viewModel.selectImage(image)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onDeleteClick(image: ExternalReviewImage) {
        logScreenMessage("onDeleteClick")
        // Not cancelable, so the alert closes only through Cancel or Delete; Cancel has a null
        // listener and just closes it.
        deleteDialog = AlertDialog.Builder(requireContext())
            .setMessage("Image will be deleted, this cannot be undone. Are you sure?")
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Delete") { di, i ->
                onDeleteConfirmed(
                    image,
                    di,
                    i
                )
            }
            .setCancelable(false)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = BottomDialogReviewEntryImagesBinding.inflate(inflater, container, false)

        this.getBinding!!.recyclerView.layoutManager = LinearLayoutManager(
            this.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // isLoNmlsFallback also goes to the adapter as showAddButton, so Manage and the add tile
        // depend on the same flag.
        if (this.viewModel.isLoNmlsFallback()) {
            this.getBinding!!.btnManage.visibility = View.VISIBLE
            this.getBinding!!.btnManage.setOnClickListener(this::onManageClick)
        } else {
            this.getBinding!!.btnManage.visibility = View.GONE
        }
        // Tied to viewLifecycleOwner so no list arrives after onDestroyView has nulled binding.
        this.viewModel.reviewImagesLiveData.observe(this.viewLifecycleOwner, this::onImagesLoaded)
        this.getBinding!!.btnDone.setOnClickListener(this::onDoneClick)
        return this.getBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
        if (deleteDialog != null) {
            deleteDialog!!.dismiss()
            deleteDialog = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (this.listener != null) {
            this.listener!!.onDialogDismissed()
        }

        // Resetting here means the next opening starts outside manage mode.
        if (this.viewModel.isRefreshingImages()) {
            this.viewModel.setRefreshingImages(false)
        }
    }

    interface Listener {
        fun onAddPhotoClicked()
        fun onDialogDismissed()

    }
}
