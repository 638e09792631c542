/*
 * Runs the sign-in screen. Depending on a runtime check it either sends the user straight to an
 * OpenID flow or shows a username and password form. Form input goes through submitLogin to
 * viewModel.login. Results come back through the validationOutcome LiveData: success toggles the
 * loading overlay and finishes the host activity with RESULT_OK, while failures are turned into
 * messages, dialogs or navigation. Each field is also checked on its own when it loses focus. The
 * view binding is never stored; it is created in onViewCreated and passed as a parameter to every
 * helper.
 */
package com.weldaza.fma.feature.login

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.weldaza.fma.core.compose.theme.AppTheme
import com.weldaza.fma.core.data.remote.exception.LoginAttemptException
import com.weldaza.fma.core.functional.Outcome
import com.weldaza.fma.feature.authentication.domain.interactor.ShouldUseOpenIdLogin
import com.weldaza.fma.feature.common.navigation.setOnNavigationClick
import com.weldaza.fma.feature.common.text.insertSpaceAt
import com.weldaza.fma.feature.common.view.setOnSafeClickListener
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationError
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationResult
import com.weldaza.fma.feature.login.presentation.param.MigrationParam
import com.weldaza.invoke.R
import com.google.android.material.snackbar.Snackbar
import com.mindbodyonline.connect.utils.OpenIdProvider
import customtabs.branded
import app.editprofile.LoginBinding
import app.editprofile.MessageLayoutBinding
import domain.LoginError
import messages.reset
import messages.showActionMessage
import messages.showError
import messages.showMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment(R.layout.fragment_login) {

    private val viewModel: LoginViewModel by viewModel()

    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Checked on every onViewCreated, so this decides each time whether the form is set up at all.
     */
    private val authInteractor: ShouldUseOpenIdLogin by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sign-in goes through the OpenID flow instead of this form
        if (authInteractor.execute()) {
            // isCreateAccount picks the provider. The early return below means no binding,
            // observers or listeners are created in the OpenID case.
            if (navArgs.isCreateAccount) {
                navigateToOpenId(OpenIdProvider.MINDBODY_CREATE_ACCOUNT)
            } else {
                navigateToOpenId(OpenIdProvider.MINDBODY_LOGIN)
            }
            return
        }

        val binding = LoginBinding.bind(view)

        with(binding.includedToolbar.toolbar) {
            title = getString(R.string.sign_in_title)
            setOnNavigationClick {
                activity?.finish()
            }
            setNavigationContentDescription(getString(R.string.close))
        }

        // Every value loginState emits, whatever it holds, starts a new submission using the
        // fields' current text.
        viewModel.loginState.observe(viewLifecycleOwner) {
            submitLogin(binding, binding.messageLayout)
        }

        // Success carries a LoginValidationResult and Failure carries a Throwable. Any other
        // Outcome state is ignored, so the overlay and messages stay as they are.
        viewModel.validationOutcome.observe(viewLifecycleOwner) { outcome ->
            when (outcome) {
                is Outcome.Success -> applyValidationResult(binding, outcome.value)
                is Outcome.Failure -> handleLoginFailure(binding, binding.messageLayout, outcome.error)
                else -> {}
            }
        }

        // Returning false leaves the event unconsumed, so the default IME handling still runs
        // after the submit.
        binding.password.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin(binding, binding.messageLayout)
            }
            false
        }

        // Field validation runs only when focus leaves a field; see onUsernameFocusChanged and
        // onPasswordFocusChanged.
        binding.username.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            onUsernameFocusChanged(binding, hasFocus)
        }
        binding.password.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            onPasswordFocusChanged(binding, hasFocus)
        }

        binding.composeView.setContent {
            AppTheme {
                LoginContent(
                    fragment = this@LoginFragment,
                    binding = binding
                )
            }
        }

        binding.forgotPassword.apply {
            // OR-ing the flag adds the underline and keeps the paint flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnSafeClickListener {
                launchWebPage()
            }
        }

        binding.createAccountButton.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnSafeClickListener { navigateToCreateAccount() }
        }

        binding.username.setText(navArgs.username)

        // The overlay starts hidden; only VALIDATION_SUCCESS in applyValidationResult turns it on.
        setLoading(binding, false)
        binding.studioLogo.contentDescription =
            getString(R.string.studio_logo_narration, getString(R.string.bma_app_name))
    }

    /**
     * Field errors are cleared first so messages from focus validation don't linger.
     * VALIDATION_SUCCESS shows the overlay, and AUTHORIZATION_SUCCESS hides it and closes the
     * activity. Any other result only clears the errors.
     */
    private fun applyValidationResult(binding: LoginBinding, validationResult: LoginValidationResult) {
        clearErrors(binding)
        when (validationResult) {
            LoginValidationResult.VALIDATION_SUCCESS -> setLoading(binding, true)
            LoginValidationResult.AUTHORIZATION_SUCCESS -> {
                setLoading(binding, false)
                finishWithSuccess()
            }
            else -> {}
        }
    }

    /**
     * Only a LoginAttemptException is mapped by its loginError; any other throwable goes to
     * showError. Every branch, including navigation to migration, ends by hiding the overlay.
     */
    private fun handleLoginFailure(binding: LoginBinding, messageLayoutBinding: MessageLayoutBinding, throwable: Throwable) {
        clearErrors(binding)
        when (throwable) {
            is LoginAttemptException -> {
                when (val loginError = throwable.loginError) {
                    is LoginError.Migration -> {
                        navigateToMigration(loginError)
                    }
                    // The action on this message sends a verification link to the trimmed username
                    // that is in the field when it is tapped.
                    LoginError.Unverified -> {
                        messageLayoutBinding.showActionMessage(
                            R.string.login_error_unverified_title,
                            R.string.login_error_unverified_subhead,
                            false
                        ) {
                            verifyLinkAction(binding, messageLayoutBinding)
                        }
                    }
                    is LoginError.ManualMigration -> {
                        showManualMigrationDialog()
                    }
                    is LoginError.InvalidCredentials -> {
                        messageLayoutBinding.showMessage(
                            R.string.login_error_invalid_login_title,
                            R.string.login_error_invalid_login
                        )
                    }
                    LoginError.AccountLocked -> {
                        messageLayoutBinding.showMessage(
                            R.string.login_error_account_locked_title,
                            R.string.login_error_account_locked
                        )
                    }
                    is LoginError.ServerError,
                    LoginError.Network,
                    LoginError.Timeout,
                    LoginError.Unknown -> {
                        // Four error kinds share one generic message. LoginError variants not
                        // listed only get cleared errors and a hidden overlay.
                        messageLayoutBinding.showMessage(
                            R.string.generic_error_message_header,
                            R.string.generic_error_message_sub_header
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                messageLayoutBinding.showError(throwable)
            }
        }
        setLoading(binding, false)
    }

    private fun clearErrors(binding: LoginBinding) {
        clearUsernameError(binding)
        clearPasswordError(binding)
    }

    /**
     * Each call requests a new LiveData from sendVerifyLink and observes it with the view
     * lifecycle, so repeated taps add separate observers. Success resets the message layout and
     * confirms with a snackbar. Failure shows an error snackbar and leaves the message in place.
     */
    private val verifyLinkAction = { loginBinding: LoginBinding, messageLayoutBinding: MessageLayoutBinding ->
        viewModel.sendVerifyLink(getUsername(loginBinding)).observe(viewLifecycleOwner) {
                when (it) {
                    is Outcome.Success -> {
                        messageLayoutBinding.reset(false)
                        Snackbar.make(
                            loginBinding.snackbarAnchor,
                            R.string.login_email_sent, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    is Outcome.Failure -> {
                        Snackbar.make(
                            loginBinding.snackbarAnchor,
                            R.string.login_verification_email_error, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }
    }

    private fun showManualMigrationDialog() {
        // If the fragment is not attached there is no context, and no dialog is shown.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.manual_migration_message))
            .setPositiveButton(R.string.create_account, ::onMigrationDialogConfirmed)
            .setCancelable(true)
            .setNegativeButton(R.string.cancel_button, null)
            .create()
            .show()
    }

    /**
     * The which argument is unused; this is only wired to the positive button, which leads to
     * account creation.
     */
    private fun onMigrationDialogConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        navigateToCreateAccount()
    }

    private fun setLoading(binding: LoginBinding, isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.loadingOverlay.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showValidationErrors(binding: LoginBinding, results: List<LoginValidationError>) {
        // Errors are applied in list order. A later error for the same field would overwrite an
        // earlier one.
        results.forEach { error -> showFieldError(binding, error) }
    }

    private fun showFieldError(binding: LoginBinding, result: LoginValidationError) {
        when (result) {
            // Only the two presence errors set text; other LoginValidationError values show
            // nothing.
            LoginValidationError.ERROR_USERNAME_PRESENCE -> binding.usernameLayout.error =
                getString(R.string.validation_email_missing)
            LoginValidationError.ERROR_PASSWORD_PRESENCE -> binding.passwordLayout.error =
                getString(R.string.validation_password_missing)
            else -> {}
        }
    }

    private fun submitLogin(binding: LoginBinding, messageLayoutBinding: MessageLayoutBinding) {
        // The message layout is reset before the request so an earlier failure message does not
        // stay up during a new attempt.
        messageLayoutBinding.reset(false)
        viewModel.login(getUsername(binding), getPassword(binding))
    }

    private fun clearUsernameError(binding: LoginBinding) {
        binding.usernameLayout.error = null
    }

    private fun clearPasswordError(binding: LoginBinding) {
        binding.passwordLayout.error = null
    }

    private fun getUsername(binding: LoginBinding): String {
        return binding.username.text.toString().trim()
    }

    private fun getPassword(binding: LoginBinding): String {
        // Unlike the username, the password is not trimmed, so leading and trailing spaces are
        // sent as typed.
        return binding.password.text.toString()
    }

    private fun navigateToMigration(migration: LoginError.Migration) {
        // The migration screen receives the credentials, studioId and source carried by the
        // Migration error, wrapped in a MigrationParam.
        findNavController().navigate(
            LoginFragmentDirections.actionToMigration(
                MigrationParam(
                    migration.username,
                    migration.password,
                    migration.studioId,
                    migration.source
                )
            )
        )
    }

    private fun finishWithSuccess() {
        // With no host activity nothing happens, so the result is set only while attached.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun navigateToCreateAccount() {
        findNavController().navigate(LoginFragmentDirections.actionToCreateAccount())
    }

    private fun navigateToOpenId(openIdProvider: OpenIdProvider) {
        // Both providers use the same sign_in_title string for the destination's title argument.
        findNavController().navigate(
            LoginFragmentDirections.actionToOpenId(
                openIdProvider,
                getString(R.string.sign_in_title)
            )
        )
    }

    private fun launchWebPage() {
        // The help URL comes from the view model and opens in a custom tab. Without a context the
        // click does nothing.
        val context = context ?: return
        val customTabsIntent = CustomTabsIntent.Builder()
            .branded(context)
            .build()
        customTabsIntent.launchUrl(context, viewModel.helpUrl)
    }

    private fun onUsernameFocusChanged(binding: LoginBinding, hasFocus: Boolean) {
        // The steps run in a fixed order: insertSpaceAt is called on the editable, the old error
        // is cleared, and then the trimmed text is validated. Clearing first means a field that is
        // now valid loses its stale message.
        if (hasFocus) return
        binding.username.text?.insertSpaceAt()
        clearUsernameError(binding)
        val typedUsername = getUsername(binding)
        val errorResults = viewModel.validateUsername(typedUsername)
        showValidationErrors(binding, errorResults)
    }

    private fun onPasswordFocusChanged(binding: LoginBinding, hasFocus: Boolean) {
        // This mirrors the username handler, but the text is left unchanged and validated
        // untrimmed.
        if (hasFocus) return
        clearPasswordError(binding)
        val typedPassword = getPassword(binding)

        val errorResults = viewModel.validatePassword(typedPassword)
        showValidationErrors(binding, errorResults)
    }
}
