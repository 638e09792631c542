// Stand-in for the maker's sales library type (not served): a card as the payments service holds it.
package com.mindbodyonline.android.api.sales.model.payments

class PaymentMethod(
    val cardType: String?,
    val lastFour: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val billingInfo: BillingInfo,
)
