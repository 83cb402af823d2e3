package cart

import checkout.CaspecoInvoice
import checkout.CartPaymentProviderType
import methods.CartPaymentMethod

/**
 * Uses the same default accept and cancel deep links as PaymentOptions.
 */
data class CartPaymentOptions(
    val paymentProviderType: CartPaymentProviderType,
    val paymentToken: String?,
    val acceptUrl: String = "bstl://nakedjuicebar/reepay/accept",
    val cancelUrl: String = "bstl://nakedjuicebar/reepay/cancel",
    val paymentMethod: CartPaymentMethod,
    val lordatraInvoice: CaspecoInvoice?,
)
