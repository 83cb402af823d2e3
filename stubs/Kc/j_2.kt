// Stands in for the RUM model's display fromJson: the object's fields.
package Kc

object j_2 {
    fun m(json: s7.t_2) = json.fields()
}
