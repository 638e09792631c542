// Stand-in for the maker's sales library type (not served): the billing address of a card.
package com.mindbodyonline.android.api.sales.model.payments

class Address {
    var street: String? = null
    var city: String? = null
    var postalCode: String? = null
    var stateCode: String? = null
    var countryCode: String? = null
}
