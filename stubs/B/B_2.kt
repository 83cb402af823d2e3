// Stands in for foundation's LazyLayoutIntervalContent.Interval: a = its content-type lambda.
package B

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

interface B_2 : LazyLayoutIntervalContent.Interval {
    fun a(): (Int) -> Any? = type
}
