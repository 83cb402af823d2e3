// Stands in for the RUM model's view fromJson: the object's fields.
package W9

object d {
    fun r(json: s7.t_2) = json.fields()
}
