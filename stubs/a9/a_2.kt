// Stands in for kotlin's Function0 (renamed by the shrinker).
package a9

typealias a_2 = () -> Unit
