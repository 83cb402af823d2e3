// Stands in for ui's materializerOf(modifier), the content of an inlined Layout.
package s0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

public final class V_2 {
    private V_2() {}

    public static Object i(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
