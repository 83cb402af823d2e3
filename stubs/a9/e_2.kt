// Stands in for kotlin's Function2 (renamed by the shrinker); here a suspend lambda taking its continuation.
package a9

typealias e_2 = (Any?, Any?) -> Any?
