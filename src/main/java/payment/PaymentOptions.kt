/*
 * Mirrors the cart payment options, storing the provider as paymentProviderId, and runs the accept
 * URL through the app's request builder during construction.
 */
package payment

import com.lordatra.bstl.core.dto.payment.InitiatePaymentLordatraInvoiceRequest
import com.lordatra.bstl.core.dto.payment.PaymentProviderType
import app.support.AppUtils

data class PaymentOptions(
    val paymentProviderId: PaymentProviderType,
    val paymentToken: String?,
    val acceptUrl: String = "bstl://nakedjuicebar/reepay/accept",
    val cancelUrl: String = "bstl://nakedjuicebar/reepay/cancel",
    val paymentMethod: PaymentMethod,
    val lordatraInvoice: InitiatePaymentLordatraInvoiceRequest?
) {
    /**
     * Only acceptUrl goes through the builder, not cancelUrl, and copy() reruns this check because
     * it calls the constructor.
     */
    init {
        // Resolves the accept URL once so an invalid value fails on construction
        AppUtils.buildRequest(acceptUrl).url
    }
}
