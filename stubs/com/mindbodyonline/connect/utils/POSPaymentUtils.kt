// Stand-in for the maker's payment helper (not served): whether a studio's payment methods include
// cards stored on the client's account.
package com.mindbodyonline.connect.utils

object POSPaymentUtils {
    @JvmStatic
    fun usesStoredCards(paymentMethods: List<String>?) =
        paymentMethods.orEmpty().any { it.equals("StoredCard", ignoreCase = true) }
}
