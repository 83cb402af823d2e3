// Stands in for the RUM model's error fromJson: the object's fields.
package L7

object a_2 {
    fun n(json: s7.t_2) = json.fields()
}
