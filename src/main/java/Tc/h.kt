// The state of the status screen: a title and a message.
package Tc

data class h(val title: String, val message: String)
