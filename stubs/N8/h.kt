// Stand-in for the obfuscated N8.h: kotlin.Pair.
package N8

typealias h<A, B> = Pair<A, B>
