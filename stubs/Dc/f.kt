// Stands in for the RUM model's connectivity fromJson: the object's fields.
package Dc

object f {
    fun q(json: s7.t_2) = json.fields()
}
