// The state of the menus screen: its title and the menus to pick from.
package Kc

data class MenusState(val title: String, val menus: List<String>)
