// Stand-in for the maker's sales library type (not served): a studio's payment settings, the card
// types it accepts and the payment methods it takes (see POSPaymentUtils).
package com.mindbodyonline.android.api.sales.model.payments

class PaymentConfiguration(val creditCardRules: CreditCardRules?, val paymentMethods: List<String>) {
    class CreditCardRules(val creditCardTypesAccepted: Array<String>)
}
