package com.callebex.socialmedia.refactor.ui.socialaccounts.requests

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.ui.binding.ItemPublisherRequestBinding
import app.utils.text.AppUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.PublisherRequest

/**
 * This class is an adapter that takes in List<PublisherRequest> and renders each of the elements
 * in the list
 * @param context
 * @param items: list of publisher request to render
 * @param listener: listener to handle when user click on accept and decline buttons
 */
class PublisherRequestAdapter(
    context: Context,
    items: List<PublisherRequest>,
    private val listener: PublisherRequestActionListener
): ListAdapterBase<PublisherRequest, PublisherRequestAdapter.PublisherRequestViewHolder>(context) {

    init {
        setItems(items)
    }

    override fun onBindViewHolder(holder: PublisherRequestViewHolder, position: Int) {
        holder.bind(items[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PublisherRequestViewHolder {
        return PublisherRequestViewHolder(ItemPublisherRequestBinding.inflate(layoutInflater, parent, false))
    }

    interface PublisherRequestActionListener {
        fun onAcceptRequest(requestId: Long)
        fun onDeclineRequest(requestId: Long)
    }

    /**
     * this is the view holder for the publisher request adapter
     */
    inner class PublisherRequestViewHolder(
        private val binding: ItemPublisherRequestBinding
    ): ItemViewHolder(binding.root) {
        /**
         * this function is used to render the publisher request to the ui
         * @param request : the publisher request to render
         */
        fun bind(request: PublisherRequest) {
            
            /**
             * determine the avatar url of the publisher image and load the image
             * with [Glide]
             * */
            val url = request.profilePictureUrl
            // Null and empty URLs both show the default account drawable instead of a request that
            // cannot succeed.
            if(url.isNullOrEmpty()) {
                Glide.with(context).load(R.drawable.ic_account).circleCrop().into(binding.imgPublisherRequestAvatar)
            }
            else {
                // The account drawable also stands in while the remote image loads.
                Glide.with(context).load(url).placeholder(R.drawable.ic_account).circleCrop().into(binding.imgPublisherRequestAvatar)
            }

            /**
             * display the social network icon of the request
             */

            val networkCode = request.networkCode
            // Visibility is set in both branches because recycled holders may carry the state of
            // an earlier row.
            if(networkCode != null) {
                binding.imgPublisherRequestSocialIcon.visibility = View.VISIBLE
                Glide.with(context).load(networkCode.socialIcon).circleCrop().into(binding.imgPublisherRequestSocialIcon)
            }
            else {
                binding.imgPublisherRequestSocialIcon.visibility = View.GONE
            }


            /**
             * prepare the publisher's request title and render as html text view
             */
            val requestTitle = buildRequestTitle(request)
            binding.tvPublisherRequestRequesterName.text = requestTitle
            binding.tvPublisherRequestLinkName.text = request.linkName

            /**
             * setting up the buttons to perform either accept or decline request
             */
            binding.btnPublisherRequestAccept.setOnClickListener {
                listener.onAcceptRequest(request.id)
            }
            binding.btnPublisherRequestDecline.setOnClickListener {
                listener.onDeclineRequest(request.id)
            }


        }

        /**
         * builds the html title from the requestor name, the optional company name
         * and the request access text
         */
        private fun buildRequestTitle(publisherRequest: PublisherRequest): Spanned {
            val title = StringBuilder()
            title.append("<b>")
                .append(publisherRequest.requestorName)
                .append("</b> ")

            // The company part is left out when it is null or empty. For example, a requestor NAME
            // with company CO becomes "<b>NAME</b> (CO) " followed by the access text; without a
            // company it is "<b>NAME</b> ".
            if(!publisherRequest.companyName.isNullOrEmpty()) {

                title.append("(")
                    .append(publisherRequest.companyName)
                    .append(") ")
            }

            title.append(context.getString(R.string.publisher_requests_s_requests_access))

            // Field values go into the string unescaped, so any markup they contain is parsed
            // along with the bold tags.
            return AppUtils.htmlToSpanned(title.toString())
        }
    }


}
