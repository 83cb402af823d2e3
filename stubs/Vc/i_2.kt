// Stands in for the RUM model's usr fromJson: the object's fields.
package Vc

object i_2 {
    fun t(json: s7.t_2) = json.fields()
}
