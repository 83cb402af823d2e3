// Stands in for the RUM model's ci_test fromJson: the object's fields.
package Ba

object j_2 {
    fun v(json: s7.t_2) = json.fields()
}
