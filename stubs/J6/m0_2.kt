// Stands in for the RUM model's device fromJson: the object's fields.
package J6

object m0_2 {
    fun o(json: s7.t_2) = json.fields()
}
