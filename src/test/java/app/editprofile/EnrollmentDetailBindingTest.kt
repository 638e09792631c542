/*
 * Tests the enrollment-detail data binding against a schedule view model and a user view model.
 * Values set before binding appear after executePendingBindings, and later LiveData changes reach
 * the views once the main looper runs the observers, which the lifecycle owner keeps active. The
 * tests also cover the time placeholder taking precedence over the time, the booking-for section
 * depending on how many users there are, and the booking-for row's tap reaching the user view
 * model only after one is bound.
 */
package app.editprofile

import android.text.SpannedString
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weldaza.fma.feature.book.presentation.viewmodel.ScheduleEnrollmentDetailViewModel
import com.weldaza.fma.feature.familyaccounts.presentation.UserProfile
import com.weldaza.fma.feature.familyaccounts.presentation.UserViewModel
import com.weldaza.fma.imaging.InitialsDrawable
import com.weldaza.invoke.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EnrollmentDetailBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The binding is built straight from an inflated layout with no binding component;
     * setLifecycleOwner lets its LiveData expressions observe the activity's lifecycle.
     */
    private val binding = EnrollmentDetailBinding(null, activity.layoutInflater.inflate(R.layout.enrollment_detail, null))
        .apply { setLifecycleOwner(activity) }
    private val schedule = ScheduleEnrollmentDetailViewModel()
    private val user = UserViewModel()
    private val ann = UserProfile("Ann Lee", null)
    private val bob = UserProfile("Bob Stone", null)

    private fun TextView.shown() = text.toString()
    /**
     * The root of the view-more include is itself the TextView.
     */
    private fun ViewMoreTextViewBinding.shown() = (root as TextView).text.toString()

    @Test
    fun viewModelValuesReachTheirViewsAndFollowChanges() {
        schedule.apply {
            title.value = "Yoga"
            subtitle.value = "Flow"
            date.value = "Mon 3 March"
            time.value = "9:00"
            timeTbd.value = false
            locationName.value = "Studio A"
            staffName.value = SpannedString("Kim Park")
            staffVisible.value = true
            staffClickable.value = true
            description.value = SpannedString("Slow stretches")
            descriptionVisible.value = true
            additionalInfo.value = SpannedString("Bring a mat")
            // additionalInfo has text but is hidden: the text is still bound while its header and
            // its view are GONE.
            additionalInfoVisible.value = false
            detailsVisible.value = true
        }
        user.users.value = listOf(ann, bob)
        user.selectedUser.value = bob
        binding.setScheduleViewModel(schedule)
        binding.setUserViewModel(user)
        // Applies the bindings now rather than at the next frame.
        binding.executePendingBindings()

        assertEquals("Yoga", binding.enrollmentTitle.shown())
        assertEquals("Flow", binding.enrollmentSubtitle.shown())
        assertEquals("Mon 3 March", binding.enrollmentDate.shown())
        assertEquals("9:00", binding.enrollmentTime.shown())
        assertEquals("Studio A", binding.locationName.shown())
        assertEquals("Kim Park", binding.staffName.shown())
        assertEquals(View.VISIBLE, binding.staffRow.visibility)
        assertEquals(true, binding.staffRow.isClickable)
        assertEquals("Slow stretches", binding.descriptionText.shown())
        assertEquals(View.VISIBLE, binding.descriptionHeader.visibility)
        assertEquals(View.VISIBLE, binding.descriptionText.root.visibility)
        assertEquals("Bring a mat", binding.additionalInfoText.shown())
        assertEquals(View.GONE, binding.additionalInfoHeader.visibility)
        assertEquals(View.GONE, binding.additionalInfoText.root.visibility)
        // The parent of the description header follows detailsVisible.
        assertEquals(View.VISIBLE, (binding.descriptionHeader.parent as View).visibility)
        assertEquals(View.VISIBLE, binding.bookingForSection.visibility)
        // The label is formatted with an empty argument, and the name shows in its own view.
        assertEquals(activity.getString(R.string.booking_for_user, ""), binding.bookingForLabel.shown())
        assertEquals("Bob Stone", binding.bookingForUserName.shown())
        // The initials are the first letters of the two words in the selected user's name.
        assertEquals("BS", (binding.bookingForUserImage.drawable as InitialsDrawable).initials)

        // Later changes reach the views through the LiveData observers, on the main thread.
        ShadowLooper.idleMainLooper()
        schedule.title.value = "Pilates"
        schedule.description.value = SpannedString("Core work")
        schedule.additionalInfoVisible.value = true
        schedule.staffVisible.value = false
        schedule.detailsVisible.value = false
        user.selectedUser.value = ann
        // Going from two users to one hides the booking-for section, whichever user is selected.
        user.users.value = listOf(ann)
        ShadowLooper.idleMainLooper()

        assertEquals("Pilates", binding.enrollmentTitle.shown())
        assertEquals("Core work", binding.descriptionText.shown())
        assertEquals(View.VISIBLE, binding.additionalInfoText.root.visibility)
        assertEquals(View.GONE, binding.staffRow.visibility)
        assertEquals(View.GONE, (binding.descriptionHeader.parent as View).visibility)
        assertEquals("Ann Lee", binding.bookingForUserName.shown())
        assertEquals("AL", (binding.bookingForUserImage.drawable as InitialsDrawable).initials)
        assertEquals(View.GONE, binding.bookingForSection.visibility)
    }

    @Test
    fun timeToBeDecidedShowsThePlaceholderInsteadOfTheTime() {
        schedule.time.value = "9:00"
        // timeTbd wins, so the placeholder string shows even though time holds a value.
        schedule.timeTbd.value = true
        binding.setScheduleViewModel(schedule)
        binding.executePendingBindings()
        assertEquals(activity.getString(R.string.enrollment_time_tbd), binding.enrollmentTime.shown())

        schedule.timeTbd.value = false
        ShadowLooper.idleMainLooper()
        assertEquals("9:00", binding.enrollmentTime.shown())

        // Both timeTbd and time are observed, so changing either one updates the text.
        schedule.time.value = "10:30"
        ShadowLooper.idleMainLooper()
        assertEquals("10:30", binding.enrollmentTime.shown())
    }

    @Test
    fun bookingForRowTapCallsTheUserViewModelOnceOneIsSet() {
        var chosen: List<UserProfile>? = null
        // chooseUser emits the list of users when the row is tapped.
        user.chooseUser.observe(activity) { chosen = it }
        user.users.value = listOf(ann, bob)
        binding.executePendingBindings()

        // No user view model is bound yet, so this tap emits nothing.
        binding.bookingForUserRow.performClick()
        assertNull(chosen)

        binding.setUserViewModel(user)
        binding.executePendingBindings()
        binding.bookingForUserRow.performClick()
        assertEquals(listOf(ann, bob), chosen)
    }
}
