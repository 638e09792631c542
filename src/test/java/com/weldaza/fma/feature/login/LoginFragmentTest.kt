/*
 * Drives the sign-in screen under Robolectric. start launches LoginActivity, binding binds
 * LoginBinding to the one fragment in the nav host, and signIn fills both fields, taps the Compose
 * sign-in button and runs the main looper. Outcomes are read from the views, from the nav
 * controller's destination and arguments, from started activities and from the activity result.
 * The SignInService comes from Koin's global context: the e-mail chooses its answer, failure makes
 * it fail, and sentVerificationLinks and helpUrl show what it was asked for.
 */
package com.weldaza.fma.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.editprofile.LoginBinding
import com.mindbodyonline.connect.utils.OpenIdProvider
import com.weldaza.fma.core.data.remote.SignInService
import com.weldaza.fma.core.data.remote.exception.LoginAttemptException
import com.weldaza.fma.feature.authentication.domain.interactor.ShouldUseOpenIdLogin
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationError.ERROR_PASSWORD_PRESENCE
import com.weldaza.fma.feature.login.domain.interactor.result.LoginValidationError.ERROR_USERNAME_PRESENCE
import com.weldaza.fma.feature.login.presentation.param.MigrationParam
import com.weldaza.invoke.R
import domain.LoginError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * The rule has no activity of its own; it finds Compose content in the activity each test
     * builds, so that onNodeWithText works.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The service is looked up on each access, so it is the instance from the current test's Koin.
     */
    private val service: SignInService get() = GlobalContext.get().get()
    private lateinit var activity: LoginActivity
    /**
     * The controller is resolved on each access, since activity is reassigned on every start.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let {
        it.packageManager.getLaunchIntentForPackage(it.packageName)!!
    }

    private fun start(intent: Intent = launcherIntent()): LoginBinding {
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        return binding()
    }

    /**
     * single requires exactly one child fragment, the current destination's; after navigating back
     * that fragment's view is new, so this binds again.
     */
    private fun binding() = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
        .childFragmentManager.fragments.single().let { LoginBinding.bind(it.requireView()) }

    /**
     * Advances the main looper's clock by millis and runs the tasks due by then; 0 runs only what
     * is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun text(res: Int) = activity.getString(res)

    private fun LoginBinding.signIn(email: String, password: String = "Secret123") {
        username.setText(email)
        this.password.setText(password)
        compose.onNodeWithText(text(R.string.sign_in_title)).performClick()
        idle()
    }

    /**
     * Waiting 600 ms lets the snackbar be shown before its text is read from under snackbarAnchor.
     */
    private fun LoginBinding.snackbarText(): String {
        idle(600)
        return snackbarAnchor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()
    }

    @Test
    fun heldAccountSignsInAndFinishesWithResultOk() {
        val b = start()
        b.username.requestFocus()
        b.username.setText(" member@example.com")
        b.password.requestFocus() // leaving the e-mail field edits it; the e-mail must stay intact
        b.signIn(b.username.text.toString())
        // A successful sign-in finishes the activity with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingAnEmptyFieldShowsItsErrorUntilFilled() {
        val b = start()
        b.username.requestFocus()
        // Leaving the empty e-mail field shows its error, and leaving the empty password does the
        // same; each error clears once its field is filled and left.
        b.password.requestFocus()
        assertEquals(text(R.string.validation_email_missing), b.usernameLayout.error)
        b.username.requestFocus()
        assertEquals(text(R.string.validation_password_missing), b.passwordLayout.error)
        b.username.setText("member@example.com")
        b.password.requestFocus()
        assertNull(b.usernameLayout.error)
        b.password.setText("x")
        b.username.requestFocus()
        assertNull(b.passwordLayout.error)
    }

    @Test
    fun validationRulesKeepIncompleteSignInsFromTheService() {
        val viewModel = LoginViewModel(service)
        // A blank username fails the presence rule.
        assertEquals(listOf(ERROR_USERNAME_PRESENCE), viewModel.validateUsername("  "))
        assertEquals(listOf(ERROR_PASSWORD_PRESENCE), viewModel.validatePassword(""))
        assertEquals(emptyList<Any>(), viewModel.validatePassword(" ")) // a password is not trimmed
        val b = start()
        // If the service were reached, this failure would show a message; none shows, so the empty
        // password stopped the sign-in first.
        service.failure = IllegalStateException("reached the service")
        b.signIn("member@example.com", "")
        assertEquals(View.GONE, b.messageLayout.root.visibility)
        assertEquals(View.GONE, b.loadingOverlay.root.visibility)
    }

    @Test
    fun eachFailureShowsItsMessageAndHidesTheOverlay() {
        val b = start()
        // Title and body are compared as a pair, so a failure shows both.
        fun check(email: String, password: String, title: String, message: String) {
            b.signIn(email, password)
            assertEquals(title to message, b.messageLayout.messageTitle.text.toString() to b.messageLayout.messageBody.text.toString())
            assertEquals(View.VISIBLE, b.messageLayout.root.visibility)
            assertEquals(View.GONE, b.loadingOverlay.root.visibility)
        }
        val invalid = text(R.string.login_error_invalid_login)
        // A wrongly cased password and an unknown e-mail get the same invalid-login message.
        check("member@example.com", "secret123", text(R.string.login_error_invalid_login_title), invalid)
        check("nobody@example.com", "Secret123", text(R.string.login_error_invalid_login_title), invalid)
        check("locked@example.com", "Secret123", text(R.string.login_error_account_locked_title), text(R.string.login_error_account_locked))
        // Every kind of LoginAttemptException shows the generic header and sub-header; failure is
        // replaced on each round.
        for (error in listOf(LoginError.ServerError(503), LoginError.Network, LoginError.Timeout, LoginError.Unknown)) {
            service.failure = LoginAttemptException(error)
            check("member@example.com", "Secret123", text(R.string.generic_error_message_header), text(R.string.generic_error_message_sub_header))
        }
        // Any other exception shows the generic header with its own message as the body.
        service.failure = IllegalStateException("Sign-in is down")
        check("member@example.com", "Secret123", text(R.string.generic_error_message_header), "Sign-in is down")
    }

    @Test
    fun unverifiedAccountSendsTheVerificationLinkOnTap() {
        val b = start()
        // The spaces around the e-mail are trimmed before the verification link is sent, as the
        // sent list shows.
        b.signIn(" unverified@example.com ")
        assertEquals(text(R.string.login_error_unverified_title), b.messageLayout.messageTitle.text.toString())
        // The first tap fails and shows the error snackbar.
        service.failure = IOException("offline")
        b.messageLayout.root.performClick()
        assertEquals(text(R.string.login_verification_email_error), b.snackbarText())
        assertEquals(View.VISIBLE, b.messageLayout.root.visibility) // stays to be tapped again
        // With the failure cleared, the second tap sends the link and hides the message.
        service.failure = null
        b.messageLayout.root.performClick()
        assertEquals(text(R.string.login_email_sent), b.snackbarText())
        assertEquals(listOf("unverified@example.com"), service.sentVerificationLinks)
        assertEquals(View.GONE, b.messageLayout.root.visibility)
    }

    @Test
    fun migrationNavigatesWithItsValuesAndManualMigrationOffersCreateAccount() {
        start().signIn("moving@example.com")
        assertEquals(R.id.migrationFragment, nav.currentDestination?.id)
        // MigrationParam carries the e-mail, the password and two further values.
        assertEquals(
            MigrationParam("moving@example.com", "Secret123", 5731, "studio"),
            nav.currentBackStackEntry!!.arguments!!.getParcelable<MigrationParam>("migrationParam")
        )
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id) // the failure is not handled again
        // The manual-migration answer opens a dialog whose positive button goes to account
        // creation.
        binding().signIn("manual@example.com")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.createAccountFragment, nav.currentDestination?.id)
    }

    @Test
    fun forgotPasswordOpensTheHelpPageOnceAndCreateAccountNavigates() {
        val b = start()
        b.forgotPassword.performClick()
        // A second quick tap opens no second page: only one started activity is recorded.
        b.forgotPassword.performClick()
        val page = shadowOf(activity).nextStartedActivity
        // The page is a VIEW intent for helpUrl, and its toolbar uses the primary colour.
        assertEquals(Intent.ACTION_VIEW to service.helpUrl, page.action to page.dataString)
        assertEquals(activity.getColor(R.color.primary), page.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
        assertNull(shadowOf(activity).nextStartedActivity)
        b.createAccountButton.performClick()
        idle()
        assertEquals(R.id.createAccountFragment, nav.currentDestination?.id)
    }

    @Test
    fun openIdSettingGoesStraightToOpenIdWithProviderAndTitle() {
        // commit writes synchronously, so the setting is in place before the activity reads it at
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences(ShouldUseOpenIdLogin.SETTINGS, 0).edit()
            .putBoolean(ShouldUseOpenIdLogin.KEY, true).commit()
        // isCreateAccount picks the create-account provider.
        activity = Robolectric.buildActivity(LoginActivity::class.java, launcherIntent().putExtra("isCreateAccount", true))
            .setup().get()
        assertEquals(R.id.openIdFragment, nav.currentDestination?.id)
        val arguments = nav.currentBackStackEntry!!.arguments!!
        assertEquals(OpenIdProvider.MINDBODY_CREATE_ACCOUNT, arguments.getSerializable("openIdProvider"))
        assertEquals(text(R.string.sign_in_title), arguments.getString("title"))
    }

    @Test
    fun closeFinishesWithoutAResult() {
        val b = start()
        val close = ArrayList<View>()
        // The close button is found by its content description, and single requires exactly one
        // match.
        b.includedToolbar.toolbar.findViewsWithText(close, text(R.string.close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        assertTrue(activity.isFinishing)
        // With no result set, the activity finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
