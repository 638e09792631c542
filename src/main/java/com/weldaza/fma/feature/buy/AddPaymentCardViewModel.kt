/*
 * Wraps the payments service for the add-card screen: canStoreCard reads the shared family-account
 * id to decide whether saving is offered, and submit turns the service's callback into a LiveData
 * the screen observes.
 */
package com.weldaza.fma.feature.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mindbodyonline.android.api.sales.model.payments.PaymentMethod
import com.mindbodyonline.android.api.sales.model.pos.ConnectCreditCardPaymentAddRequest
import com.weldaza.fma.core.functional.AsyncResult
import com.weldaza.fma.feature.familyaccounts.domain.interactor.FamilyAccountInteractor
import services.PaymentsService

/** Adds a payment card through the payments service. */
class AddPaymentCardViewModel(
    private val paymentsService: PaymentsService,
    private val familyAccountInteractor: FamilyAccountInteractor,
) : ViewModel() {
    /** Cards are stored on the client's own account, so not while acting for a family member. */
    fun canStoreCard() = familyAccountInteractor.currentFamilyAccountId == null

    /** Sends the card; shouldSave also keeps it on the account. */
    fun submit(request: ConnectCreditCardPaymentAddRequest, shouldSave: Boolean): LiveData<AsyncResult<PaymentMethod>> {
        // A new LiveData for each call, so each submission's observer sees only its own result; it
        // holds no value until the service calls back.
        val result = MutableLiveData<AsyncResult<PaymentMethod>>()
        // The first branch of fold becomes Success with the new payment method, and the second
        // becomes Failure with its error.
        paymentsService.addCard(request, shouldSave) { outcome ->
            result.value = outcome.fold({ AsyncResult.Success(it) }, { AsyncResult.Failure(it) })
        }
        return result
    }

    /** The id the screen hands back for the new card: the last four digits of its number. */
    fun toPaymentMethod(request: ConnectCreditCardPaymentAddRequest) = request.cardNumber.takeLast(4)
}
