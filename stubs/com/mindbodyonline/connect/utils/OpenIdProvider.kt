/*
 * Stand-in for the maker's OpenIdProvider (its library is not served): the OpenID providers the
 * sign-in screen hands to the OpenID screen.
 */
package com.mindbodyonline.connect.utils

enum class OpenIdProvider {
    MINDBODY_CREATE_ACCOUNT,
    MINDBODY_LOGIN
}
