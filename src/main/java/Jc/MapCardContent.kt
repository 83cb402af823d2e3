// The card content of mapPreview: the map at the position; once loaded it marks the map
// loaded and keeps its camera state as the map handle.
package Jc

import B7.GoogleMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

class MapCardContent(
    private val mapHandle: MutableState<Any?>,
    private val cameraPositionState: B7.f,
    private val mapProperties: MutableState<Any?>,
    private val uiSettings: MutableState<Any?>,
    private val isLoaded: MutableState<Any?>,
    private val latLng: LatLng,
    id: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, c: Composer, changed: Int) = N.composing(c) {
        GoogleMap(cameraPositionState, mapProperties.value as B7.V_2, uiSettings.value as B7.Y_2, latLng) {
            mapHandle.value = cameraPositionState
            isLoaded.value = true
        }
    }
}
