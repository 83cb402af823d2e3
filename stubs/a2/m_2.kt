// Stands in for navigation's NavController.
package a2

typealias m_2 = androidx.navigation.NavController
