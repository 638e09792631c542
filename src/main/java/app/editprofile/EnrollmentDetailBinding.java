/*
 * Binds an enrollment detail screen to two view models: a user model for the booking-for row, and
 * a schedule model for the title, date, time, location, staff, description and additional info.
 * Setting either model, or a change in one of the 18 observed slots, ORs a bit into one shared
 * 64-bit dirty mask under this binding's lock. executeBindings then takes and clears that mask. It
 * reads only the LiveData whose bits are set and writes only the affected views. Bit i, from 0x1
 * through 0x20000, belongs to slot i; 0x40000 and 0x80000 belong to the two models, and 0x100000
 * marks a full invalidation. The two included view-more text bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.editprofile;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.weldaza.fma.feature.book.presentation.viewmodel.ScheduleEnrollmentDetailViewModel;
import com.weldaza.fma.feature.familyaccounts.presentation.UserProfile;
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel;
import com.weldaza.fma.imaging.ImageBindings;

import adapters.ViewBindingAdapters;

/**
 * Besides binding values, this class is the click callback target. mCallback8 is built from this
 * binding with source id 1, and _internalCallbackOnClick is this class's override of the callback
 * interface.
 */
public class EnrollmentDetailBinding extends EnrollmentDetailBindingBase implements callback.EnrollmentClickListener.OnClickListener {

