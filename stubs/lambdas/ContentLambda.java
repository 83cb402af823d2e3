// Stand-in for Kotlin's Function2 under its obfuscated name: a composable content lambda, (Composer, changed).
package lambdas;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public interface ContentLambda extends Function2<Composer, Integer, Object> {
}
