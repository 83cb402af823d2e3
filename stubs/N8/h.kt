// Stands in for kotlin's Pair.
package N8

typealias h<A, B> = kotlin.Pair<A, B>
