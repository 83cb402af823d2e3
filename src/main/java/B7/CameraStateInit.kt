// The initializer of mapPreview's saveable camera state: centred on the given position.
package B7

import com.google.android.gms.maps.model.LatLng

class CameraStateInit(private val latLng: LatLng, id: Int) : () -> f {
    override fun invoke() = f(latLng)
}
