// Stands in for the RUM model's ActionEvent target: a = its name.
package c4

class b_2 {
    var a: String? = null
}
