/*
 * Serializable wrapper holding OrderResponse records under the orders field.
 */
package com.lordatra.bstl.core.dto.orderHistory

import com.lordatra.bstl.core.dto.order.OrderResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryWrapper(val orders: List<OrderResponse>)
