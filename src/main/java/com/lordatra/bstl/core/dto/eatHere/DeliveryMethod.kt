package com.lordatra.bstl.core.dto.eatHere

import kotlinx.serialization.Serializable

/** How an order reaches the guest; value is its name in the backend's paths. */
@Serializable
enum class DeliveryMethod(val value: String) {
    DELIVERY_TO_ADDRESS("delivery"),
    EAT_AT_RESTAURANT("eat-here"),
    PICKUP_AT_RESTAURANT("takeaway"),
}