    /**
     * Describes the included layouts: the view in slot 13 includes two copies of the view-more
     * text layout, whose bindings land in slots 17 and 18.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their id rather than by a binding tag, each paired with the slot index it
     * occupies in the mapped array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 31 slots, indices 0 to 30, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(13, 
            new String[] {"view_more_text_view", "view_more_text_view"},
            new int[] {17, 18},
            new int[] {com.weldaza.invoke.R.layout.view_more_text_view,
                com.weldaza.invoke.R.layout.view_more_text_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldaza.invoke.R.id.enrollment_toolbar, 16);
        sViewsWithIds.put(com.weldaza.invoke.R.id.scroll_view, 19);
        sViewsWithIds.put(com.weldaza.invoke.R.id.enrollment_header, 20);
        sViewsWithIds.put(com.weldaza.invoke.R.id.enrollment_info_row, 21);
        sViewsWithIds.put(com.weldaza.invoke.R.id.time_separator, 22);
        sViewsWithIds.put(com.weldaza.invoke.R.id.divider, 23);
        sViewsWithIds.put(com.weldaza.invoke.R.id.enrollment_booking_for_user_name_view, 24);
        sViewsWithIds.put(com.weldaza.invoke.R.id.enrollment_detail_list, 25);
        sViewsWithIds.put(com.weldaza.invoke.R.id.staff_header, 26);
        sViewsWithIds.put(com.weldaza.invoke.R.id.staff_icon, 27);
        sViewsWithIds.put(com.weldaza.invoke.R.id.location_header, 28);
        sViewsWithIds.put(com.weldaza.invoke.R.id.actions, 29);
        sViewsWithIds.put(com.weldaza.invoke.R.id.primary_button, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 13 container that holds both included text layouts; executeBindings shows or hides it
     * from detailsVisible.
     */
    @NonNull
    private final ConstraintLayout mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Walks the root once through mapBindings to fill 31 slots, indexed as in sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public EnrollmentDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 18 passed to the base class is the number of observed slots, matching cases 0 to 17 in
     * onFieldChange. Each later argument casts one slot to its view type. Slot 16 becomes a
     * toolbar binding only when that view exists, and is null otherwise.
     */
    private EnrollmentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (ViewMoreTextViewBinding) bindings[18]
            , (com.google.android.material.divider.MaterialDivider) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (bindings[16] != null) ? AppToolbarBinding.bind((android.view.View) bindings[16]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (ViewMoreTextViewBinding) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags of views that receive bound values, now that mapBindings has already
        // located them.
        this.additionalInfoHeader.setTag(null);
        // Registers the included additional-info binding, and at the matching call below the
        // description binding, as children of this binding.
        setContainedBinding(this.additionalInfoText);
        this.bookingForLabel.setTag(null);
        this.bookingForUserName.setTag(null);
        this.bookingForUserRow.setTag(null);
        this.enrollmentTitle.setTag(null);
        this.enrollmentDate.setTag(null);
        this.enrollmentSubtitle.setTag(null);
        this.enrollmentTime.setTag(null);
        this.bookingForSection.setTag(null);
        this.locationName.setTag(null);
        // Slot 0 is the root container, kept only as a private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        setContainedBinding(this.descriptionText);
        this.descriptionHeader.setTag(null);
        this.staffName.setTag(null);
        this.staffRow.setTag(null);
        this.bookingForUserImage.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new callback.EnrollmentClickListener(this, 1);
        // Must come last. It sets bit 0x100000, so the first executeBindings reads every value,
        // fills the booking-for label and attaches mCallback8 to the booking-for row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        descriptionText.invalidateAll();
        additionalInfoText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (descriptionText.hasPendingBindings()) {
            return true;
        }
        if (additionalInfoText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (11 == variableId) {
                setUserViewModel((com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel) variable);
            }
            else if (1 == variableId) {
                setScheduleViewModel((com.weldaza.fma.feature.book.presentation.viewmodel.ScheduleEnrollmentDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setScheduleViewModel(@Nullable com.weldaza.fma.feature.book.presentation.viewmodel.ScheduleEnrollmentDetailViewModel ScheduleViewModel) {
        this.mScheduleViewModel = ScheduleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        descriptionText.setLifecycleOwner(lifecycleOwner);
        additionalInfoText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeSelectedUser((androidx.lifecycle.LiveData<com.weldaza.fma.feature.familyaccounts.presentation.UserProfile>) object, fieldId);
            case 2 :
                return onChangeLocationName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAdditionalInfo((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeStaffVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDescriptionText((ViewMoreTextViewBinding) object, fieldId);
            case 8 :
                return onChangeDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeStaffClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDescriptionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBookingForVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeTimeTbd((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAdditionalInfoVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeAdditionalInfoText((ViewMoreTextViewBinding) object, fieldId);
            case 16 :
                return onChangeStaffName((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 17 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which mask 0x180001 reads back to rewrite the description text. Any
     * fieldId other than 0 returns false and leaves the mask unchanged, as in every handler below.
     */
    private boolean onChangeDescription(androidx.lifecycle.LiveData<android.text.Spanned> liveDataDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, inside 0x140002, which refreshes the booking-for name and image.
     */
    private boolean onChangeSelectedUser(androidx.lifecycle.LiveData<com.weldaza.fma.feature.familyaccounts.presentation.UserProfile> liveDataSelectedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, read through mask 0x180004 to rewrite the location name.
     */
    private boolean onChangeLocationName(androidx.lifecycle.LiveData<java.lang.String> liveDataLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, read through mask 0x180008 to show or hide the slot 13 container.
     */
    private boolean onChangeDetailsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, read through mask 0x180010 to pass new text to the additional-info
     * binding.
     */
    private boolean onChangeAdditionalInfo(androidx.lifecycle.LiveData<android.text.Spanned> liveDataAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, read through mask 0x180020 for the staff row's visibility.
     */
    private boolean onChangeStaffVisible(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataStaffVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, read through mask 0x180040 to rewrite the title.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> liveDataTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the included description binding rather than a LiveData; bit 0x80 is recorded for
     * it.
     */
    private boolean onChangeDescriptionText(ViewMoreTextViewBinding descriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, read through mask 0x180100 to rewrite the date.
     */
    private boolean onChangeDate(androidx.lifecycle.LiveData<java.lang.String> liveDataDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, read through mask 0x180200 for whether the staff row is clickable.
     */
    private boolean onChangeStaffClickable(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataStaffClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which sits in 0x182400. A new time therefore re-runs the
     * to-be-decided check first, and that check decides whether the time itself is read.
     */
    private boolean onChangeTime(androidx.lifecycle.LiveData<java.lang.String> liveDataTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, read through mask 0x180800 for the visibility of both the
     * description header and its body.
     */
    private boolean onChangeDescriptionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataDescriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, inside 0x141000, which rewrites the booking-for section's
     * visibility.
     */
    private boolean onChangeBookingForVisible(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataBookingForVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, inside 0x182400, so the time text is rewritten as either the
     * placeholder or the real time.
     */
    private boolean onChangeTimeTbd(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataTimeTbd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, read through mask 0x184000 for the additional-info header and body
     * visibility.
     */
    private boolean onChangeAdditionalInfoVisible(androidx.lifecycle.LiveData<java.lang.Boolean> liveDataAdditionalInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the included additional-info binding rather than a LiveData; bit 0x8000 is
     * recorded for it.
     */
    private boolean onChangeAdditionalInfoText(ViewMoreTextViewBinding additionalInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, read through mask 0x190000 to rewrite the staff name.
     */
    private boolean onChangeStaffName(androidx.lifecycle.LiveData<android.text.Spanned> liveDataStaffName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000, read through mask 0x1a0000 to rewrite the subtitle.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> liveDataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores sourceId. It reads mUserViewModel once into a local, so a concurrent
     * setUserViewModel cannot swap it to null between the check and the call. With no user model
     * set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userViewModel
        com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel userViewModel = mUserViewModel;
        // userViewModel != null
        boolean userViewModelJavaLangObjectNull = false;

        userViewModelJavaLangObjectNull = (userViewModel) != (null);
        if (userViewModelJavaLangObjectNull) {

            userViewModel.onBookingForUserClick();
        }
    }

    /**
     * Copies and zeroes the mask under the lock, so changes that arrive during this pass set fresh
     * bits for a later pass instead of being lost. Each read block tests its own slot bit together
     * with its model's bit and 0x100000. It then reads the LiveData and re-registers it in the
     * same slot. The write blocks below test the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once, so the whole pass uses the same pair even if a setter runs
        // concurrently.
        UserViewModel userViewModel = mUserViewModel;
        ScheduleEnrollmentDetailViewModel scheduleViewModel = mScheduleViewModel;
        // These defaults survive only for blocks that are skipped, and the same masks also skip
        // the matching writes, so a default is never written to a view.
        String selectedUserName = null;
        String selectedUserImageUrl = null;
        String selectedUserInitials = null;
        Boolean bookingForVisible = null;
        Spanned descriptionValue = null;
        String locationNameValue = null;
        int detailsVisibility = 0;
        Spanned additionalInfoValue = null;
        int staffVisibility = 0;
        String titleValue = null;
        String dateValue = null;
        boolean staffClickable = false;
        int descriptionVisibility = 0;
        boolean timeTbd = false;
        int additionalInfoVisibility = 0;
        Spanned staffNameValue = null;
        String subtitleValue = null;
        String timeValue = null;

        // 0x141002 is the union of the two user-model masks. This one test skips both reads when
        // neither the model, the selected user nor the booking-for visibility changed.
        if ((dirtyFlags & 0x141002L) != 0) {
            if ((dirtyFlags & 0x140002L) != 0) {
                LiveData<UserProfile> selectedUser = null;
                if (userViewModel != null) {
                    // read userViewModel.selectedUser
                    selectedUser = userViewModel.getSelectedUser();
                }
                // Re-registering slot 1 on every pass keeps the observer on whichever LiveData the
                // current model returns, so its later changes arrive as onFieldChange case 1.
                updateLiveDataRegistration(1, selectedUser);
                UserProfile selectedUserProfile = null;
                if (selectedUser != null) {
                    selectedUserProfile = selectedUser.getValue();
                }
                // Name, image URL and initials all come from one profile snapshot; a missing
                // profile leaves all three null.
                if (selectedUserProfile != null) {
                    selectedUserName = selectedUserProfile.getName();
                    selectedUserImageUrl = selectedUserProfile.getImageUrl();
                    selectedUserInitials = selectedUserProfile.getInitials();
                }
            }
            if ((dirtyFlags & 0x141000L) != 0) {
                LiveData<Boolean> bookingForVisibleLiveData = null;
                if (userViewModel != null) {
                    // read userViewModel.bookingForVisible
                    bookingForVisibleLiveData = userViewModel.getBookingForVisible();
                }
                updateLiveDataRegistration(12, bookingForVisibleLiveData);
                if (bookingForVisibleLiveData != null) {
                    bookingForVisible = bookingForVisibleLiveData.getValue();
                }
            }
        }
        // 0x1b6f7d is the union of every schedule mask: bits 0x80000 and 0x100000 plus slots 0, 2
        // to 6, 8 to 11, 13, 14, 16 and 17.
        if ((dirtyFlags & 0x1b6f7dL) != 0) {
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<Spanned> description = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.description
                    description = scheduleViewModel.getDescription();
                }
                updateLiveDataRegistration(0, description);
                if (description != null) {
                    descriptionValue = description.getValue();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<String> locationName = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.locationName
                    locationName = scheduleViewModel.getLocationName();
                }
                updateLiveDataRegistration(2, locationName);
                if (locationName != null) {
                    locationNameValue = locationName.getValue();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<Boolean> detailsVisible = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.detailsVisible
                    detailsVisible = scheduleViewModel.getDetailsVisible();
                }
                updateLiveDataRegistration(3, detailsVisible);
                // safeUnbox turns a null LiveData or a null value into false, so the container is
                // GONE unless the value is true.
                boolean detailsVisibleValue = ViewDataBinding.safeUnbox(detailsVisible != null ? detailsVisible.getValue() : null);
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (detailsVisibleValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                detailsVisibility = ((detailsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Spanned> additionalInfo = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.additionalInfo
                    additionalInfo = scheduleViewModel.getAdditionalInfo();
                }
                updateLiveDataRegistration(4, additionalInfo);
                if (additionalInfo != null) {
                    additionalInfoValue = additionalInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<Boolean> staffVisible = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.staffVisible
                    staffVisible = scheduleViewModel.getStaffVisible();
                }
                updateLiveDataRegistration(5, staffVisible);
                boolean staffVisibleValue = ViewDataBinding.safeUnbox(staffVisible != null ? staffVisible.getValue() : null);
                if ((dirtyFlags & 0x180020L) != 0) {
                    if (staffVisibleValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                staffVisibility = ((staffVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<String> title = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.title
                    title = scheduleViewModel.getTitle();
                }
                updateLiveDataRegistration(6, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> date = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.date
                    date = scheduleViewModel.getDate();
                }
                updateLiveDataRegistration(8, date);
                if (date != null) {
                    dateValue = date.getValue();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Boolean> staffClickableLiveData = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.staffClickable
                    staffClickableLiveData = scheduleViewModel.getStaffClickable();
                }
                updateLiveDataRegistration(9, staffClickableLiveData);
                // As with the visibility flags, a null LiveData or a null value yields false,
                // which makes the staff row not clickable.
                staffClickable = ViewDataBinding.safeUnbox(staffClickableLiveData != null ? staffClickableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<Boolean> descriptionVisible = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.descriptionVisible
                    descriptionVisible = scheduleViewModel.getDescriptionVisible();
                }
                updateLiveDataRegistration(11, descriptionVisible);
                boolean descriptionVisibleValue = ViewDataBinding.safeUnbox(descriptionVisible != null ? descriptionVisible.getValue() : null);
                if ((dirtyFlags & 0x180800L) != 0) {
                    if (descriptionVisibleValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                descriptionVisibility = ((descriptionVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x182400 includes slot 10 as well as slot 13. A change to either the time or
            // the to-be-decided flag re-reads the flag before anything else.
            if ((dirtyFlags & 0x182400L) != 0) {
                LiveData<Boolean> timeTbdLiveData = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.timeTbd
                    timeTbdLiveData = scheduleViewModel.getTimeTbd();
                }
                updateLiveDataRegistration(13, timeTbdLiveData);
                timeTbd = ViewDataBinding.safeUnbox(timeTbdLiveData != null ? timeTbdLiveData.getValue() : null);
                // The chosen bit is added only to the local copy. It steers the rest of this pass
                // and never reaches mDirtyFlags.
                if ((dirtyFlags & 0x182400L) != 0) {
                    // 0x20000000L marks that the actual time has to be read
                    if (timeTbd) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<Boolean> additionalInfoVisible = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.additionalInfoVisible
                    additionalInfoVisible = scheduleViewModel.getAdditionalInfoVisible();
                }
                updateLiveDataRegistration(14, additionalInfoVisible);
                boolean additionalInfoVisibleValue = ViewDataBinding.safeUnbox(additionalInfoVisible != null ? additionalInfoVisible.getValue() : null);
                if ((dirtyFlags & 0x184000L) != 0) {
                    if (additionalInfoVisibleValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                additionalInfoVisibility = ((additionalInfoVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<Spanned> staffName = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.staffName
                    staffName = scheduleViewModel.getStaffName();
                }
                updateLiveDataRegistration(16, staffName);
                if (staffName != null) {
                    staffNameValue = staffName.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> subtitle = null;
                if (scheduleViewModel != null) {
                    // read scheduleViewModel.subtitle
                    subtitle = scheduleViewModel.getSubtitle();
                }
                updateLiveDataRegistration(17, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                }
            }
        }
        // Reached only when the to-be-decided flag was read as false in this pass. When it is
        // true, the time LiveData is neither read nor re-registered here.
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData<String> time = null;
            if (scheduleViewModel != null) {
                // read scheduleViewModel.time
                time = scheduleViewModel.getTime();
            }
            updateLiveDataRegistration(10, time);
            if (time != null) {
                timeValue = time.getValue();
            }
        }
        // Example: with timeTbd true and a time change (bit 0x400), timeFlags is nonzero, the read
        // above is skipped, and the placeholder string becomes timeValue. With timeTbd false,
        // timeValue is the time LiveData's own value.
        long timeFlags = dirtyFlags & 0x182400L;
        if (timeFlags != 0) {
            // a time still to be decided shows a placeholder text instead
            if (timeTbd) {
                timeValue = getRoot().getContext().getString(com.weldaza.invoke.R.string.enrollment_time_tbd);
            }
        }
        else {
            // Nothing is written to enrollmentTime in this case, because that write tests the same
            // timeFlags.
            timeValue = null;
        }

        // The header and its included body share one visibility value, so additional info shows or
        // hides as a unit; the description pair below works the same way.
        if ((dirtyFlags & 0x184000L) != 0) {
            // api target 1

            this.additionalInfoHeader.setVisibility(additionalInfoVisibility);
            this.additionalInfoText.getRoot().setVisibility(additionalInfoVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // api target 1

            this.additionalInfoText.setText(additionalInfoValue);
        }
        // Only a full invalidation reaches this block. The label's format string gets an empty
        // argument, and the booking-for row's click listener is attached here.
        if ((dirtyFlags & 0x100000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.bookingForLabel, getRoot().getContext().getString(com.weldaza.invoke.R.string.booking_for_user, ""));
            this.bookingForUserRow.setOnClickListener(mCallback8);
        }
        // Uses the same mask as the read block, so the name and the image always come from the
        // profile snapshot read in this pass.
        if ((dirtyFlags & 0x140002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.bookingForUserName, selectedUserName);
            ImageBindings.loadImage(this.bookingForUserImage, selectedUserImageUrl, selectedUserInitials, "profileInitials", null, null);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.enrollmentTitle, titleValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.enrollmentDate, dateValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.enrollmentSubtitle, subtitleValue);
        }
        // Reuses the saved timeFlags, matching the branch that chose between the placeholder and
        // the real time.
        if (timeFlags != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.enrollmentTime, timeValue);
        }
        // Passes the boxed value read above, which stays null when the model or its LiveData is
        // absent.
        if ((dirtyFlags & 0x141000L) != 0) {
            // api target 1

            ViewBindingAdapters.setVisible(this.bookingForSection, bookingForVisible);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.locationName, locationNameValue);
        }
        // Shows or hides the whole slot 13 container, including both included text layouts inside
        // it.
        if ((dirtyFlags & 0x180008L) != 0) {
            // api target 1

            this.mboundView13.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // api target 1

            this.descriptionText.getRoot().setVisibility(descriptionVisibility);
            this.descriptionHeader.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // api target 1

            this.descriptionText.setText(descriptionValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.staffName, staffNameValue);
        }
        // Clickability and visibility of the staff row come from separate slots, 9 and 5, and are
        // written independently of each other.
        if ((dirtyFlags & 0x180200L) != 0) {
            // api target 1

            this.staffRow.setClickable(staffClickable);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // api target 1

            this.staffRow.setVisibility(staffVisibility);
        }
        // Runs after this pass has handed texts and visibilities to the two included bindings, so
        // their pending work is applied within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(descriptionText);
        androidx.databinding.ViewDataBinding.executeBindingsOn(additionalInfoText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
