/*
 * Runs a two-step form for adding a payment card: a card form (name, number, expiry, save-card
 * box), then a billing-address form with country and state/province spinners. The menu action, the
 * form buttons and Back move between the two forms through showCardForm and showBillingInfoForm,
 * which swap the single child of mainView and set showingBillingInfo. The country list comes from
 * a repository cache, or else from a retained AddPaymentCardState that reports back through the
 * CountryLoadListener callbacks. Choosing a country fetches its provinces. The save step builds a
 * ConnectCreditCardPaymentAddRequest, observes the view model's submit result, and finishes with
 * result extras on success. Field text, spinner positions and the visible form are kept in
 * instance fields so that they can be written to and read back from the saved-instance Bundle.
 */
package com.weldaza.fma.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.weldaza.fma.Application;
import com.weldaza.fma.core.functional.AsyncResult;
import com.weldaza.fma.feature.buy.AddPaymentCardViewModel;
import com.weldaza.fma.feature.common.activity.BmaAppCompatActivity;
import com.weldaza.fma.feature.common.navigation.ToolbarKt;
import com.weldaza.fma.feature.familyaccounts.domain.interactor.FamilyAccountInteractor;
import com.weldaza.fma.util.CalendarUtils;
import com.weldaza.fma.util.DatePickerController;
import com.weldaza.fma.util.DialogUtils;
import com.weldaza.fma.util.EditTextFormatter;
import com.weldaza.fma.util.KeyboardHelper;
import com.weldaza.invoke.R;
import com.google.android.material.textfield.TextInputLayout;
import com.mindbodyonline.android.api.sales.model.payments.Address;
import com.mindbodyonline.android.api.sales.model.payments.BillingInfo;
import com.mindbodyonline.android.api.sales.model.payments.PaymentConfiguration;
import com.mindbodyonline.android.api.sales.model.payments.PaymentMethod;
import com.mindbodyonline.android.api.sales.model.pos.ConnectCreditCardPaymentAddRequest;
import com.mindbodyonline.android.util.time.FastDateFormat;
import com.mindbodyonline.connect.utils.POSPaymentUtils;
import com.mindbodyonline.domain.WorldRegionCountry;
import com.mindbodyonline.domain.WorldRegionProvince;

import state.AddPaymentCardState;

import json.JsonUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Lazy;

import cards.CardUtils;

import dialogs.BaseDialogFragment;

import logging.Logger;

import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import regions.WorldRegionRepository;

/**
 * Listens for country loads so that AddPaymentCardState can push the fetched list back into the
 * country spinner, even after a configuration change.
 */
public class AddPaymentCardActivity extends BmaAppCompatActivity implements AddPaymentCardState.CountryLoadListener {
    /**
     * Formats and parses the expiry text; the month is unpadded and 1-based, so a month index of 5
     * appears as "6/" followed by the four-digit year.
     */
    public static final FastDateFormat monthYearFormat = FastDateFormat.getInstance("M/yyyy");
    /**
     * The canonical class name prefixes every saved-state key so that these keys stay distinct
     * from other entries in the Bundle.
     */
    private static final String classPrefix = AddPaymentCardActivity.class.getCanonicalName();
    private static final String fullNameKey = classPrefix + ".SIS_FULL_NAME", creditCardKey = classPrefix + ".SIS_CREDIT_CARD";
    private static final String expirationKey = classPrefix + ".SIS_EXPIRATION_DATE", storeCardCheckedKey = classPrefix + ".SIS_STORE_CARD_CHECKED";
    private static final String countryKey = classPrefix + ".SIS_COUNTRY", addressKey = classPrefix + ".SIS_ADDRESS";
    private static final String cityKey = classPrefix + ".SIS_CITY", stateKey = classPrefix + ".SIS_STATE";
    private static final String zipKey = classPrefix + ".SIS_ZIP", inBillingInfoKey = classPrefix + ".SIS_IN_BILLING_INFO";

    //Card form views
    private ViewGroup cardFormView; //Wrapper for card form view
    /**
     * These widgets belong to cardFormView, which is attached to the window, so they are looked up
     * through the activity.
     */
    private EditText fullNameEdit, creditCardEdit, expirationEdit; //Card information EditTexts
    private TextInputLayout expirationLayout, creditCardLayout, fullNameLayout; //Used for setting errors on EditText views
    private CheckBox saveCardCheckBox; //Represents save card checkbox
    /**
     * These hold the field contents between saveFormState and the next inflate; restoreState fills
     * them before any view exists.
     */
    private String fullName, cardNumber, expirationText; //State variables
    private String[] acceptedCards; //Accepted cards

    /**
     * Created lazily by getDialogController and shared by the expiry picker and the save progress
     * indicator.
     */
    private DatePickerController dialogController; //Controls expiration date and progress dialogs
    /**
     * Resolved lazily through Koin, so the view model is first created at the canStoreCard call in
     * onCreate.
     */
    private final Lazy<AddPaymentCardViewModel> viewModel = ViewModelCompat.viewModel(this, AddPaymentCardViewModel.class);

