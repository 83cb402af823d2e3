// Stands in for kotlin's Function1 (renamed by the shrinker).
package a9

typealias c_2 = (Any?) -> Any?
