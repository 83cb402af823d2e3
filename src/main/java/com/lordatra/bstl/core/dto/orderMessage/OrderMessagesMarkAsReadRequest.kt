/*
 * Serializable request listing the numeric order ids whose messages are to be marked read.
 */
package com.lordatra.bstl.core.dto.orderMessage

import kotlinx.serialization.Serializable

@Serializable
data class OrderMessagesMarkAsReadRequest(val orderIds: List<Long>)
