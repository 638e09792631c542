// Stand-in for the maker's sales library type (not served): the card holder's name and address.
package com.mindbodyonline.android.api.sales.model.payments

class BillingInfo {
    var name: String? = null
    var address: Address? = null
}
