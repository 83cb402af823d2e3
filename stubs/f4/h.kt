// Stands in for the Application of another RUM event type.
package f4

data class h(val id: String)
