// Stood in for merged Ktor helpers, Attributes(concurrent) and toLowerCasePreservingASCIIRules, which the request
// code now calls directly; nothing uses it any more.
package v8

object n_2
