package com.lordatra.bstl.core.dto.payment

import kotlinx.serialization.Serializable
import payment.PaymentMethod

@Serializable
data class InitiatePaymentRequest(
    val paymentProviderId: String,
    val paymentToken: String?,
    val acceptUrl: String,
    val cancelUrl: String,
    val paymentMethod: PaymentMethod,
    val lordatraInvoice: InitiatePaymentLordatraInvoiceRequest?,
)

@Serializable
data class InitiatePaymentLordatraInvoiceRequest(val reference: String)

/** The billing service's answer: the amount to pay for the order and whether it is paid. */
@Serializable
data class InitiatePaymentResponse(val orderId: Long, val amount: Int, val paymentProviderId: String, val paid: Boolean)
