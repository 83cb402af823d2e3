// Stands in for the maps library's CameraPositionState: the camera target, saved as latitude and longitude.
package B7

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng

class f(target: LatLng) {
    var target by mutableStateOf(target)

    companion object {
        @JvmField
        val h: Saver<f, List<Double>> = Saver(
            save = { listOf(it.target.latitude, it.target.longitude) },
            restore = { f(LatLng(it[0], it[1])) }
        )
    }
}
