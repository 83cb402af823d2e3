// Stand-in for Kotlin's Function3 under its obfuscated name: a composable slot lambda, (scope, Composer, changed).
package lambdas;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public interface SlotLambda extends Function3<Object, Composer, Integer, Object> {
}