    //Billing info views
    private ViewGroup billingInfoView; //Wrapper for billing info view
    private Spinner countrySpinner; //Billing info country spinner
    /**
     * Holds only real countries; spinner position n maps to countries.get(n - 1) because position
     * 0 is the placeholder row.
     */
    private List<WorldRegionCountry> countries; //Billing info country list
    private ArrayAdapter<String> countryAdapter; //Billing info country adapter
    /**
     * Set only when a real country row is selected; it stays null if no selection ever got past
     * the placeholder.
     */
    private String countryCode; //Billing info country code, sent with the billing address
    /**
     * Null means no position has been saved yet; a spinner position is copied here only by
     * saveFormState or restoreState, never by the selection listener.
     */
    private Integer countryPosition; //Billing info country state

    private EditText addressEdit, cityEdit, zipEdit; //Billing address fields
    private TextInputLayout addressLayout, cityLayout, zipLayout; //Used for setting errors on EditText views
    private String addressText, cityText, zipText; //State variables

    private Spinner stateSpinner; //Billing info state spinner
    private ArrayAdapter<String> stateAdapter; //Billing info state adapter
    /**
     * An empty list means the chosen country has no provinces, which turns off the state check in
     * validateBillingInfo and makes the submit path use a fixed state code.
     */
    private List<WorldRegionProvince> provinces; //Billing info province list
    /**
     * Reset to an empty string whenever provinces arrive, so a code from the previously chosen
     * country is not sent unless the user picks again.
     */
    private String stateCode; //Billing info state code, sent with the billing address
    /**
     * A saved state index that is applied when provinces load; the country listener clears it once
     * the selected country differs from countryPosition.
     */
    private Integer statePosition; //Billing info state state

    //Shared views
    private ViewGroup mainView;   //Contains card form and billing info view toggle
    /**
     * Stays null until onCreateOptionsMenu runs, which is why the show-form methods check it
     * before setting the title.
     */
    private MenuItem nextMenuItem;   //Either 'next' or 'save', depending on current form

    //Save button variables
    private TextView saveButton; //Save button
    //State variables
    private boolean storeCardChecked = true;
    /**
     * True when the card goes to the subscriber; the intent value overrides any restored value.
     */
    private boolean uploadToSubscriber;
    /**
     * Comes from the view model's canStoreCard and gates both the save-card option and the
     * IS_STORED result extra.
     */
    private boolean hasSavedCards;
    /**
     * Shows the save-card checkbox only when cards can be stored and the card is not already going
     * to the subscriber.
     */
    private boolean showSaveCardOption;
    private boolean showingBillingInfo = false; //Indicate which form is visible
    /**
     * Holds the chosen expiry, and submitPaymentCard reads its month and year; the displayed text
     * is only a formatted copy of it.
     */
    private Calendar expirationCalendar = Calendar.getInstance();

    private Drawable hazardIcon;
    private int studioId;
    /**
     * Outlives configuration changes, so a country load started before a rotation can still reach
     * the new activity.
     */
    private AddPaymentCardState retainedState;

    private LayoutInflater inflater;

    /**
     * Gives the current family account id; a non-null id blocks the save flag in
     * submitPaymentCard.
     */
    private final Lazy<FamilyAccountInteractor> familyAccountInteractor = KoinJavaComponent.inject(FamilyAccountInteractor.class);

