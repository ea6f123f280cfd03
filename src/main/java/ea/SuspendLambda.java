/*
 * Adds a fixed arity to ContinuationImpl. toString returns Reflection.a.a(this) when the inherited
 * field l is null, and the inherited toString otherwise.
 */
package ea;

import ca.Continuation;
import ka.FunctionBase;
import ka.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        if (this.l == null) {
            String renderLambdaToString = Reflection.a.a(this);
            return renderLambdaToString;
        }
        return super.toString();
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
