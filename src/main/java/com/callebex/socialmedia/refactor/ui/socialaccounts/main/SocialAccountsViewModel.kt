/*
 * Loads a publisher's social links from a service and turns them into one sorted display list plus
 * a map grouped by network, then publishes the list, loading state and several counts through
 * LiveData. fetchLinks calls getSocialLinks in a coroutine and hands the result to rebuildLinks.
 * rebuildLinks adds blank entries for missing networks, reclassifies links by domain, fills
 * linksMap and swaps in one default entry per network, then calls sortLinksByStatus before setting
 * links and clearing loading. Every fetch or update does nothing when nmlsId is null, and adds its
 * job to jobs. updateAccount and changePartnerStatus call fetchLinks after their server call, so
 * the list reloads after each change.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PostService
import app.api.PublisherService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.SocialLinkUtils
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch

class SocialAccountsViewModel : BaseViewModel {
    private val serverApi: PublisherService
    private val publisherApi: PostService
    private val socialDiscoveryCount = MutableLiveData<Int>()
    private val links = MutableLiveData<List<SocialLink>>()

    constructor(
        serverApi: PublisherService,
        publisherApi: PostService
    ) {
        this.serverApi = serverApi
        this.publisherApi = publisherApi
    }

    /**
     * Keyed by network code. Only links that reach the final branch of rebuildLinks are added, and
     * the map is cleared and refilled on each rebuild.
     */
    private var linksMap = HashMap<SocialLinkCode, List<SocialLink>>()



    /**
     * Stops at the first link that has this code and is not manual; an empty list gives false.
     */
    private fun hasNonManualLink(socialLinkCode: SocialLinkCode, links: List<SocialLink>): Boolean{
        links.forEach {
            if(socialLinkCode == it.networkCode && !it.isManual)
                return true
        }
        return false
    }

    /**
     * Builds the single entry shown for a network in place of the individual links classified
     * under it. It is flagged as not manual, not pending removal and mortgage related.
     */
    private fun createDefaultLink(
        name: SocialLinkCode,
        representableName: String
    ): SocialLink {
        val sl = SocialLink(name, representableName)
        sl.name = representableName
        sl.lastConnectionStatus = SocialLinkStatus.CONNECTED.name
        sl.isRemovalRequested = false
        sl.isManual = false
        sl.isMortgageRelated = true
        return sl
    }

    /**
     * Inserts into the given list, so the caller must pass a mutable list it owns; fetchLinks
     * passes a fresh copy.
     */
    private fun rebuildLinks(socialLinks: MutableList<SocialLink>) {
        val managedLinks = mutableListOf<SocialLink>()
        linksMap.clear()

        // Each flag records that a blank entry was inserted for that network. While a flag is set,
        // the domain matching below never moves an OT link to that network: with no non-manual
        // Facebook link, an OT link to a Facebook domain stays OT.
        var addedManualInstagram = false
        var addedManualYoutube = false
        var addedManualLinkedIn = false
        var addedManualTwitter = false
        var addedManualFacebook = false
        var addedManualGoogleBusiness = false

        // Each insert goes to index 0, so after all six checks the front of the list runs GMB, FB,
        // TW, LI, YT, IG, followed by the original links.
        if(!hasNonManualLink(SocialLinkCode.IG, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.IG, null))
            addedManualInstagram = true
        }
        if(!hasNonManualLink(SocialLinkCode.YT, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.YT, null))
            addedManualYoutube = true
        }
        if(!hasNonManualLink(SocialLinkCode.LI, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.LI, null))
            addedManualLinkedIn = true
        }
        if(!hasNonManualLink(SocialLinkCode.TW, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.TW, null))
            addedManualTwitter = true
        }
        if(!hasNonManualLink(SocialLinkCode.FB, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.FB, null))
            addedManualFacebook = true
        }
        if(!hasNonManualLink(SocialLinkCode.GMB, socialLinks)){
            socialLinks.add(0, SocialLink(SocialLinkCode.GMB, null))
            addedManualGoogleBusiness = true
        }

        // These are created fresh on each rebuild. The contains checks in the when below add each
        // one at most once.
        val facebook = createDefaultLink(SocialLinkCode.FB, "Facebook")
        val instagram = createDefaultLink(SocialLinkCode.IG, "Instagram")
        val youtube = createDefaultLink(SocialLinkCode.YT, "YouTube")
        val linkedin = createDefaultLink(SocialLinkCode.LI, "LinkedIn")
        val twitter = createDefaultLink(SocialLinkCode.TW, "Twitter")
        val googleBusiness = createDefaultLink(SocialLinkCode.GMB, "Google Business")


        socialLinks.filter { "Internet Scan" != it.name }.toMutableList().forEach {
            // Links with no status become OT and are shown as themselves, without entering
            // linksMap.
            if(it.lastConnectionStatus == null){
                it.networkCode = SocialLinkCode.OT
                managedLinks.add(it)
            }else if(it.uiId == null || it.isDisconnected()){
                managedLinks.add(it)
            }else{
                // A link that is not connected is forced to OT here, but the domain matching below
                // can still assign it a network.
                if(!it.isConnected()){
                    it.networkCode = SocialLinkCode.OT
                }

                if(it.networkCode == null){
                    it.networkCode = SocialLinkCode.OT
                }
                // The checks run in a fixed order and the first match wins. The Google check also
                // receives the full link, not just the domain.
                if(it.networkCode == SocialLinkCode.OT) {
                    val link: String? = it.link
                    if(link != null){
                        val domain = SocialLinkUtils.extractDomain(link)
                        if(SocialLinkUtils.isFacebookLink(domain) && !addedManualFacebook){
                            it.networkCode = SocialLinkCode.FB
                        }else if (SocialLinkUtils.isLinkedInLink(domain) && !addedManualLinkedIn){
                            it.networkCode = SocialLinkCode.LI
                        }else if(SocialLinkUtils.isTwitterLink(domain) && !addedManualTwitter){
                            it.networkCode = SocialLinkCode.TW
                        }else if(SocialLinkUtils.isYouTubeLink(domain) && !addedManualYoutube){
                            it.networkCode = SocialLinkCode.YT
                        }else if(SocialLinkUtils.isGoogleLink(domain, link) && !addedManualGoogleBusiness){
                            it.networkCode = SocialLinkCode.GMB
                        }else if(SocialLinkUtils.isInstagramLink(domain) && !addedManualInstagram){
                            it.networkCode = SocialLinkCode.IG
                        }
                    }
                }

                val key: SocialLinkCode = it.networkCode
                // A copy of the code's list is extended and stored back, and a link already in it
                // is not added twice.
                val currentLinks = linksMap[key]?.toMutableList() ?: mutableListOf()
                if(!currentLinks.contains(it)){
                    currentLinks.add(it)
                }
                linksMap[key] = currentLinks


                // Named networks collapse into one default entry each, while OT and any other code
                // show the link itself. For example, two links classified FB both go into
                // linksMap[FB], but managedLinks gets the facebook entry once.
                when (it.networkCode) {
                    SocialLinkCode.FB -> if(!managedLinks.contains(facebook)) managedLinks.add(facebook)
                    SocialLinkCode.IG -> if(!managedLinks.contains(instagram)) managedLinks.add(instagram)
                    SocialLinkCode.YT -> if(!managedLinks.contains(youtube)) managedLinks.add(youtube)
                    SocialLinkCode.LI -> if(!managedLinks.contains(linkedin)) managedLinks.add(linkedin)
                    SocialLinkCode.TW -> if(!managedLinks.contains(twitter)) managedLinks.add(twitter)
                    SocialLinkCode.GMB -> if(!managedLinks.contains(googleBusiness)) managedLinks.add(googleBusiness)
                    else -> managedLinks.add(it)
                }

            }
            // This applies to every kept link, from any branch above, and launches one count
            // request per connected link that has a linkId.
            if(it.linkId != null && it.isConnected()){
                fetchPublishersCount(it.linkId!!.toLong())
            }
        }

        // setValue must run on the main thread, so the coroutine that calls rebuildLinks has to
        // run there.
        links.setValue(sortLinksByStatus(managedLinks))

        loadingMutable.setValue(false)
    }

    companion object {
        /**
         * Orders by the network code's value first, then by the representable name lowercased in
         * the default locale. For two IG links named "beta" and "Alpha", Alpha comes first.
         */
        private fun compareLinks(
            o1: SocialLink,
            o2: SocialLink
        ): Int {
            val cCode = o1.networkCode.getValue().compareTo(o2.networkCode.getValue())
            if(cCode != 0)
                return cCode
            return o1.getRepresentableName().lowercase(Locale.getDefault())
                .compareTo(o2.getRepresentableName().lowercase(Locale.getDefault()))
        }
    }

    /**
     * Splits the links into seven buckets, sorts each with linkComparator, and joins them in this
     * order: disconnected, pending, insufficient permissions, mortgage-related connected, other
     * connected, manual or non-connectable, and removal requested last.
     */
    private fun sortLinksByStatus(
        socialLinks: List<SocialLink>
    ): List<SocialLink> {
        val pendingApproval: MutableList<SocialLink> = ArrayList()
        val removalRequested: MutableList<SocialLink> = ArrayList()
        val mortgageRelated: MutableList<SocialLink> = ArrayList()
        val other: MutableList<SocialLink> =
            ArrayList()
        val connectedOb: MutableList<SocialLink> = ArrayList()
        val rejectedApproved: MutableList<SocialLink> = ArrayList()
        val insufficientPermission: MutableList<SocialLink> = ArrayList()

        // Sort into their categories first
        for (link in socialLinks) {
            // This is checked first, so a removal request overrides any connection status.
            if (link.isRemovalRequested) {
                removalRequested.add(link)
            } else {
                // determine link type...
                if (link.canConnectSocial() && !link.isManual) {
                    // Compares against the status strings. A connectable, non-manual link whose
                    // status matches neither DISCONNECTED nor CONNECTED falls into pending
                    // approval.
                    if (link.lastConnectionStatus.equals(SocialLinkStatus.DISCONNECTED.status)) {
                        rejectedApproved.add(link)
                    } else if(link.lastConnectionStatus.equals(SocialLinkStatus.CONNECTED.status) && !link.lastPermissionsSufficient){
                        insufficientPermission.add(link)
                    } else if (link.lastConnectionStatus.equals(SocialLinkStatus.CONNECTED.status) && link.lastPermissionsSufficient) {
                        if (link.isMortgageRelated()) {
                            mortgageRelated.add(link)
                        } else {
                            connectedOb.add(link)
                        }
                    } else {
                        pendingApproval.add(link)
                    }
                } else {
                    other.add(link)
                }
            }
        }

        // Sort each category
        Collections.sort(pendingApproval, linkComparator)
        Collections.sort(removalRequested, linkComparator)
        Collections.sort(mortgageRelated, linkComparator)
        Collections.sort(other, linkComparator)
        Collections.sort(connectedOb, linkComparator)
        Collections.sort(rejectedApproved, linkComparator)
        Collections.sort(insufficientPermission, linkComparator)

        // Construct the result
        val result: MutableList<SocialLink> =
            ArrayList()
        result.addAll(rejectedApproved)
        result.addAll(pendingApproval)
        result.addAll(insufficientPermission)
        result.addAll(mortgageRelated)
        result.addAll(connectedOb)
        result.addAll(other)
        result.addAll(removalRequested)
        return result
    }

    /**
     * Posts a (linkId, count) pair with postValue, which works from any thread. Because one
     * LiveData holds every pair, observers may see only the latest of several quick posts.
     */
    private fun fetchPublishersCount(linkId: Long) {
        nmlsId?.let { xNmlsId ->
            val job = createCoroutineScope().launch {
                val nmlsId = xNmlsId
                val count = serverApi.getPublisherCount(nmlsId, linkId)
                publishersCount.postValue(Pair<Long, Int>(linkId, count))
            }
            jobs.add(job)
        }
    }

    fun getLinks() : LiveData<List<SocialLink>> = links

    fun getSocialDiscoveryCount() : LiveData<Int>{
        return socialDiscoveryCount
    }

    /**
     * Sets loading to true before launching; rebuildLinks sets it back to false after publishing
     * the list.
     */
    fun fetchLinks(){
        nmlsId?.let { xNmlsId ->
            loadingMutable.setValue(true)
            val job = createCoroutineScope().launch {
                val socialLinks = publisherApi.getSocialLinks(
                    xNmlsId,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false
                )

                // filterNotNull drops null entries, and toMutableList gives rebuildLinks a list it
                // may insert into.
                rebuildLinks(socialLinks.filterNotNull().toMutableList())
            }
            jobs.add(job)
        }
    }

    /**
     * Returns the same map instance that the next rebuild clears and refills.
     */
    fun getLinksMap(): HashMap<SocialLinkCode, List<SocialLink>> {
        return linksMap
    }


    /**
     * Wraps compareLinks, so each category is sorted by network code and then by name.
     */
    private val linkComparator : Comparator<SocialLink> =
        Comparator { o1: SocialLink, o2: SocialLink -> compareLinks(o1, o2) }

    private val publisherRequestCount = MutableLiveData<Int>()
    private val publishersCount = MutableLiveData<Pair<Long, Int>>()

    fun getPublishersCount():LiveData<Pair<Long, Int>> = publishersCount
    fun fetchPublisherRequestCount() {
        nmlsId?.let { xNmlsId ->
            val job = createCoroutineScope().launch {
                val count = serverApi.getRequestBadgeCount(xNmlsId)
                publisherRequestCount.setValue(count)
            }
            jobs.add(job)
        }
    }

    fun getPublisherRequestCount():LiveData<Int> = publisherRequestCount

    fun getServerApi(): PublisherService {
        return this.serverApi
    }

    /**
     * The response body is ignored and the count comes from the x-meta-total-elements header. A
     * missing header gives 0, while a non-numeric value makes toInt throw.
     */
    fun fetchSocialDiscoveryCount() {
        nmlsId?.let { xNmlsId ->
            val job = createCoroutineScope().launch {
                var response = serverApi.getSocialDiscovery(xNmlsId)
                val headers = response.headers()
                val count = headers["x-meta-total-elements"]?.toInt() ?: 0
                socialDiscoveryCount.setValue(count)
            }
            jobs.add(job)
        }
    }

    /**
     * After the update, fetchLinks launches a second job, which sets loading to true again;
     * rebuildLinks clears it when the new list arrives.
     */
    fun updateAccount(linkId: Long, shouldRemove: Boolean) {
        nmlsId?.let { xNmlsId ->
            loadingMutable.setValue(true)
            val job = createCoroutineScope().launch {
                val nmlsId = xNmlsId
                serverApi.updateSocialLink(nmlsId, linkId, shouldRemove)
                fetchLinks()
            }
            jobs.add(job)
        }
    }

    /**
     * The flag is inverted before sending, so optedOut true calls setPartnerActive with false.
     */
    fun changePartnerStatus(optedOut: Boolean) {
        nmlsId?.let { xNmlsId ->
            loadingMutable.setValue(true)
            val job = createCoroutineScope().launch {
                val nmlsId = xNmlsId
                serverApi.setPartnerActive(nmlsId, !optedOut)
                fetchLinks()
            }
            jobs.add(job)
        }
    }


}
