/*
 * Groups a flat list of social link errors by network code and publishes the grouped list through
 * errors, in the shape that SocialLinksAdapter displays.
 */
package sociallinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode

class SocialLinksViewModel : BaseViewModel() {

    private val errorsLiveData = MutableLiveData<List<SocialLinkItem>>()

    val errors: LiveData<List<SocialLinkItem>>
        get() = errorsLiveData

    // Each distinct code is followed by the error texts reported for it
    private fun groupErrors(errors: List<SocialLinkItem>): List<SocialLinkItem> {
        val groupErrors = mutableListOf<SocialLinkItem>()

        // toSet keeps first-seen order, and items with no code are dropped. For example, [(A, x),
        // (B, y), (A, z)] becomes [A, x, z, B, y]: one header item per code, followed by text-only
        // items.
        errors
            .mapNotNull(SocialLinkItem::code)
            .toSet()
            .forEach { code ->
                groupErrors.add(SocialLinkItem(code))
                groupErrors.addAll(filterErrorsByCode(code, errors))
            }

        return groupErrors
    }

    private fun filterErrorsByCode(
        code: SocialLinkCode,
        errors: List<SocialLinkItem>
    ) : List<SocialLinkItem> {
        val filteredErrors = mutableListOf<SocialLinkItem>()

        errors
            .filter { error -> error.code == code }
            .forEach { filteredErrors.add(SocialLinkItem(text = it.text)) }

        return filteredErrors
    }

    fun setErrors(errors: List<SocialLinkItem>) {
        // setValue must run on the main thread.
        errorsLiveData.setValue(groupErrors(errors))
    }
}
