/*
 * Robolectric tests drive the add-card activity through its two forms, card details first and
 * billing second, using its real views, dialogs and spinners. Helpers build the activity from
 * newIntent and fill fields by id, and each click is followed by idling the main looper.
 * showsBilling tells the two forms apart by whether the country spinner is present. Saves go to
 * the PaymentsService resolved from Koin, whose storedCards and failure the tests read and set.
 * Outcomes are read from the finishing activity's result code, its extras and the JSON card extra.
 */
package com.weldaza.fma.views

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.mindbodyonline.android.api.sales.model.payments.PaymentConfiguration
import com.mindbodyonline.android.api.sales.model.payments.PaymentConfiguration.CreditCardRules
import com.weldaza.invoke.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import services.PaymentsService
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AddPaymentCardActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val visa = "4111111111111111"

    /**
     * The default passes no payment configuration and false for the upload flag, and with that
     * intent the save-card checkbox is expected to be visible.
     */
    private fun start(intent: Intent = AddPaymentCardActivity.newIntent(context, null, false)) =
        Robolectric.buildActivity(AddPaymentCardActivity::class.java, intent).setup()

    /**
     * Runs everything queued on the main looper; without it, posted work such as dialog
     * dismissals, form swaps and spinner loads would not yet have happened when the assertions
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun Activity.edit(id: Int) = findViewById<EditText>(id)
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.showsBilling() = findViewById<View>(R.id.country_spinner) != null
    private fun messageOf(dialog: android.app.Dialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun Spinner.items() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    private fun Activity.fillCard(number: String = visa) {
        edit(R.id.full_name_edit_text).setText("Ada Lovelace")
        edit(R.id.credit_card_edit_text).setText(number)
        click(R.id.add_card_expiration_et)
        // Clicking the expiry field is expected to open a date picker rather than take typed text,
        // so the latest dialog is that picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 2 is March: the field then reads 3/2030 and
        // the saved JSON carries expirationMonth 3.
        picker.updateDate(2030, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun Activity.fillBilling() {
        edit(R.id.address_edit_text).setText("1 Main St")
        edit(R.id.city_edit_text).setText("Springfield")
        edit(R.id.zip_edit_text).setText("90210")
        spinner(R.id.state_spinner).setSelection(5) // California
        idle()
    }

    @Test
    fun newIntentTakesCardRulesFromTheConfigurationElseFromTheArgument() {
        val noStoredCards = PaymentConfiguration(CreditCardRules(arrayOf("Visa")), listOf("CreditCard"))
        // This configuration lacks StoredCard, so its accepted types are expected in the intent
        // and the upload flag is expected true even though false is passed.
        val fromConfig = AddPaymentCardActivity.newIntent(context, noStoredCards, false)
        assertEquals(listOf("Visa"), fromConfig.getStringArrayExtra("ACCEPTED_CARDS")!!.toList())
        assertTrue(fromConfig.getBooleanExtra("UPLOAD_TO_SUBSCRIBER", false))
        // With StoredCard listed, the configuration decides the other way: there is no
        // accepted-types extra and the flag is false although true is passed.
        val storedCards = AddPaymentCardActivity.newIntent(context, PaymentConfiguration(null, listOf("StoredCard")), true)
        assertNull(storedCards.getStringArrayExtra("ACCEPTED_CARDS"))
        assertFalse(storedCards.getBooleanExtra("UPLOAD_TO_SUBSCRIBER", true))
        val fromArgument = AddPaymentCardActivity.newIntent(context, null, true)
        assertNull(fromArgument.getStringArrayExtra("ACCEPTED_CARDS"))
        assertTrue(fromArgument.getBooleanExtra("UPLOAD_TO_SUBSCRIBER", false))

        // Uploaded to the studio, the card is not offered for saving, and the info dialog says so.
        val uploading = start(fromConfig).get()
        assertEquals(View.GONE, uploading.findViewById<View>(R.id.save_card).visibility)
        uploading.click(R.id.add_a_card_disclaimer)
        assertEquals(uploading.getString(R.string.add_card_info_message), messageOf(ShadowDialog.getLatestDialog()))
        assertEquals(View.VISIBLE, start().get().findViewById<View>(R.id.save_card).visibility)
    }

    @Test
    fun cardFormGroupsTheNumberTakesThePickedExpiryAndMovesToBilling() {
        val activity = start().get()
        activity.fillCard()
        assertEquals("4111 1111 1111 1111", activity.edit(R.id.credit_card_edit_text).text.toString())
        assertEquals("3/2030", activity.edit(R.id.add_card_expiration_et).text.toString())
        activity.click(R.id.next_button)
        assertTrue(activity.showsBilling())
    }

    @Test
    fun emptyFieldsAndAnInvalidNumberShowTheirErrorsAndStay() {
        val activity = start().get()
        // With every field empty, one click is expected to flag all three card fields at once, and
        // an empty number reports as invalid rather than as required.
        activity.click(R.id.next_button)
        assertEquals(activity.getString(R.string.please_enter_full_name), activity.error(R.id.full_name_layout))
        assertEquals(activity.getString(R.string.invalid_card_number), activity.error(R.id.credit_card_layout))
        assertEquals(activity.getString(R.string.error_expiration_required), activity.error(R.id.add_card_expiration_et_layout))

        activity.fillCard("4111111111111112") // fails the Luhn check
        activity.click(R.id.next_button)
        assertEquals(activity.getString(R.string.invalid_card_number), activity.error(R.id.credit_card_layout))
        assertNull(activity.error(R.id.full_name_layout))
        assertFalse(activity.showsBilling())
    }

    @Test
    fun aCardTypeNotAcceptedShowsTheDialogWhoseButtonClearsTheNumber() {
        // Only mastercard is accepted, so the Visa number that fillCard enters must be rejected
        // when next is pressed.
        val masterCardOnly = PaymentConfiguration(CreditCardRules(arrayOf("mastercard")), listOf("StoredCard"))
        val activity = start(AddPaymentCardActivity.newIntent(context, masterCardOnly, false)).get()
        activity.fillCard()
        activity.click(R.id.next_button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.pos_card_not_accepted_message, "Studio"), messageOf(dialog))
        // The positive button is expected to clear the number and dismiss the dialog, leaving the
        // user on the card form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("", activity.edit(R.id.credit_card_edit_text).text.toString())
        assertFalse(dialog.isShowing)
        assertFalse(activity.showsBilling())

        // A number of an accepted type then passes on the same activity, so the earlier rejection
        // leaves nothing that blocks the next attempt.
        activity.edit(R.id.credit_card_edit_text).setText("5555555555554444")
        activity.click(R.id.next_button)
        assertTrue(activity.showsBilling())
    }

    @Test
    fun billingFormLoadsTheCountriesPicksTheDefaultAndLoadsItsProvinces() {
        // Only create runs here, not setup, so the billing form is opened before the activity has
        // started.
        val controller = Robolectric.buildActivity(AddPaymentCardActivity::class.java,
            AddPaymentCardActivity.newIntent(context, null, false)).create()
        val activity = controller.get()
        activity.fillCard()
        activity.click(R.id.next_button)
        val countries = activity.spinner(R.id.country_spinner)
        // Before the activity starts, the country spinner holds only the loading message, so the
        // real list is expected only after start, resume and an idle.
        assertEquals(listOf(activity.getString(R.string.progress_dialog_loading_message)), countries.items())

        controller.start().resume().visible()
        idle()
        // Position 0 is a placeholder, so the default at index 5 is United States, and its states
        // are expected to load straight away behind their own placeholder.
        assertEquals(listOf("Country", "Australia", "Canada", "Ireland", "United Kingdom", "United States"), countries.items())
        assertEquals(5, countries.selectedItemPosition)
        val states = activity.spinner(R.id.state_spinner)
        assertEquals(listOf("State/Province", "Alabama", "Alaska"), states.items().take(3))
        assertTrue(states.isEnabled)
    }

    @Test
    fun billingChecksEmptyFieldsAndTheProvinceUnlessTheCountryHasNone() {
        val activity = start().get()
        activity.fillCard()
        activity.click(R.id.next_button)
        // Saving an untouched billing form must flag every field; the state error is read from the
        // selected row's TextView, because a Spinner has no error of its own.
        activity.click(R.id.save_button)
        val required = activity.getString(R.string.error_field_required)
        assertEquals(required, activity.error(R.id.address_view))
        assertEquals(required, activity.error(R.id.city_view))
        assertEquals(required, activity.error(R.id.zip_view))
        assertEquals(required, (activity.spinner(R.id.state_spinner).selectedView as TextView).error?.toString())
        assertFalse(activity.isFinishing)

        activity.spinner(R.id.country_spinner).setSelection(4) // United Kingdom
        idle()
        // A country without provinces is expected to replace the state list with a single message
        // row and skip the province check, so the save below finishes.
        assertEquals(listOf(activity.getString(R.string.no_provinces_message)), activity.spinner(R.id.state_spinner).items())
        activity.edit(R.id.address_edit_text).setText("1 High St")
        activity.edit(R.id.city_edit_text).setText("Leeds")
        activity.edit(R.id.zip_edit_text).setText("LS1 1AA")
        activity.click(R.id.save_button)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savingAFullCardFinishesWithTheResultExtras() {
        val controller = start()
        val activity = controller.get()
        activity.fillCard()
        activity.click(R.id.next_button)
        activity.fillBilling()
        activity.click(R.id.save_button)
        idle()

        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val extras = result.resultIntent
        // 1111 is the last four digits of the Visa number; with the save-card box left checked,
        // the card is expected to be stored, both in the extras and in the service.
        assertEquals("1111", extras.getStringExtra("SELECTED_PAYMENT_METHOD_LAST_FOUR"))
        assertTrue(extras.getBooleanExtra("IS_STORED", false))
        assertTrue(extras.getBooleanExtra("CARDS_CHANGED", false))
        val json = extras.getStringExtra("ADD_CARD_EXTRA")!!
        // Month 3 comes from picker month 2, CA from state position 5 and US from the default
        // country at index 5.
        listOf("\"lastFour\":\"1111\"", "\"cardType\":\"Visa\"", "\"expirationMonth\":3", "\"stateCode\":\"CA\"", "\"countryCode\":\"US\"")
            .forEach { assertTrue(json, json.contains(it)) }
        assertEquals(1, KoinJavaComponent.get<PaymentsService>(PaymentsService::class.java).storedCards.size)
    }

    @Test
    fun aFailedSaveShowsTheErrorAndKeepsTheForm() {
        KoinJavaComponent.get<PaymentsService>(PaymentsService::class.java).failure = IOException("offline")
        val activity = start().get()
        activity.fillCard()
        activity.click(R.id.next_button)
        activity.fillBilling()
        activity.click(R.id.save_button)
        idle()
        // A failed save is expected to show only a generic toast and keep the billing form open,
        // with the save button enabled after the failure.
        assertEquals(activity.getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(activity.showsBilling())
        assertTrue(activity.findViewById<View>(R.id.save_button).isEnabled)
    }

    @Test
    fun backFromBillingReturnsToTheCardFormAndTheFormSurvivesRecreation() {
        val controller = start()
        controller.get().fillCard()
        // Unchecked here so that the end of the test can show the choice survives recreation and
        // keeps the card out of storage.
        controller.get().findViewById<CheckBox>(R.id.save_card).isChecked = false
        controller.get().click(R.id.next_button)
        controller.get().spinner(R.id.country_spinner).setSelection(2) // Canada
        // Idling lets Canada's provinces load before a position is picked, so index 9 selects from
        // Canada's list.
        idle()
        controller.get().spinner(R.id.state_spinner).setSelection(9) // Ontario
        controller.get().edit(R.id.address_edit_text).setText("1 Bay St")

        // Recreation destroys and rebuilds the activity, so everything asserted below must come
        // back from saved state, including which form is shown.
        controller.recreate()
        idle()
        val activity = controller.get()
        assertTrue(activity.showsBilling())
        assertEquals("1 Bay St", activity.edit(R.id.address_edit_text).text.toString())
        assertEquals(2, activity.spinner(R.id.country_spinner).selectedItemPosition)
        assertEquals("Ontario", activity.spinner(R.id.state_spinner).selectedItem)

        // Back from billing is expected to return to the card form with its fields and checkbox
        // restored, rather than leave the activity.
        activity.onBackPressed()
        assertFalse(activity.showsBilling())
        assertEquals("Ada Lovelace", activity.edit(R.id.full_name_edit_text).text.toString())
        assertEquals("4111 1111 1111 1111", activity.edit(R.id.credit_card_edit_text).text.toString())
        assertEquals("3/2030", activity.edit(R.id.add_card_expiration_et).text.toString())
        assertFalse(activity.findViewById<CheckBox>(R.id.save_card).isChecked)

        // Saved after recreation, the card carries the restored expiry and is not stored.
        activity.click(R.id.next_button)
        activity.edit(R.id.city_edit_text).setText("Toronto")
        activity.edit(R.id.zip_edit_text).setText("M5J 2N8")
        activity.click(R.id.save_button)
        idle()
        assertTrue(activity.isFinishing)
        val json = shadowOf(activity).resultIntent.getStringExtra("ADD_CARD_EXTRA")!!
        listOf("\"expirationMonth\":3", "\"expirationYear\":2030").forEach { assertTrue(json, json.contains(it)) }
        // With the save-card box unchecked, the service is expected to store nothing.
        assertEquals(0, KoinJavaComponent.get<PaymentsService>(PaymentsService::class.java).storedCards.size)
    }
}
