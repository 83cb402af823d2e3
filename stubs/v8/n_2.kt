// Stand-in for the obfuscated v8.n_2: Ktor's Attributes(concurrent) (a) and ASCII lower-casing of a name (h).
package v8

import io.ktor.util.Attributes
import io.ktor.util.toLowerCasePreservingASCIIRules

object n_2 {
    fun a(concurrent: Boolean) = Attributes(concurrent)

    fun h(name: String) = name.toLowerCasePreservingASCIIRules()
}
