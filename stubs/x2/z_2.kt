// Stands in for the RUM model's action fromJson (l: the object's fields), merged by R8 with a Ktor helper that the
// request code now calls directly.
package x2

object z_2 {
    fun l(json: s7.t_2) = json.fields()
}
