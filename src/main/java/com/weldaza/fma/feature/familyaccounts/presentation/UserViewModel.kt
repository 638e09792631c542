/*
 * Screen state for choosing the family member a booking is for: users and selectedUser are set
 * from outside, and a tap becomes a chooseUser event.
 */
package com.weldaza.fma.feature.familyaccounts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldaza.fma.core.functional.ActionLiveData

/** The members of the family account and the one a booking is made for. */
class UserViewModel : ViewModel() {
    /**
     * Starts empty, so bookingForVisible is false until at least two users are set.
     */
    val users = MutableLiveData<List<UserProfile>>(emptyList())
    val selectedUser = MutableLiveData<UserProfile>()

    /** Booking for someone else is offered only when the account has someone else. */
    val bookingForVisible: LiveData<Boolean> = users.map { it.size > 1 }

    /**
     * A private mutable source that chooseUser exposes read-only, so only onBookingForUserClick
     * posts to it.
     */
    private val chooseUserRequest = ActionLiveData<List<UserProfile>>()

    /** Asks the screen to let the member pick whom to book for, from these users. */
    val chooseUser: LiveData<List<UserProfile>> = chooseUserRequest

    fun onBookingForUserClick() {
        chooseUserRequest.value = users.value
    }
}
