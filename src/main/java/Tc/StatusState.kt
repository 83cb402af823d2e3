// The state of the status screen: a title and a message.
package Tc

data class StatusState(val title: String, val message: String)
