// Stands in for merged Ktor helpers: Attributes(concurrent) (a) and the lower-casing of a name (h).
package v8

import io.ktor.util.Attributes
import io.ktor.util.toLowerCasePreservingASCIIRules

object n_2 {
    fun a(concurrent: Boolean) = Attributes(concurrent)

    fun h(name: String) = name.toLowerCasePreservingASCIIRules()
}
