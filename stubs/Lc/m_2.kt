// Stands in for the RUM model's session fromJson: the object's fields.
package Lc

object m_2 {
    fun y(json: s7.t_2) = json.fields()
}
