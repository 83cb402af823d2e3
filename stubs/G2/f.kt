// Stands in for the RUM model's _dd fromJson (p: the object's fields), merged by R8 with listOf(pair), which the
// request code now calls directly.
package G2

object f {
    fun p(json: s7.t_2) = json.fields()
}
