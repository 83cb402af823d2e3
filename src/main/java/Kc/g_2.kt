// The state of the menus screen: its title and the menus to pick from.
package Kc

data class g_2(val title: String, val menus: List<String>)
