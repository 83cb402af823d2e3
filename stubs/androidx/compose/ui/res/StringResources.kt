// Stand-in for Android Compose's stringResource(Int), which the desktop Compose jars lack: reads the app's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)
