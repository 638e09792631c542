// Stand-in for the maker's sales library type (not served): the request that adds a card.
package com.mindbodyonline.android.api.sales.model.pos

import com.mindbodyonline.android.api.sales.model.payments.BillingInfo

class ConnectCreditCardPaymentAddRequest(
    val cardNumber: String,
    val cardType: String?,
    val expirationMonth: Int,
    val expirationYear: Int,
    val billingInfo: BillingInfo,
    val isDebit: Boolean,
    val isDefault: Boolean,
    val familyAccountId: String?,
)
