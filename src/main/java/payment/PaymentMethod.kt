/*
 * Serializable payment kinds, card and invoice, written by their constant names.
 */
package payment

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethod { CARD, INVOICE }
