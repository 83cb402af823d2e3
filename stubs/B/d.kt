// Stands in for foundation's default lazy-layout key (internal there): a key made from the overall index.
package B

data class d(val index: Int)
