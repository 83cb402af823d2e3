// Stands in for ui's ComposeUiNode.Companion: the node constructor and the setters an inlined Layout applies.
package u0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    private j_2() {}

    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e =
        ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
