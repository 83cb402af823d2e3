/*
 * One add-on option as the selector draws it; the price is shown as the text given.
 */
package addon

data class AddonOption(val name: String, val price: String, val selected: Boolean)
