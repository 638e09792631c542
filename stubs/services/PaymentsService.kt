// Stand-in for the payments server: takes an add-card request and answers on the main thread, as
// a network callback would, with the card made from it (kept on the account when asked to save
// it), or with the failure a test sets.
package services

import android.os.Handler
import android.os.Looper
import com.mindbodyonline.android.api.sales.model.payments.PaymentMethod
import com.mindbodyonline.android.api.sales.model.pos.ConnectCreditCardPaymentAddRequest

class PaymentsService {
    var failure: Throwable? = null
    val storedCards = mutableListOf<PaymentMethod>()
    private val mainThread = Handler(Looper.getMainLooper())

    fun addCard(request: ConnectCreditCardPaymentAddRequest, save: Boolean, onResult: (Result<PaymentMethod>) -> Unit) {
        val result = failure?.let { Result.failure(it) } ?: Result.success(
            PaymentMethod(
                request.cardType, request.cardNumber.takeLast(4), request.expirationMonth,
                request.expirationYear, request.billingInfo,
            ).also { if (save) storedCards += it }
        )
        mainThread.post { onResult(result) }
    }
}
