package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable

/** A payment provider; value is its name in the backend's paths and requests. */
@Serializable
enum class PaymentProviderType(val value: String) {
    REEPAY("reepay"),
    INVOICE("invoice"),
}
