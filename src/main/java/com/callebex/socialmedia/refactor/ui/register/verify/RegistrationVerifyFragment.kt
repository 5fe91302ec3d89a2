/*
 * Identity-verification step of registration. It collects the NMLS ID, state license, date of
 * birth, ZIP and phone, checks them locally and passes them to the shared RegistrationViewModel.
 * Each edit of the NMLS field starts a check in the view model. The view model's LiveData results
 * (checking state, errors, not-found flag, looked-up info, verified flag) come back through
 * observers registered in onCreateView and bound to viewLifecycleOwner. A verified result leads to
 * SMS verification, but only when registration data is present.
 */
package com.callebex.socialmedia.refactor.ui.register.verify

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.register.RegistrationCancelDialog
import com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.ui.binding.RegistrationVerifyBinding
import watcher.FormattingTextWatcher
import java.util.Calendar

class RegistrationVerifyFragment :
    RegistrationVerifyFragmentBase<RegistrationViewModel>(RegistrationViewModel::class.java) {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: RegistrationVerifyBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!

    /**
     * Starts at the current date and keeps the last picked date of birth, so reopening the picker
     * starts at the previous choice.
     */
    private val dateOfBirthCal = Calendar.getInstance()

    /**
     * Closing asks for confirmation through the cancel dialog rather than leaving directly.
     */
    override fun setupToolbar() {
        toolbarViewModel().setTitle(getString(R.string.verify_identity))
        toolbarViewModel().setNavigation(ToolBarConstants.Navigation.CLOSE) {
            logScreenMessage("onNavigationClick")
            RegistrationCancelDialog.showCancelDialog(requireActivity(), true)
        }
        toolbarViewModel().clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegistrationVerifyBinding.inflate(inflater, container, false)
        // Starts in the idle state: the submit button is shown and its progress is hidden until
        // the loading observer reports otherwise.
        binding.btnVerifySubmit.visibility = View.VISIBLE
        binding.progressVerifySubmit.visibility = View.GONE

        // Listeners read binding, so this must follow the inflate above.
        setupListeners()

        // Two separate indicators: NMLS checking drives the inline progressNmlsCheck, while
        // loading swaps the submit button for its progress.
        viewModel().getNmlsChecking().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel().loading.observe(viewLifecycleOwner) { onProgressChanged(it) }
        viewModel().getNmlsIdError().observe(viewLifecycleOwner) { onNmlsIdErrorChanged(it) }
        viewModel().getPhoneError().observe(viewLifecycleOwner) { onPhoneErrorChanged(it) }
        viewModel().getNmlsInvalid().observe(viewLifecycleOwner) { onNmlsIdNotFound(it) }
        viewModel().getNmlsInfo().observe(viewLifecycleOwner) { onNmlsInfoChanged(it) }
        viewModel().getIdentityVerified().observe(viewLifecycleOwner) { onVerifySuccess(it) }
        return binding.root
    }

    /**
     * Hiding the view model's loading makes onProgressChanged show the submit button again.
     */
    override fun reloadData() {
        viewModel().hideLoading()
    }

    private fun setupListeners() {
        binding.etVerifyZip.addTextChangedListener(
            FormattingTextWatcher(null)
        )

        binding.etVerifyNmlsid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke. It hides any old NMLS error and sends the trimmed text for
            // checking, so clearing the field also sends a check with an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvVerifyNmlsidError.visibility = View.GONE
                viewModel().checkNmlsId(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etVerifyPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only hides the phone error; phone is not checked while typing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvVerifyPhoneError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.layoutVerifyDob.setOnClickListener { onDateOfBirthClicked(it) }
        binding.btnVerifySubmit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onDateOfBirthClicked(view: View) {
        logScreenMessage("onDateOfBirthClick")
        hideErrors()
        // Month values are zero-based on both sides, as in Calendar, so they pass straight
        // through. For example, picking 15 March 1990 sets dateOfBirthCal to (1990, 2, 15).
        val datePickerDialog = DatePickerDialog.newInstance(
            { dialog, year, monthOfYear, dayOfMonth ->
                dateOfBirthCal.set(year, monthOfYear, dayOfMonth)
                // The field shows the view model's formatting of the date; validateDob only checks
                // that this text is non-empty.
                binding.etVerifyDob.text = viewModel().formatDateOfBirth(dateOfBirthCal.time)
                binding.etVerifyDob.requestFocus()
            },
            dateOfBirthCal.get(Calendar.YEAR),
            dateOfBirthCal.get(Calendar.MONTH),
            dateOfBirthCal.get(Calendar.DAY_OF_MONTH),
        )
        // The upper limit is the current date, so a future birth date cannot be picked.
        datePickerDialog.setMaxDate(Calendar.getInstance())
        datePickerDialog.show(
            requireActivity().supportFragmentManager,
            DatePickerDialog::class.java.simpleName
        )
    }

    private fun onSubmitClicked(view: View) {
        submitForm()
    }

    private fun submitForm() {
        // The trimmed values are both validated and sent, so surrounding spaces never reach
        // verifyIdentity.
        val nmlsId = binding.etVerifyNmlsid.text.toString().trim()
        val stateLicense = binding.etVerifyLicense.text.toString().trim()
        val dateOfBirth = binding.etVerifyDob.text.toString().trim()
        val zip = binding.etVerifyZip.text.toString().trim()
        val phone = binding.etVerifyPhone.text.toString().trim()

        // All five validators run before the combined check, so every invalid field shows its
        // error at once. Calling them inside the && chain would stop at the first failure.
        val validNmlsId = validateNmlsId(nmlsId)
        val validStateLicense = validateLicense(stateLicense)
        val validDob = validateDob(dateOfBirth)
        val validZip = validateZip(zip)
        val validPhone = validatePhone(phone)

        if (validNmlsId &&
            validStateLicense &&
            validDob &&
            validZip &&
            validPhone
        ) {
            viewModel().verifyIdentity(nmlsId, stateLicense, dateOfBirth, zip, phone)
        }
    }

    /**
     * Called only when the date picker opens. The NMLS and phone errors are also hidden as their
     * fields change.
     */
    private fun hideErrors() {
        binding.tvVerifyPhoneError.visibility = View.GONE
        binding.tvVerifyZipError.visibility = View.GONE
        binding.tvVerifyDobError.visibility = View.GONE
        binding.tvVerifyLicenseError.visibility = View.GONE
        binding.tvVerifyNmlsidError.visibility = View.GONE
    }

    private fun showDobError() {
        binding.tvVerifyDobError.visibility = View.VISIBLE
    }

    private fun showZipError() {
        binding.tvVerifyZipError.visibility = View.VISIBLE
    }

    private fun showLicenseError() {
        binding.tvVerifyLicenseError.visibility = View.VISIBLE
    }

    /**
     * NMLS and phone take their message as a parameter because it can come from local validation
     * or from the view model. The other three error labels only toggle visibility.
     */
    private fun showNmlsIdError(error: String) {
        binding.tvVerifyNmlsidError.text = error
        binding.tvVerifyNmlsidError.visibility = View.VISIBLE
    }

    private fun showPhoneError(error: String) {
        binding.tvVerifyPhoneError.text = error
        binding.tvVerifyPhoneError.visibility = View.VISIBLE
    }

    private fun validateNmlsId(nmlsId: String): Boolean {
        if (nmlsId.isEmpty()) {
            val error = getString(R.string.register_nmls_id_cannot_be_empty)
            showNmlsIdError(error)
            return false
        }
        return true
    }

    private fun validatePhone(phone: String): Boolean {
        // The when yields an error message, and its else branch returns true from the whole
        // function, so showPhoneError runs only on failure.
        val error = when {
            phone.isEmpty() -> getString(R.string.register_mobile_phone_cannot_be_empty)
            // Counts characters of the trimmed text. For example, 5551234567 passes, but
            // 555-123-4567 (12 characters) fails.
            phone.length != 10 -> getString(R.string.register_mobile_phone_should_be_10_characters)
            else -> return true
        }
        showPhoneError(error)
        return false
    }

    private fun validateDob(dob: String): Boolean {
        if (dob.isEmpty()) {
            showDobError()
            return false
        }
        return true
    }

    private fun validateZip(zip: String): Boolean {
        // Only lengths 5 or 10 pass, e.g. 12345 or 12345-6789. Empty input and lengths such as 4,
        // 6 or 9 fail.
        if (!(zip.length == 5 || zip.length == 10)) {
            showZipError()
            return false
        }
        return true
    }

    private fun validateLicense(license: String): Boolean {
        if (license.isEmpty()) {
            showLicenseError()
            return false
        }
        return true
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.progressNmlsCheck.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * INVISIBLE keeps the button's space in the layout while the progress is shown in its place.
     */
    private fun onProgressChanged(loading: Boolean) {
        if (loading) {
            binding.btnVerifySubmit.visibility = View.INVISIBLE
            binding.progressVerifySubmit.visibility = View.VISIBLE
        } else {
            binding.btnVerifySubmit.visibility = View.VISIBLE
            binding.progressVerifySubmit.visibility = View.GONE
        }
    }

    private fun onNmlsIdErrorChanged(nmlsIdError: String) {
        // An empty string means no error; it does not hide a label that is already shown.
        if (nmlsIdError.isNotEmpty()) {
            showNmlsIdError(nmlsIdError)
        }
    }

    private fun onPhoneErrorChanged(phoneError: String) {
        if (phoneError.isNotEmpty()) {
            showPhoneError(phoneError)
        }
    }

    private fun onNmlsIdNotFound(nmlsIdNotFound: Boolean) {
        // False does nothing, so an earlier not-found message stays until the field is edited.
        if (nmlsIdNotFound) {
            val error = getString(R.string.register_nmls_id_not_found)
            showNmlsIdError(error)
        }
    }

    /**
     * Null hides the info panel. A result shows the name and ID and hides any NMLS error, since
     * the ID was found.
     */
    private fun onNmlsInfoChanged(nmlsInfo: NmlsInfo?) {
        if (nmlsInfo == null) {
            binding.layoutNmlsInfo.visibility = View.GONE
        } else {
            binding.tvVerifyNmlsidError.visibility = View.GONE
            binding.layoutNmlsInfo.visibility = View.VISIBLE
            binding.tvNmlsFullName.text = nmlsInfo.fullName
            binding.tvNmlsId.text = getString(R.string.main_nmls_id, nmlsInfo.nmlsId)
        }
    }

    private fun onVerifySuccess(verifySuccess: Boolean) {
        if (verifySuccess) {
            // Acts only on true and resets the verified state through the view model before
            // navigating, so the same success is not handled twice.
            viewModel().clearIdentityVerified()
            // Navigates only when the view model holds registration data; otherwise a toast asks
            // the user to retry and the screen stays.
            if (viewModel().getRegistrationData() != null) {
                findNavController().navigate(R.id.action_register_goto_smsVerification)
            } else {
                showToast("Data is missing, Please Try again.")
            }
        }
    }

    /**
     * Observers bound to viewLifecycleOwner stop with the view, so none of them reach the binding
     * after it is set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
