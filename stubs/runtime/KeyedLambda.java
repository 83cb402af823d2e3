// Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under its obfuscated name; hands on to it.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import lambdas.ContentLambda;
import lambdas.SlotLambda;

public final class KeyedLambda implements ContentLambda, SlotLambda {
    private final ComposableLambda lambda;

    public KeyedLambda(int key, Object block, boolean tracked) {
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return lambda.invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Composer composer, Integer changed) {
        return lambda.invoke(scope, composer, changed);
    }
}
