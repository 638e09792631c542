/*
 * Holds one LiveData for each piece of the enrollment detail, which the screen can observe; each
 * holds null until a value is set.
 */
package com.weldaza.fma.feature.book.presentation.viewmodel

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the enrollment detail screen shows of one scheduled enrollment. */
class ScheduleEnrollmentDetailViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    val time = MutableLiveData<String>()
    /** The time is still to be decided: a placeholder is shown instead of [time]. */
    val timeTbd = MutableLiveData<Boolean>()
    val locationName = MutableLiveData<String>()
    /**
     * Staff name, description and additional info are Spanned, so styled text reaches the view
     * intact; this is the type ViewMoreTextViewBinding.setText takes.
     */
    val staffName = MutableLiveData<Spanned>()
    val staffVisible = MutableLiveData<Boolean>()
    val staffClickable = MutableLiveData<Boolean>()
    val description = MutableLiveData<Spanned>()
    val descriptionVisible = MutableLiveData<Boolean>()
    val additionalInfo = MutableLiveData<Spanned>()
    val additionalInfoVisible = MutableLiveData<Boolean>()
    /** The group holding the description and the additional info. */
    val detailsVisible = MutableLiveData<Boolean>()
}
