// Stands in for lifecycle's CreationExtras.
package K

typealias s_2 = androidx.lifecycle.viewmodel.CreationExtras
