// Stands in for navigation's NavOptions.
package a2

typealias C_2 = androidx.navigation.NavOptions
