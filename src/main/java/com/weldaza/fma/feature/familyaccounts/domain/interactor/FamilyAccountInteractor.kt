/*
 * Holds one mutable id that AddPaymentCardViewModel.canStoreCard reads.
 */
package com.weldaza.fma.feature.familyaccounts.domain.interactor

/** The family member whose account the client is acting for; null while on their own account. */
class FamilyAccountInteractor {
    var currentFamilyAccountId: String? = null
}
