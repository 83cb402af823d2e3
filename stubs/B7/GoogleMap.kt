// Stands in for the maps library's map composable, a renderer: a flat map area with the marker in the middle
// (the camera is centred on it) and its coordinates; it reports itself loaded once shown.
package B7

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng

@Composable
fun GoogleMap(cameraPositionState: f, properties: V_2, uiSettings: Y_2, marker: LatLng, onMapLoaded: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color(0xFFB9DCA8))) {
        Canvas(Modifier.size(16.dp).align(Alignment.Center)) { drawCircle(Color(0xFFD32F2F)) }
        Text("${marker.latitude}, ${marker.longitude}", Modifier.align(Alignment.BottomStart).padding(8.dp))
    }
    LaunchedEffect(cameraPositionState) { onMapLoaded() }
}