    /**
     * Field values are written only as fields, never as views, so restoreState can run in onCreate
     * before any layout is inflated.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Copies the live widget contents into the fields first; without this step, edits made
        // since the last inflate would be lost.
        saveFormState();
        savedInstanceState.putString(fullNameKey, fullName);
        savedInstanceState.putString(creditCardKey, cardNumber);
        savedInstanceState.putString(expirationKey, expirationText);
        savedInstanceState.putBoolean(storeCardCheckedKey, storeCardChecked);
        // The positions are stored only when known, so restoreState can use containsKey to tell
        // "none saved" apart from position 0.
        if (countryPosition != null) {
            savedInstanceState.putInt(countryKey, countryPosition);
        }
        savedInstanceState.putString(addressKey, addressText);
        savedInstanceState.putString(cityKey, cityText);
        savedInstanceState.putString(zipKey, zipText);
        if (statePosition != null) {
            savedInstanceState.putInt(stateKey, statePosition);
        }
        savedInstanceState.putBoolean(inBillingInfoKey, showingBillingInfo);
        // These reuse the intent extra names, so restoreState reads them back under the same keys.
        savedInstanceState.putBoolean("UPLOAD_TO_SUBSCRIBER", uploadToSubscriber);
        savedInstanceState.putStringArray("ACCEPTED_CARDS", acceptedCards);
    }

    /**
     * The order matters: saved values must be restored before inflating, because each setup method
     * copies fields into its widgets, and retainedState must exist before setupCountrySpinner may
     * call loadCountries on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CalendarUtils.normalize(expirationCalendar);
        restoreState(savedInstanceState);
        // On a configuration change this returns the object from
        // onRetainCustomNonConfigurationInstance, so an in-flight country load carries over to the
        // new activity.
        retainedState = (AddPaymentCardState) getLastCustomNonConfigurationInstance();
        if (retainedState == null) {
            retainedState = new AddPaymentCardState();
        }
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setContentView(R.layout.activity_add_payment_card);
        mainView = findViewById(R.id.main_view);
        // Animates the add and remove of form views when mainView swaps between the card form and
        // the billing form.
        mainView.setLayoutTransition(new LayoutTransition());

        hazardIcon = ContextCompat.getDrawable(this, R.drawable.hazard);
        // Bounds are set because the icon is handed to TextView.setError in validateBillingInfo,
        // which draws it at these bounds.
        hazardIcon.setBounds(0, 0, hazardIcon.getIntrinsicWidth(), hazardIcon.getIntrinsicHeight());
        studioId = Application.getInstance().getStudioSettings().getStudioId();
        // Read after restoreState, so the intent's value replaces any restored value.
        uploadToSubscriber = getIntent().getBooleanExtra("UPLOAD_TO_SUBSCRIBER", false);
        // Replaces the restored accepted-card list only when the intent carries the key.
        if (getIntent().hasExtra("ACCEPTED_CARDS")) {
            acceptedCards = getIntent().getStringArrayExtra("ACCEPTED_CARDS");
        }
        hasSavedCards = viewModel.getValue().canStoreCard();
        // For example, with cards storable but uploading to the subscriber, the checkbox is hidden
        // and the disclaimer text switches.
        showSaveCardOption = hasSavedCards && !uploadToSubscriber;

        setupToolbar();
        inflateCardForm();
        // Both forms are inflated up front, but only the card form is attached here; the show call
        // below picks the visible one.
        inflateBillingInfoView();
        //shows the form that was visible before
        if (showingBillingInfo) showBillingInfoForm();
        else showCardForm();
    }

    /**
     * The menu may be built after onCreate has already shown a form, so the title is taken from
     * showingBillingInfo here rather than from the show methods.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.one_action_menu, menu);
        nextMenuItem = menu.findItem(R.id.menu_item);
        // The title is not only display text: onOptionsItemSelected compares it to decide between
        // advancing and saving.
        nextMenuItem.setTitle(showingBillingInfo ? R.string.save_action : R.string.next);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Picks the action by the menu item's current title: "next" validates the card form and moves
     * on, while "save" submits only if the billing fields pass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == R.id.menu_item) {
            if (nextMenuItem.getTitle().equals(getResources().getString(R.string.next))) {
                validateAndSubmit();
            } else if (nextMenuItem.getTitle().equals(getResources().getString(R.string.save_action))
                    && validateBillingInfo()) {
                submitPaymentCard();
            }
        } else if (id == android.R.id.home) {
            // Routes the home button through onBackPressed, so from the billing form it returns to
            // the card form instead of closing.
            onBackPressed();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this activity as the listener for country results; detach in onStop releases it,
        // so callbacks only reach a started activity.
        retainedState.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        retainedState.detach();
    }

    /**
     * Hands the same AddPaymentCardState to the next instance across a configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return retainedState;
    }

    /**
     * Saves any text that has been entered in the form
     */
    private void saveFormState() {
        //Save entered data on enabled views
        if (fullNameEdit != null) fullName = fullNameEdit.getText().toString();
        // Each copy is guarded because the views are null until their form is inflated, and the
        // method can run before that happens.
        if (creditCardEdit != null) cardNumber = creditCardEdit.getText().toString();

        if (expirationEdit != null) expirationText = expirationEdit.getText().toString();
        if (saveCardCheckBox != null) storeCardChecked = saveCardCheckBox.isChecked();

        if (countrySpinner != null) countryPosition = countrySpinner.getSelectedItemPosition();
        if (addressEdit != null) addressText = addressEdit.getText().toString();
        if (cityEdit != null) cityText = cityEdit.getText().toString();
        if (zipEdit != null) zipText = zipEdit.getText().toString();
        if (stateSpinner != null) statePosition = stateSpinner.getSelectedItemPosition();
    }

    /**
     * Shows or hides the dialog controller's progress indicator, creating the controller on first
     * use.
     */
    private void setSaveInProgress(boolean inProgress) {
        if (inProgress) {
            getDialogController().show();
        } else {
            getDialogController().hide();
        }
    }

