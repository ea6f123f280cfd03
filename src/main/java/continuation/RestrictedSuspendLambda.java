/*
 * A restricted-suspension lambda with a fixed arity of 2. Its string form falls back to rendering
 * the lambda itself when it has no completion.
 */
package continuation;

import coroutines.Continuation;

import functions.ArityLambda;
import functions.Reflection;
import functions.Rendering;

import intrinsics.KotlinIntrinsics;

public abstract class RestrictedSuspendLambda extends RestrictedContinuation implements ArityLambda {
    public final int arity;

    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String str;
        // With a completion present, the inherited continuation string is used; without one,
        // Rendering.render describes the lambda.
        if (completion != null) {
            return super.toString();
        }
        Reflection.INSTANCE.getClass();
        str = Rendering.render(this);
        KotlinIntrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(this)");
        return str;
    }
}
