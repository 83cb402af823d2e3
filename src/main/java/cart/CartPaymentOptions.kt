/*
 * Bundles a cart's payment choices into one immutable value; the imported types are used here
 * under local aliases.
 */
package cart

import com.lordatra.bstl.core.dto.payment.InitiatePaymentLordatraInvoiceRequest as CaspecoInvoice
import com.lordatra.bstl.core.dto.payment.PaymentProviderType as CartPaymentProviderType
import payment.PaymentMethod as CartPaymentMethod

/**
 * Token and invoice may be null, and both redirect URLs default to links in the app's own scheme.
 */
data class CartPaymentOptions(
    val paymentProviderType: CartPaymentProviderType,
    val paymentToken: String?,
    val acceptUrl: String = "bstl://nakedjuicebar/reepay/accept",
    val cancelUrl: String = "bstl://nakedjuicebar/reepay/cancel",
    val paymentMethod: CartPaymentMethod,
    val lordatraInvoice: CaspecoInvoice?,
)
