/*
 * A suspend lambda whose arity is given at construction, and whose toString renders the lambda
 * when no completion is attached.
 */
package continuation;

import coroutines.Continuation;

import functions.ArityLambda;
import functions.Reflection;
import functions.Rendering;

import intrinsics.KotlinIntrinsics;

public abstract class SuspendLambda extends ContinuationBase implements ArityLambda {
    public final int arity;

    public SuspendLambda(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String str;
        // A continuation with a completion uses the inherited description; otherwise the lambda is
        // rendered through Rendering.
        if (completion != null) {
            return super.toString();
        }
        Reflection.INSTANCE.getClass();
        str = Rendering.render(this);
        KotlinIntrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(this)");
        return str;
    }
}