    /**
     * Setups the empty address field
     */
    private void setupAddressField() {
        // Puts back any restored text before the watcher is attached, so restoring does not run
        // the watcher.
        addressEdit.setText(addressText);
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the "required" error that validateBillingInfo set on this
                // layout.
                addressLayout.setErrorEnabled(false);
            }
        });

    }

    /**
     * Sets up the empty city field
     */
    private void setupCityField() {
        cityEdit.setText(cityText);
        cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cityLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Fills the country spinner from the repository cache when it has entries; otherwise it shows
     * a single loading row and asks retainedState to fetch the list, and the result then arrives
     * in onCountriesLoaded.
     */
    private void setupCountrySpinner() {
        List<String> allData = new ArrayList<>();
        countries = WorldRegionRepository.getInstance().getCachedCountries();
        // An empty cache starts a load, leaving the spinner with only the loading row until
        // onCountriesLoaded replaces the adapter contents.
        if (countries.isEmpty()) {
            retainedState.loadCountries();
            allData.add(getResources().getString(R.string.progress_dialog_loading_message));
        } else {
            allData.add(getResources().getString(R.string.country_placeholder));
            for (WorldRegionCountry country : countries) {
                allData.add(country.toString());
            }
        }

        // The adapter holds the placeholder at position 0 followed by one row per country, and its
        // dropdown hides row 0 so the placeholder only appears in the closed spinner.
        countryAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_closed_light_black_thin, allData) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (position == 0) {
                    return createHiddenTextView();
                } else {
                    return createDropdownItem(allData.get(position));
                }
            }
        };
        countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_light_black_thin);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares the selected position with the saved one, so a restored state index is
                // dropped once the user picks a different country.
                if (countryPosition != null && position != countryPosition) { // Country changed
                    statePosition = null;
                }

                // A null view or the placeholder row carries no country; for example, position 3
                // reads countries.get(2).
                if (view == null || position == 0) return;
                WorldRegionCountry country = countries.get(position - 1);
                countryCode = country.getCode();
                loadStatesForCountry(country);
                 /*Shows selected text in black*/
                ((TextView) view).setTextColor(ResourcesCompat.getColor(getResources(), R.color.black_1, null));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With nothing saved, it selects the repository's index for the list plus one to skip the
        // placeholder; otherwise it restores the saved position.
        countrySpinner.setSelection(countryPosition == null ? WorldRegionRepository.indexOf(countries) + 1 : countryPosition);

    }

    /**
     * Sets up the state spinner
     */
    private void setupStateSpinner() {
        // Starts with only the placeholder row, since provinces is empty here; real rows arrive
        // through loadStatesForCountry and onProvincesLoaded.
        List<String> allData = new ArrayList<>();
        provinces = new ArrayList<>();
        allData.add(getResources().getString(R.string.stateprovince_placeholder));
        for (WorldRegionProvince province : provinces) {
            allData.add(province.getName());
        }

        stateAdapter = new ArrayAdapter<String>(
                this, R.layout.simple_spinner_closed_light_black_thin, allData) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (position == 0) {
                    return createHiddenTextView();
                } else {
                    return createDropdownItem(allData.get(position));
                }
            }
        };

        stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_light_black_thin);

        stateSpinner.setAdapter(stateAdapter);
        // This runs before setupCountrySpinner in inflateBillingInfoView, so stateAdapter exists
        // by the time a country selection calls loadStatesForCountry.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view == null || position == 0) return;
                // Position 0 is the placeholder, so position n maps to provinces.get(n - 1).
                stateCode = provinces.get(position - 1).getCode();
                /* Shows selected text in black */
                ((TextView) view).setTextColor(ResourcesCompat.getColor(getResources(), R.color.black_1, null));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Sets up the zip/postal code field
     */
    private void setupZipField() {
        // Restores the postal text; the watcher below clears the field error on any edit, like the
        // other billing fields.
        zipEdit.setText(zipText);
        zipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                zipLayout.setErrorEnabled(false);
            }
        });

    }

    /**
     * Back from the toolbar's navigation icon goes to onNavigateUpClicked, which finishes directly
     * instead of stepping back a form.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.please_add_payment_method));
        }
        ToolbarKt.setNavigationListener(toolbar, this::onNavigateUpClicked);
    }

    private void inflateBillingInfoView() {
        // Inflated without attaching, so its children are found through billingInfoView, since
        // activity lookups would not reach them until showBillingInfoForm adds the view.
        billingInfoView = (ViewGroup) inflater.inflate(R.layout.add_new_billing_info_view, mainView, false);
        countrySpinner = billingInfoView.findViewById(R.id.country_spinner);

        //Finds address views
        addressLayout = billingInfoView.findViewById(R.id.address_view);
        addressEdit = billingInfoView.findViewById(R.id.address_edit_text);

        //Finds city views
        cityLayout = billingInfoView.findViewById(R.id.city_view);
        cityEdit = billingInfoView.findViewById(R.id.city_edit_text);

        //Finds zip views
        zipLayout = billingInfoView.findViewById(R.id.zip_view);
        zipEdit = billingInfoView.findViewById(R.id.zip_edit_text);

        stateSpinner = billingInfoView.findViewById(R.id.state_spinner);
        saveButton = billingInfoView.findViewById(R.id.save_button);

        // The state spinner is set up before the country spinner because the country listener
        // writes into stateAdapter.
        setupStateSpinner();
        setupCountrySpinner();
        setupAddressField();
        setupCityField();
        setupZipField();

        //Assign listeners
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Attaches the card form at once, which lets the lookups below use the activity's
     * findViewById.
     */
    private void inflateCardForm() {
        cardFormView = (ViewGroup) inflater.inflate(R.layout.add_payment_card_view, mainView, false);
        mainView.addView(cardFormView);

        //Find views by id in CardForm
        fullNameLayout = findViewById(R.id.full_name_layout);
        fullNameEdit = findViewById(R.id.full_name_edit_text);

        creditCardLayout = findViewById(R.id.credit_card_layout);
        creditCardEdit = findViewById(R.id.credit_card_edit_text);

        expirationLayout = findViewById(R.id.add_card_expiration_et_layout);
        expirationEdit = findViewById(R.id.add_card_expiration_et);
        saveCardCheckBox = findViewById(R.id.save_card);
        TextView addCardDisclaimer = findViewById(R.id.add_a_card_disclaimer);

        Button nextButton = findViewById(R.id.next_button);

        //Setup views
        fullNameEdit.setText(fullName);
        fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fullNameLayout.setErrorEnabled(false);
            }
        });

        creditCardEdit.setText(cardNumber);
        // Applies the card number formatting; getCardNumber later strips the spaces it inserts.
        EditTextFormatter.applyCardNumberFormat(creditCardEdit);
        creditCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                creditCardLayout.setErrorEnabled(false);
            }
        });

        // Restores the formatted expiry text; the calendar itself was already set from this text
        // in restoreState.
        expirationEdit.setText(expirationText);
        expirationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                expirationLayout.setErrorEnabled(false);
            }
        });

        //Assign listeners
        expirationEdit.setOnClickListener(this::onExpirationClicked);
        // The field opens the date picker on focus, not by typing; onExpirationClicked forces a
        // new focus event for taps on a field that already has focus.
        expirationEdit.setOnFocusChangeListener(this::onExpirationFocusChanged);

        saveCardCheckBox.setChecked(storeCardChecked);
        // The checkbox keeps its restored state even when hidden, but finishWithResult and
        // submitPaymentCard still read isChecked.
        saveCardCheckBox.setVisibility(showSaveCardOption ? View.VISIBLE : View.GONE);
        addCardDisclaimer.setText(showSaveCardOption ? R.string.save_card_checkbox_title : R.string.add_a_credit_card_disclaimer);
        addCardDisclaimer.setOnClickListener(this::showAddCardInfoDialog);
        nextButton.setOnClickListener(this::onNextClicked);
    }

    /**
     * Shows create card form with contents
     */
    private void showCardForm() {
        // The keyboard is hidden before the focused view leaves the window; after removeAllViews,
        // findFocus would no longer find it.
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());
        mainView.removeAllViews();
        mainView.addView(cardFormView);
        showingBillingInfo = false;
        // The menu may not exist yet during onCreate, in which case onCreateOptionsMenu sets the
        // title later from showingBillingInfo.
        if (nextMenuItem != null)
            nextMenuItem.setTitle(getResources().getString(R.string.next));
    }

    /**
     * Shows billing info form with contents
     */
    private void showBillingInfoForm() {
        // This is the same swap as showCardForm but with the billing view and the "save" menu
        // title.
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());
        mainView.removeAllViews();
        mainView.addView(billingInfoView);
        showingBillingInfo = true;
        if (nextMenuItem != null)
            nextMenuItem.setTitle(getResources().getString(R.string.save_action));
    }

    /**
     * Shows expiration picker
     */
    private void showExpirationPicker() {
        // The picker's callbacks, onDateSet and onDatePickerDismissed, both enable the field
        // again, which was disabled when focus arrived.
        getDialogController().showWithTitle(R.string.expiration_date, this::onDateSet, this::onDatePickerDismissed);
    }

    /**
     * Used to change to billing info view once the card form is valid
     */
    private void advanceToBillingInfo() {
        //Needed to clear focus in forms to proper validation on EditTexts
        fullNameEdit.clearFocus();
        // The card form is validated again here, because the accepted-card path from
        // validateAcceptedCards reaches this method after only the type check.
        creditCardEdit.clearFocus();
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());

        if (!validateCardForm()) {
            return;
        }

        showBillingInfoForm();
    }

    /**
     * Shows the progress indicator and disables the save button so a second tap cannot submit
     * again while the request runs; endSave undoes both.
     */
    private void beginSave() {
        setSaveInProgress(true);
        saveButton.setEnabled(false);
    }

    private void endSave() {
        setSaveInProgress(false);
        saveButton.setEnabled(true);
    }

    /**
     * Replaces the adapter's loading row with the placeholder plus the fetched countries, then
     * selects defaultIndex + 1 to skip the placeholder.
     */
    @Override
    public void onCountriesLoaded(List<WorldRegionCountry> value, int defaultIndex) {
        List<String> allData = new ArrayList<>();
        allData.add(getResources().getString(R.string.country_placeholder));
        countries = value;
        for (WorldRegionCountry country : value) {
            allData.add(country.toString());
        }

        countryAdapter.clear();
        countryAdapter.addAll(allData);
        countryAdapter.notifyDataSetChanged();

        // If the list is empty, only the placeholder is left and nothing is selected.
        if (countries != null && countries.size() > 0) {
            countrySpinner.setSelection(defaultIndex + 1);
        }
    }

    /**
     * A failed country load leaves the spinner showing whatever rows it had and tells the user
     * with a generic toast.
     */
    @Override
    public void onCountryLoadFailed(Exception e) {
        Logger.tag("AddPaymentCardActivity").error(e, "onCountryListFetchFailure: ");
        Toast.makeText(getApplicationContext(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * From the billing form, Back returns to the card form; from the card form it closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());
        mainView.removeAllViews();
        if (showingBillingInfo) {
            showCardForm();
        } else {
            finish();
        }
    }

    /**
     * Every exit path runs through here, so the keyboard is always hidden before the activity
     * closes.
     */
    @Override
    public void finish() {
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());
        super.finish();
    }

    /**
     * Creates the controller only on first use and reuses it afterwards.
     */
    private DatePickerController getDialogController() {
        if (dialogController == null) {
            dialogController = new DatePickerController(this);
        }
        return dialogController;
    }

    /**
     * A zero-height, gone row, returned for dropdown position 0, so the placeholder cannot be
     * picked from the open list.
     */
    private TextView createHiddenTextView() {
        TextView textView = new TextView(this);
        textView.setHeight(0);
        textView.setVisibility(View.GONE);
        return textView;
    }

    /**
     * Replaces the state rows with a loading row and disables the spinner until the province fetch
     * calls onProvincesLoaded, which re-enables it when provinces exist.
     */
    private void loadStatesForCountry(WorldRegionCountry country) {
        // The callback gets this adapter reference, so it fills the same adapter that was cleared
        // here.
        ArrayAdapter<String> adapter = stateAdapter;
        adapter.clear();
        adapter.add(getString(R.string.progress_dialog_loading_message));
        adapter.notifyDataSetChanged();

        stateSpinner.setEnabled(false);
        WorldRegionRepository.getInstance().fetchProvinces(country, provinces -> onProvincesLoaded(adapter, provinces), null);
    }

    /**
     * Returns true without any check when the billing form is not showing. Each failing field gets
     * its own error, so all problems show at once.
     */
    private boolean validateBillingInfo() {
        boolean isValid = true;
        if (showingBillingInfo) {
            if (zipEdit.getText().toString().trim().equals("")) {
                zipLayout.setError(getResources().getString(R.string.error_field_required));
                isValid = false;
            }
            if (cityEdit.getText().toString().trim().equals("")) {
                cityLayout.setError(getResources().getString(R.string.error_field_required));
                isValid = false;
            }
            if (addressEdit.getText().toString().trim().equals("")) {
                addressLayout.setError(getResources().getString(R.string.error_field_required));
                isValid = false;
            }
            //Validate state
            if (provinces.size() > 0 && stateSpinner.getSelectedItemPosition() == 0) {
                // The state error goes on the spinner's selected TextView, and it only counts as
                // invalid when that view exists.
                TextView errorText = (TextView) stateSpinner.getSelectedView();
                if (errorText != null) {
                    String errorString = getResources().getString(R.string.error_field_required);
                    errorText.setError(errorString, hazardIcon);
                    isValid = false;
                }

            }
        }
        return isValid;
    }

    /**
     * Runs every check rather than stopping at the first failure. The two card-type checks write
     * to the same layout, so the last failing check sets the message shown.
     */
    private boolean validateCardForm() {

        boolean isValid = true;
        // Empty means no date was ever picked, since the field is filled only by onDateSet or by
        // restored text.
        if (expirationEdit.getText().toString().trim().equals("")) {
            expirationLayout.setError(getString(R.string.error_expiration_required));
            isValid = false;
        }
        //check for empty strings
        if (creditCardEdit.getText().toString().trim().equals("")) {
            // A later failing card check below replaces this message on the same layout.
            creditCardLayout.setError(getString(R.string.error_field_required));
            isValid = false;
        }
        //check for a known card type
        if (CardUtils.getCardTypeId(getCardNumber(), true) == 0) {
            creditCardLayout.setError(getString(R.string.invalid_card_number));
            isValid = false;
        }
        //check for a valid number
        if (!CardUtils.isValidNumber(getCardNumber())) {
            // Both checks use the space-free number from getCardNumber, so formatting spaces do
            // not affect them.
            creditCardLayout.setError(getString(R.string.invalid_card_number));
            isValid = false;
        }

        if (fullNameEdit.getText().toString().trim().equals("")) {
            fullNameLayout.setError(getString(R.string.please_enter_full_name));
            isValid = false;
        }

        return isValid;
    }

    /**
     * The dialog's content depends on whether the save-card option is shown.
     */
    private void showAddCardInfoDialog(View view) {
        DialogUtils.createAddCardInfoDialog(getSupportFragmentManager(), "AddACardInfoDialog", showSaveCardOption)
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The positive button of the not-accepted dialog empties the card field and closes the dialog.
     */
    private void clearCardNumber(BaseDialogFragment dialog, View view) {
        creditCardEdit.setText("");
        dialog.dismissAllowingStateLoss();
    }

    private static void dismissDialog(BaseDialogFragment dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Compares the entered card's type name with each accepted name, ignoring case. A match goes
     * on to advanceToBillingInfo; no match, or an empty list, shows the not-accepted dialog
     * instead.
     */
    private void validateAcceptedCards() {
        for (String acceptedCard : acceptedCards) {
            if (acceptedCard.equalsIgnoreCase(CardUtils.getCardTypeName(getCardNumber(), false))) {
                advanceToBillingInfo();
                return;
            }
        }
        // The studio name is filled into the not-accepted message.
        String studioName = Application.getInstance().getStudioSettings().getStudio();
        BaseDialogFragment<?> dialog = new BaseDialogFragment<>()
                .setMessage(getString(R.string.pos_card_not_accepted_message, studioName))
                .setPositiveButtonText(R.string.button_continue)
                .setDismissible(true)
                .setDialogTag("CARD_NOT_ACCEPTED_DIALOG_TAG");
        dialog.setPositiveClickListener(this::clearCardNumber);
        // The dialog's negative path only closes it, leaving the entered number in place.
        dialog.setNegativeClickListener(AddPaymentCardActivity::dismissDialog);
        dialog.show(getSupportFragmentManager(), "CARD_NOT_ACCEPTED_DIALOG_TAG");
    }

    /**
     * Validates the card form first. When an accepted-card list is present, the type check decides
     * whether to advance; otherwise it advances directly.
     */
    private void validateAndSubmit() {
        KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());

        if (!validateCardForm()) {
            //Needed to clear focus in forms to proper validation on EditTexts
            fullNameEdit.clearFocus();
            creditCardEdit.clearFocus();
            KeyboardHelper.hideKeyboard(this, getWindow().getDecorView().getRootView().findFocus());
            return;
        }

        // A null list means there is no restriction, which is the case when newIntent had no
        // credit-card rules.
        if (acceptedCards != null) {
            validateAcceptedCards();
            return;
        }

        advanceToBillingInfo();
    }


    /**
     * Returns the new card to the caller with RESULT_OK; the extras include the id from
     * toPaymentMethod and a flag saying the card list changed.
     */
    private void finishWithResult(String paymentMethodId, PaymentMethod paymentMethod) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_PAYMENT_METHOD_LAST_FOUR", paymentMethodId);
        // Reports the card as stored when it went to the subscriber or the user ticked the
        // checkbox, and saved cards are supported, as submitPaymentCard's shouldSave.
        intent.putExtra("IS_STORED", (uploadToSubscriber || saveCardCheckBox.isChecked()) && hasSavedCards);
        intent.putExtra("CARDS_CHANGED", true);
        setResult(RESULT_OK, intent);
        // This extra is added to the same intent object after setResult, and carries the created
        // payment method as JSON.
        intent.putExtra("ADD_CARD_EXTRA", JsonUtils.toJson(paymentMethod));
        finish();
    }

    /**
     * Builds the add-card request from the card form, plus the billing form when it is showing. It
     * submits through the view model and waits for onPaymentResult to end the save.
     */
    private void submitPaymentCard() {
        beginSave();
        // A null id means there is no current family account, which is required for shouldSave
        // below to be true.
        String familyId = familyAccountInteractor.getValue().getCurrentFamilyAccountId();
        String cardName = fullNameEdit.getText().toString();
        String cardNumber = getCardNumber();
        // Calendar months are zero-based, so a June pick (MONTH 5) is sent as 6.
        int expMonth = expirationCalendar.get(Calendar.MONTH) + 1;
        int expYear = expirationCalendar.get(Calendar.YEAR);

        Address address = new Address();
        // The street, city, postal code, state and country are only filled from the billing form;
        // otherwise the request carries an empty Address.
        if (showingBillingInfo) {
            address.setStreet(addressEdit.getText().toString());
            address.setCity(cityEdit.getText().toString());
            address.setPostalCode(zipEdit.getText().toString());
            // When the country has no provinces, a fixed code replaces stateCode.
            address.setStateCode(provinces.isEmpty() ? "00" : stateCode);
            address.setCountryCode(countryCode);
        }

        BillingInfo billingInfo = new BillingInfo();
        billingInfo.setName(cardName);
        billingInfo.setAddress(address);

        // The boolean after billingInfo is whether getCardTypeId returns 5 for this number.
        ConnectCreditCardPaymentAddRequest request = new ConnectCreditCardPaymentAddRequest(
                cardNumber,
                CardUtils.getCardTypeName(cardNumber, false),
                expMonth,
                expYear,
                billingInfo,
                CardUtils.getCardTypeId(cardNumber, true) == 5,
                false,
                familyId
        );

        // Saving requires subscriber upload or a ticked box, and also no current family account.
        boolean shouldSave = (uploadToSubscriber || saveCardCheckBox.isChecked()) && familyId == null;
        // The observer is tied to this activity's lifecycle, so a result that arrives after
        // destruction is not delivered.
        viewModel.getValue().submit(request, shouldSave).observe(this, result -> {
            onPaymentResult(request, result);
        });

    }

    private TextView createDropdownItem(String value) {
        // Each dropdown row is inflated fresh from the dropdown layout rather than recycling
        // convertView.
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.simple_spinner_dropdown_light_black_thin, null);
        view.setText(value);
        return view;
    }

    /**
     * Strips the spaces added by the card formatter, so "1234 5678" becomes "12345678".
     */
    private String getCardNumber() {
        return creditCardEdit.getText().toString().replace(" ", "");
    }

    /**
     * Fills the state spinner from the fetched provinces. With provinces it adds a placeholder and
     * the names, then restores any saved index; with none it shows a message row and keeps the
     * spinner disabled.
     */
    private void onProvincesLoaded(ArrayAdapter<String> adapter, List<WorldRegionProvince> value) {
        adapter.clear();
        // A new list replaces the old one, so a previous country's provinces never remain for
        // position lookups.
        provinces = new ArrayList<>();
        if (value != null && value.size() != 0) {
            provinces.addAll(value);
            // The zip key's IME action is "next" when a state spinner follows it, and "done" when
            // there are no provinces.
            zipEdit.setImeActionLabel(getResources().getString(R.string.next), EditorInfo.IME_ACTION_NEXT);
            zipLayout.invalidate();
            stateSpinner.setEnabled(true);
            adapter.add(getResources().getString(R.string.stateprovince_placeholder));
            stateCode = "";
            for (WorldRegionProvince province : provinces) {
                adapter.add(province.getName());
            }
            // Restores the saved index only if the country listener has not cleared it; otherwise
            // the placeholder row is selected.
            stateSpinner.setSelection(statePosition != null ? statePosition : 0);
        } else {
            stateSpinner.setEnabled(false);
            zipEdit.setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
            adapter.add(getResources().getString(R.string.no_provinces_message));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The toolbar's up action closes at once, even from the billing form, unlike Back.
     */
    private void onNavigateUpClicked(View view) {
        finish();
    }

    /**
     * Ends the save on both success and failure. Success finishes with the result, while failure
     * logs the error and shows a toast, leaving the form editable.
     */
    private void onPaymentResult(ConnectCreditCardPaymentAddRequest request, AsyncResult<PaymentMethod> paymentMethodAsyncResult) {
        if (paymentMethodAsyncResult instanceof AsyncResult.Success) {
            endSave();
            AsyncResult.Success<PaymentMethod> success = (AsyncResult.Success<PaymentMethod>) paymentMethodAsyncResult;
            // The id returned to the caller is derived from the request, not from the returned
            // PaymentMethod.
            String paymentMethodId = viewModel.getValue().toPaymentMethod(request);
            finishWithResult(paymentMethodId, success.getData());
        } else if (paymentMethodAsyncResult instanceof AsyncResult.Failure) {
            AsyncResult.Failure<PaymentMethod> errorResponse = (AsyncResult.Failure<PaymentMethod>) paymentMethodAsyncResult;
            Logger.tag("PaymentMethods").failure(errorResponse.getError(), "Error uploading credit card");
            endSave();
            Toast.makeText(getApplicationContext(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The billing form's save button uses the same validate-then-submit path as the "save" menu
     * action.
     */
    private void onSaveClicked(View v) {
        if (validateBillingInfo()) {
            submitPaymentCard();
        }
    }

    /**
     * Clearing and requesting focus again fires onExpirationFocusChanged even when the field
     * already had focus, so every tap opens the picker.
     */
    private void onExpirationClicked(View view) {
        expirationEdit.clearFocus();
        expirationEdit.requestFocus();
    }

    /**
     * On gaining focus, the field is disabled and the keyboard hidden so the date can only be set
     * through the picker.
     */
    private void onExpirationFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            expirationEdit.setEnabled(false);
            KeyboardHelper.hideKeyboard(getBaseContext(), view);
            expirationEdit.requestFocus();
            showExpirationPicker();
        }
    }

    private void onNextClicked(View view) {
        validateAndSubmit();
    }

    /**
     * Stores the full date in the calendar, while the text shows only month and year; re-enabling
     * the field undoes the disable from the focus handler.
     */
    private void onDateSet(DatePicker datePicker, int year, int month, int day) {
        expirationCalendar.set(year, month, day);
        expirationEdit.setEnabled(true);
        expirationEdit.setText(monthYearFormat.format(expirationCalendar));
    }

    /**
     * Cancelling the picker re-enables the field without changing the date or the text.
     */
    private void onDatePickerDismissed(DialogInterface dialogInterface) {
        expirationEdit.setEnabled(true);
    }

    /**
     * Fills only fields, since no views exist yet. The position keys are read only when present,
     * so their fields stay null for "nothing saved".
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            fullName = savedState.getString(fullNameKey);
            cardNumber = savedState.getString(creditCardKey);
            expirationText = savedState.getString(expirationKey);
            try {
                // Parses the saved text back into the calendar, because submitPaymentCard reads
                // the expiry from the calendar rather than the text.
                expirationCalendar.setTime(monthYearFormat.parse(expirationText));
            } catch (ParseException e) {
                // An empty field has no expiry to restore, so the calendar keeps today's date.
            }
            storeCardChecked = savedState.getBoolean(storeCardCheckedKey);

            if (savedState.containsKey(countryKey)) {
                countryPosition = savedState.getInt(countryKey);
            }

            addressText = savedState.getString(addressKey);
            cityText = savedState.getString(cityKey);
            zipText = savedState.getString(zipKey);

            if (savedState.containsKey(stateKey)) {
                statePosition = savedState.getInt(stateKey);
            }

            // These two values are restored under the intent extra names, and onCreate may then
            // override them from the intent.
            uploadToSubscriber = savedState.getBoolean("UPLOAD_TO_SUBSCRIBER", false);
            acceptedCards = savedState.getStringArray("ACCEPTED_CARDS");

            showingBillingInfo = savedState.getBoolean(inBillingInfoKey);
        }
    }

    /**
     * Builds the launch intent. The accepted-card list comes from the configuration's credit-card
     * rules when present, or is null otherwise.
     */
    public static Intent newIntent(
            Context context,
            PaymentConfiguration paymentsConfigurationResponse,
            Boolean uploadToSubscriber
    ) {
        String[] acceptedCards = paymentsConfigurationResponse != null && paymentsConfigurationResponse.getCreditCardRules() != null
                ? paymentsConfigurationResponse.getCreditCardRules().getCreditCardTypesAccepted()
                : null;

        Intent intent = new Intent(context, AddPaymentCardActivity.class)
                .putExtra("ACCEPTED_CARDS", acceptedCards);

        // With a configuration, subscriber upload is the opposite of whether its payment methods
        // use stored cards; the uploadToSubscriber argument is used only when the configuration is
        // null.
        if (paymentsConfigurationResponse != null) {
            intent.putExtra("UPLOAD_TO_SUBSCRIBER", !POSPaymentUtils.usesStoredCards(paymentsConfigurationResponse.getPaymentMethods()));
        } else {
            intent.putExtra("UPLOAD_TO_SUBSCRIBER", uploadToSubscriber);
        }

        return intent;
    }
}
