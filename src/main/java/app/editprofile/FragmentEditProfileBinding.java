/*
 * Holds typed references to the views of the edit-profile layout, so callers can reach each field,
 * header and checkbox without doing their own id lookups. A caller either inflates the layout with
 * inflate, which hands the new root to bind, or calls bind directly on a view tree that already
 * exists. bind looks up each required view by id in a fixed order and, only when all are found,
 * passes them to the private constructor, which stores them in final fields. Four of them (the
 * toolbar, call location, empty and loading overlay includes) are first wrapped in their own
 * binding types. If a view is missing, the search stops at the first absent id and bind throws, so
 * a built instance never holds a null field.
 */
package app.editprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.fma.feature.profile.NoInputAutocompleteTextView;
import com.weldaza.invoke.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so getRoot is the one member the interface requires; every other access
 * goes through the public final fields, which are set once in the constructor and never
 * reassigned.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and exposed only through getRoot;
   * editProfileRoot below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoHeader;

  /**
   * A nested binding built by AppToolbarBinding.bind from the included toolbar view, so the
   * toolbar's own children are reached through this object rather than through fields here.
   */
  @NonNull
  public final AppToolbarBinding appToolbar;

  /**
   * Text fields come in pairs: the editable TextInputEditText and the TextInputLayout around it,
   * which owns the hint and error display, so errors are set on the layout field and text is read
   * from the input field.
   */
  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayLayout;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so those views are shown or hidden together with one call.
   */
  @NonNull
  public final Group callLocationGroup;

  /**
   * Nested binding wrapping the included call-location layout; its children are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final CallLocationLayoutBinding callLocationLayout;

  @NonNull
  public final View callLocationTopGutter;

  @NonNull
  public final TextInputEditText cellPhoneInput;

  @NonNull
  public final TextInputLayout cellPhoneLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextView contactInfoHeader;

  /**
   * Typed as AutoCompleteTextView to match the layout; since that class extends EditText, its text
   * is read the same way as the other inputs.
   */
  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final ImageView editOpenIcon;

  /**
   * The form container beneath the root; unlike editProfileRoot it is found by an id lookup and
   * can fail that lookup.
   */
  @NonNull
  public final ConstraintLayout editProfileForm;

  /**
   * Refers to the same ConstraintLayout as rootView; bind obtains it by casting the root instead
   * of searching, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout editProfileRoot;

  @NonNull
  public final MaterialCheckBox emailOptInCheckbox;

  @NonNull
  public final TextInputLayout emailOptInLayout;

  @NonNull
  public final TextInputEditText emergencyContactEmailInput;

  @NonNull
  public final TextInputLayout emergencyContactEmailLayout;

  @NonNull
  public final TextView emergencyContactInfoHeader;

  @NonNull
  public final TextInputEditText emergencyContactNameInput;

  @NonNull
  public final TextInputLayout emergencyContactNameLayout;

  @NonNull
  public final TextInputEditText emergencyContactPhoneInput;

  @NonNull
  public final TextInputLayout emergencyContactPhoneLayout;

  @NonNull
  public final TextInputEditText emergencyContactRelationshipInput;

  @NonNull
  public final TextInputLayout emergencyContactRelationshipLayout;

  /**
   * Nested binding for the included empty-state layout, wrapped the same way as appToolbar.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  /**
   * A ConstraintLayout Flow, a virtual helper that arranges the views it references; it draws
   * nothing itself but must still exist in the tree for bind to succeed.
   */
  @NonNull
  public final Flow formFieldsFlow;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final NoInputAutocompleteTextView genderInput;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final TextInputEditText homePhoneInput;

  @NonNull
  public final TextInputLayout homePhoneLayout;

  @NonNull
  public final MaterialCheckBox liabilityWaiverCheckbox;

  @NonNull
  public final TextInputLayout liabilityWaiverLayout;

  @NonNull
  public final TextView liabilityWaiverMessage;

  /**
   * Nested binding for the included loading overlay, wrapped the same way as appToolbar.
   */
  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  @NonNull
  public final TextInputEditText middleNameInput;

  @NonNull
  public final TextInputLayout middleNameLayout;

  /**
   * A ConstraintLayout Layer, a helper that can apply a shared background, rotation, scale or
   * translation across the views it references.
   */
  @NonNull
  public final Layer mindbodyAccountBackground;

  @NonNull
  public final TextView mindbodyAccountEditButton;

  @NonNull
  public final TextView mindbodyAccountHeader;

  /**
   * A Barrier, whose position follows the furthest edge of its referenced views on one side, so
   * views constrained to it move when any of those views grows.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final Button privacyPolicyLink;

  @NonNull
  public final NoInputAutocompleteTextView referredByInput;

  @NonNull
  public final TextInputLayout referredByLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText streetAddressInput;

  @NonNull
  public final TextInputLayout streetAddressLayout;

  /**
   * A second visibility Group; like callLocationGroup, it toggles its referenced views as a unit.
   */
  @NonNull
  public final Group userAccountGroup;

  @NonNull
  public final TextView userEmailAddress;

  @NonNull
  public final TextInputEditText workPhoneInput;

  @NonNull
  public final TextInputLayout workPhoneLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked each argument for null; the constructor copies the references into final fields and
   * does no checks of its own.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoHeader, @NonNull AppToolbarBinding appToolbar,
      @NonNull TextInputEditText birthdayInput, @NonNull TextInputLayout birthdayLayout,
      @NonNull Group callLocationGroup, @NonNull CallLocationLayoutBinding callLocationLayout,
      @NonNull View callLocationTopGutter, @NonNull TextInputEditText cellPhoneInput,
      @NonNull TextInputLayout cellPhoneLayout, @NonNull TextInputEditText cityInput,
      @NonNull TextInputLayout cityLayout, @NonNull TextView contactInfoHeader,
      @NonNull AutoCompleteTextView countryInput, @NonNull TextInputLayout countryLayout,
      @NonNull ImageView editOpenIcon, @NonNull ConstraintLayout editProfileForm,
      @NonNull ConstraintLayout editProfileRoot, @NonNull MaterialCheckBox emailOptInCheckbox,
      @NonNull TextInputLayout emailOptInLayout,
      @NonNull TextInputEditText emergencyContactEmailInput,
      @NonNull TextInputLayout emergencyContactEmailLayout,
      @NonNull TextView emergencyContactInfoHeader,
      @NonNull TextInputEditText emergencyContactNameInput,
      @NonNull TextInputLayout emergencyContactNameLayout,
      @NonNull TextInputEditText emergencyContactPhoneInput,
      @NonNull TextInputLayout emergencyContactPhoneLayout,
      @NonNull TextInputEditText emergencyContactRelationshipInput,
      @NonNull TextInputLayout emergencyContactRelationshipLayout,
      @NonNull EmptyLayoutBinding emptyLayout, @NonNull Flow formFieldsFlow,
      @NonNull TextView fullName, @NonNull NoInputAutocompleteTextView genderInput,
      @NonNull TextInputLayout genderLayout, @NonNull TextInputEditText homePhoneInput,
      @NonNull TextInputLayout homePhoneLayout, @NonNull MaterialCheckBox liabilityWaiverCheckbox,
      @NonNull TextInputLayout liabilityWaiverLayout, @NonNull TextView liabilityWaiverMessage,
      @NonNull LoadingOverlayBinding loadingOverlay, @NonNull TextInputEditText middleNameInput,
      @NonNull TextInputLayout middleNameLayout, @NonNull Layer mindbodyAccountBackground,
      @NonNull TextView mindbodyAccountEditButton, @NonNull TextView mindbodyAccountHeader,
      @NonNull Barrier nameBarrier, @NonNull TextInputEditText postalCodeInput,
      @NonNull TextInputLayout postalCodeLayout, @NonNull Button privacyPolicyLink,
      @NonNull NoInputAutocompleteTextView referredByInput,
      @NonNull TextInputLayout referredByLayout, @NonNull ScrollView scrollView,
      @NonNull AutoCompleteTextView stateInput, @NonNull TextInputLayout stateLayout,
      @NonNull TextInputEditText streetAddressInput,
      @NonNull TextInputLayout streetAddressLayout, @NonNull Group userAccountGroup,
      @NonNull TextView userEmailAddress, @NonNull TextInputEditText workPhoneInput,
      @NonNull TextInputLayout workPhoneLayout) {
    // Parameters are positional and many share a type, so swapping two same-typed arguments in the
    // call inside bind would still compile but would store the wrong views in these fields.
    this.rootView = rootView;
    this.additionalInfoHeader = additionalInfoHeader;
    this.appToolbar = appToolbar;
    this.birthdayInput = birthdayInput;
    this.birthdayLayout = birthdayLayout;
    this.callLocationGroup = callLocationGroup;
    this.callLocationLayout = callLocationLayout;
    this.callLocationTopGutter = callLocationTopGutter;
    this.cellPhoneInput = cellPhoneInput;
    this.cellPhoneLayout = cellPhoneLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.contactInfoHeader = contactInfoHeader;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.editOpenIcon = editOpenIcon;
    this.editProfileForm = editProfileForm;
    this.editProfileRoot = editProfileRoot;
    this.emailOptInCheckbox = emailOptInCheckbox;
    this.emailOptInLayout = emailOptInLayout;
    this.emergencyContactEmailInput = emergencyContactEmailInput;
    this.emergencyContactEmailLayout = emergencyContactEmailLayout;
    this.emergencyContactInfoHeader = emergencyContactInfoHeader;
    this.emergencyContactNameInput = emergencyContactNameInput;
    this.emergencyContactNameLayout = emergencyContactNameLayout;
    this.emergencyContactPhoneInput = emergencyContactPhoneInput;
    this.emergencyContactPhoneLayout = emergencyContactPhoneLayout;
    this.emergencyContactRelationshipInput = emergencyContactRelationshipInput;
    this.emergencyContactRelationshipLayout = emergencyContactRelationshipLayout;
    this.emptyLayout = emptyLayout;
    this.formFieldsFlow = formFieldsFlow;
    this.fullName = fullName;
    this.genderInput = genderInput;
    this.genderLayout = genderLayout;
    this.homePhoneInput = homePhoneInput;
    this.homePhoneLayout = homePhoneLayout;
    this.liabilityWaiverCheckbox = liabilityWaiverCheckbox;
    this.liabilityWaiverLayout = liabilityWaiverLayout;
    this.liabilityWaiverMessage = liabilityWaiverMessage;
    this.loadingOverlay = loadingOverlay;
    this.middleNameInput = middleNameInput;
    this.middleNameLayout = middleNameLayout;
    this.mindbodyAccountBackground = mindbodyAccountBackground;
    this.mindbodyAccountEditButton = mindbodyAccountEditButton;
    this.mindbodyAccountHeader = mindbodyAccountHeader;
    this.nameBarrier = nameBarrier;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeLayout = postalCodeLayout;
    this.privacyPolicyLink = privacyPolicyLink;
    this.referredByInput = referredByInput;
    this.referredByLayout = referredByLayout;
    this.scrollView = scrollView;
    this.stateInput = stateInput;
    this.stateLayout = stateLayout;
    this.streetAddressInput = streetAddressInput;
    this.streetAddressLayout = streetAddressLayout;
    this.userAccountGroup = userAccountGroup;
    this.userEmailAddress = userEmailAddress;
    this.workPhoneInput = workPhoneInput;
    this.workPhoneLayout = workPhoneLayout;
  }

  /**
   * Returns the root captured at bind time; repeated calls return the same object, which is also
   * the one held in editProfileRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_edit_profile and binds it in one step. When attachToParent is true, parent
   * is dereferenced, so it must then be non-null; when false, parent may be null and the returned
   * root stays detached for the caller to attach.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because inflating with true
    // would return the parent rather than the layout's root, and bind needs that root. Passing
    // parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attachment is done by hand after inflation so that root stays the inflated layout; addView
    // places it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a required id that the layout lacks surfaces here as the
    // exception bind throws.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree whose root must be a ConstraintLayout. Lookups run
   * in a fixed order and stop at the first missing view, so only that id is reported; fixing it
   * may reveal another missing view on the next run.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, where id still
    // holds the value that just failed. Reaching the end of the block means every view was found,
    // and the method returns from inside it.
    missingId: {
      id = R.id.additionalInfoHeader;
      // findChildViewById is generic and infers its return type from this local's declared type,
      // so a view with the right id but a different class fails with ClassCastException instead of
      // taking the missing-view path.
      TextView additionalInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoHeader == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views and only then wrapped, so a missing
      // include is reported under its own id before any wrapping is attempted.
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The wrapping call runs right after the null check, inside the block; a failure inside
      // AppToolbarBinding.bind propagates from that call rather than through the missing-id path
      // here.
      AppToolbarBinding binding_appToolbar = AppToolbarBinding.bind(appToolbar);

      id = R.id.birthdayInput;
      TextInputEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      // Helpers such as Group, Flow, Layer and Barrier are Views in the tree, so they are found
      // and checked exactly like visible widgets; a layout that drops one fails bind here.
      id = R.id.callLocationGroup;
      Group callLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (callLocationGroup == null) {
        break missingId;
      }

      id = R.id.callLocationLayout;
      View callLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLocationLayout == null) {
        break missingId;
      }
      // Same include pattern as appToolbar: look up the plain View, check it, then wrap it in its
      // own binding.
      CallLocationLayoutBinding binding_callLocationLayout = CallLocationLayoutBinding.bind(callLocationLayout);

      id = R.id.callLocationTopGutter;
      View callLocationTopGutter = ViewBindings.findChildViewById(rootView, id);
      if (callLocationTopGutter == null) {
        break missingId;
      }

      id = R.id.cellPhoneInput;
      TextInputEditText cellPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneInput == null) {
        break missingId;
      }

      id = R.id.cellPhoneLayout;
      TextInputLayout cellPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneLayout == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.contactInfoHeader;
      TextView contactInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = R.id.countryInput;
      AutoCompleteTextView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.editOpenIcon;
      ImageView editOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (editOpenIcon == null) {
        break missingId;
      }

      id = R.id.editProfileForm;
      ConstraintLayout editProfileForm = ViewBindings.findChildViewById(rootView, id);
      if (editProfileForm == null) {
        break missingId;
      }

      // The root is not searched for, because it is the view passed in; it is cast directly. If
      // rootView is not a ConstraintLayout, this cast throws ClassCastException, and it is reached
      // only after every lookup above has succeeded.
      ConstraintLayout editProfileRoot = (ConstraintLayout) rootView;

      id = R.id.emailOptInCheckbox;
      MaterialCheckBox emailOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.emailOptInLayout;
      TextInputLayout emailOptInLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailOptInLayout == null) {
        break missingId;
      }

      id = R.id.emergencyContactEmailInput;
      TextInputEditText emergencyContactEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactEmailInput == null) {
        break missingId;
      }

      id = R.id.emergencyContactEmailLayout;
      TextInputLayout emergencyContactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactEmailLayout == null) {
        break missingId;
      }

      id = R.id.emergencyContactInfoHeader;
      TextView emergencyContactInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactInfoHeader == null) {
        break missingId;
      }

      id = R.id.emergencyContactNameInput;
      TextInputEditText emergencyContactNameInput = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactNameInput == null) {
        break missingId;
      }

      id = R.id.emergencyContactNameLayout;
      TextInputLayout emergencyContactNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactNameLayout == null) {
        break missingId;
      }

      id = R.id.emergencyContactPhoneInput;
      TextInputEditText emergencyContactPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhoneInput == null) {
        break missingId;
      }

      id = R.id.emergencyContactPhoneLayout;
      TextInputLayout emergencyContactPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhoneLayout == null) {
        break missingId;
      }

      id = R.id.emergencyContactRelationshipInput;
      TextInputEditText emergencyContactRelationshipInput = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactRelationshipInput == null) {
        break missingId;
      }

      id = R.id.emergencyContactRelationshipLayout;
      TextInputLayout emergencyContactRelationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactRelationshipLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Same include pattern as appToolbar, applied to the empty-state layout.
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.formFieldsFlow;
      Flow formFieldsFlow = ViewBindings.findChildViewById(rootView, id);
      if (formFieldsFlow == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.genderInput;
      // The custom NoInputAutocompleteTextView is looked up like the stock widgets; its declared
      // type here only sets the cast target.
      NoInputAutocompleteTextView genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.homePhoneInput;
      TextInputEditText homePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneInput == null) {
        break missingId;
      }

      id = R.id.homePhoneLayout;
      TextInputLayout homePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneLayout == null) {
        break missingId;
      }

      id = R.id.liabilityWaiverCheckbox;
      MaterialCheckBox liabilityWaiverCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (liabilityWaiverCheckbox == null) {
        break missingId;
      }

      id = R.id.liabilityWaiverLayout;
      TextInputLayout liabilityWaiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (liabilityWaiverLayout == null) {
        break missingId;
      }

      id = R.id.liabilityWaiverMessage;
      TextView liabilityWaiverMessage = ViewBindings.findChildViewById(rootView, id);
      if (liabilityWaiverMessage == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // Same include pattern as appToolbar, applied to the loading overlay.
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      id = R.id.middleNameInput;
      TextInputEditText middleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInput == null) {
        break missingId;
      }

      id = R.id.middleNameLayout;
      TextInputLayout middleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = R.id.mindbodyAccountBackground;
      Layer mindbodyAccountBackground = ViewBindings.findChildViewById(rootView, id);
      if (mindbodyAccountBackground == null) {
        break missingId;
      }

      id = R.id.mindbodyAccountEditButton;
      TextView mindbodyAccountEditButton = ViewBindings.findChildViewById(rootView, id);
      if (mindbodyAccountEditButton == null) {
        break missingId;
      }

      id = R.id.mindbodyAccountHeader;
      TextView mindbodyAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (mindbodyAccountHeader == null) {
        break missingId;
      }

      id = R.id.nameBarrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.postalCodeInput;
      TextInputEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.postalCodeLayout;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      Button privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.referredByInput;
      NoInputAutocompleteTextView referredByInput = ViewBindings.findChildViewById(rootView, id);
      if (referredByInput == null) {
        break missingId;
      }

      id = R.id.referredByLayout;
      TextInputLayout referredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (referredByLayout == null) {
        break missingId;
      }

      id = androidx.transition.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateInput;
      AutoCompleteTextView stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.streetAddressInput;
      TextInputEditText streetAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInput == null) {
        break missingId;
      }

      id = R.id.streetAddressLayout;
      TextInputLayout streetAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLayout == null) {
        break missingId;
      }

      id = R.id.userAccountGroup;
      Group userAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (userAccountGroup == null) {
        break missingId;
      }

      id = R.id.userEmailAddress;
      TextView userEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (userEmailAddress == null) {
        break missingId;
      }

      id = R.id.workPhoneInput;
      TextInputEditText workPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneInput == null) {
        break missingId;
      }

      // Last lookup in the chain; once it passes, control falls through to the constructor call
      // below and the code after the block is skipped.
      id = R.id.workPhoneLayout;
      TextInputLayout workPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is passed twice, once as the
      // private root and once as editProfileRoot, so both fields refer to the same view.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, additionalInfoHeader,
          binding_appToolbar, birthdayInput, birthdayLayout, callLocationGroup,
          binding_callLocationLayout, callLocationTopGutter, cellPhoneInput, cellPhoneLayout,
          cityInput, cityLayout, contactInfoHeader, countryInput, countryLayout, editOpenIcon,
          editProfileForm, editProfileRoot, emailOptInCheckbox, emailOptInLayout,
          emergencyContactEmailInput, emergencyContactEmailLayout, emergencyContactInfoHeader,
          emergencyContactNameInput, emergencyContactNameLayout, emergencyContactPhoneInput,
          emergencyContactPhoneLayout, emergencyContactRelationshipInput,
          emergencyContactRelationshipLayout, binding_emptyLayout, formFieldsFlow, fullName,
          genderInput, genderLayout, homePhoneInput, homePhoneLayout, liabilityWaiverCheckbox,
          liabilityWaiverLayout, liabilityWaiverMessage, binding_loadingOverlay, middleNameInput,
          middleNameLayout, mindbodyAccountBackground, mindbodyAccountEditButton,
          mindbodyAccountHeader, nameBarrier, postalCodeInput, postalCodeLayout, privacyPolicyLink,
          referredByInput, referredByLayout, scrollView, stateInput, stateLayout, streetAddressInput,
          streetAddressLayout, userAccountGroup, userEmailAddress, workPhoneInput, workPhoneLayout);
    }
    // Reached only by a break, with id set to the failed lookup. Example: if the layout lacks
    // postalCodeLayout, every lookup through postalCodeInput succeeds, id is set to
    // R.id.postalCodeLayout, the lookup returns null and the break lands here; getResourceName
    // then turns the id into its full name of the form package:id/postalCodeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and the message carries the
    // readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
