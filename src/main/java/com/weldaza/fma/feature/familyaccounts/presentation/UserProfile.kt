package com.weldaza.fma.feature.familyaccounts.presentation

/** A member of the family account, someone a class can be booked for. */
data class UserProfile(val name: String, val imageUrl: String?) {
    /** The first letters of the first two words of the name, e.g. "Ann Lee" -> "AL". */
    val initials: String
        get() = name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
}
