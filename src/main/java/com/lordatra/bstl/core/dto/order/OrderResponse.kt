/*
 * Serializable order with a numeric id and a message; messageRead is false when the field is
 * absent.
 */
package com.lordatra.bstl.core.dto.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponse(val orderId: Long, val message: String, val messageRead: Boolean = false)
