// Stands in for the RUM model's ErrorEvent.Application.
package c4

data class Y0_2(val id: String)
