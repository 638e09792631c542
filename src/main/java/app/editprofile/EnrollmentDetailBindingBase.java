/*
 * Declares every view of the enrollment detail layout as a public final field, plus the two view
 * model variables, and leaves wiring the models to the views to the concrete binding. The
 * constructor takes the views already found, in a fixed order, and assigns each once. Callers hand
 * in view models through the abstract setters, and the subclass keeps them in the protected
 * fields.
 */
package app.editprofile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.weldaza.fma.feature.book.presentation.viewmodel.ScheduleEnrollmentDetailViewModel;
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel;

/**
 * Views and variables of R.layout.enrollment_detail; EnrollmentDetailBinding binds them.
 */
public abstract class EnrollmentDetailBindingBase extends ViewDataBinding {
    @NonNull public final FrameLayout actions;
    @NonNull public final TextView additionalInfoHeader;
    /**
     * Included layouts are held as their bindings. additionalInfoText and descriptionText are
     * ViewMoreTextViewBinding, whose setText takes Spanned like the view model's description and
     * additionalInfo.
     */
    @NonNull public final ViewMoreTextViewBinding additionalInfoText;
    @NonNull public final MaterialDivider divider;
    @NonNull public final TextView bookingForLabel;
    @NonNull public final LinearLayout enrollmentBookingForUserNameView;
    @NonNull public final TextView bookingForUserName;
    @NonNull public final ConstraintLayout bookingForUserRow;
    @NonNull public final TextView enrollmentTitle;
    @NonNull public final TextView enrollmentDate;
    @NonNull public final LinearLayout enrollmentDetailList;
    @NonNull public final ConstraintLayout enrollmentHeader;
    @NonNull public final ConstraintLayout enrollmentInfoRow;
    @NonNull public final TextView enrollmentSubtitle;
    @NonNull public final TextView enrollmentTime;
    /**
     * The toolbar include is an AppToolbarBinding; its Toolbar is reached through
     * enrollmentToolbar.toolbar.
     */
    @NonNull public final AppToolbarBinding enrollmentToolbar;
    @NonNull public final ConstraintLayout bookingForSection;
    @NonNull public final TextView locationHeader;
    @NonNull public final TextView locationName;
    @NonNull public final ViewMoreTextViewBinding descriptionText;
    @NonNull public final TextView descriptionHeader;
    @NonNull public final MaterialButton primaryButton;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView staffHeader;
    @NonNull public final ImageView staffIcon;
    @NonNull public final TextView staffName;
    @NonNull public final ConstraintLayout staffRow;
    @NonNull public final TextView timeSeparator;
    /**
     * bookingForUserImage comes last in the constructor although it sits with the booking-for
     * views; keep that order when adding fields.
     */
    @NonNull public final ImageView bookingForUserImage;

    /**
     * Both view models are nullable and stay null until the setters are called.
     */
    @Nullable protected UserViewModel mUserViewModel;
    @Nullable protected ScheduleEnrollmentDetailViewModel mScheduleViewModel;

    /**
     * Parameters are positional and many share a type, such as TextView, so a subclass that passes
     * two of them in swapped order still compiles but shows data in the wrong views.
     */
    protected EnrollmentDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout actions
        , TextView additionalInfoHeader
        , ViewMoreTextViewBinding additionalInfoText
        , MaterialDivider divider
        , TextView bookingForLabel
        , LinearLayout enrollmentBookingForUserNameView
        , TextView bookingForUserName
        , ConstraintLayout bookingForUserRow
        , TextView enrollmentTitle
        , TextView enrollmentDate
        , LinearLayout enrollmentDetailList
        , ConstraintLayout enrollmentHeader
        , ConstraintLayout enrollmentInfoRow
        , TextView enrollmentSubtitle
        , TextView enrollmentTime
        , AppToolbarBinding enrollmentToolbar
        , ConstraintLayout bookingForSection
        , TextView locationHeader
        , TextView locationName
        , ViewMoreTextViewBinding descriptionText
        , TextView descriptionHeader
        , MaterialButton primaryButton
        , ScrollView scrollView
        , TextView staffHeader
        , ImageView staffIcon
        , TextView staffName
        , ConstraintLayout staffRow
        , TextView timeSeparator
        , ImageView bookingForUserImage
        ) {
        // localFieldCount tells the data binding base how many observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.actions = actions;
        this.additionalInfoHeader = additionalInfoHeader;
        this.additionalInfoText = additionalInfoText;
        this.divider = divider;
        this.bookingForLabel = bookingForLabel;
        this.enrollmentBookingForUserNameView = enrollmentBookingForUserNameView;
        this.bookingForUserName = bookingForUserName;
        this.bookingForUserRow = bookingForUserRow;
        this.enrollmentTitle = enrollmentTitle;
        this.enrollmentDate = enrollmentDate;
        this.enrollmentDetailList = enrollmentDetailList;
        this.enrollmentHeader = enrollmentHeader;
        this.enrollmentInfoRow = enrollmentInfoRow;
        this.enrollmentSubtitle = enrollmentSubtitle;
        this.enrollmentTime = enrollmentTime;
        this.enrollmentToolbar = enrollmentToolbar;
        this.bookingForSection = bookingForSection;
        this.locationHeader = locationHeader;
        this.locationName = locationName;
        this.descriptionText = descriptionText;
        this.descriptionHeader = descriptionHeader;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.staffHeader = staffHeader;
        this.staffIcon = staffIcon;
        this.staffName = staffName;
        this.staffRow = staffRow;
        this.timeSeparator = timeSeparator;
        this.bookingForUserImage = bookingForUserImage;
    }

    /**
     * Only the subclass can tie a model to its views, so each setter is left to it; both accept
     * null.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

    public abstract void setScheduleViewModel(@Nullable ScheduleEnrollmentDetailViewModel scheduleViewModel);
}
