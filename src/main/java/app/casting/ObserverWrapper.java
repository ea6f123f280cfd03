/*
 * Adapts a PermissionCallback into an Observer. Each changed value is passed straight to the
 * delegate, and equality and hash code follow the delegate, so two wrappers around the same
 * handler count as the same observer.
 */
package app.casting;

import androidx.lifecycle.Observer;
import app.datastore.FragmentStateHandler;
import app.functions.PermissionCallback;
import app.intrinsics.KotlinIntrinsics;
import app.lambda.FunctionWrapper;

public final class ObserverWrapper implements Observer, FunctionWrapper {
    public final int kind;
    public final PermissionCallback delegate;

    public ObserverWrapper(int kind, FragmentStateHandler handler) {
        this.kind = kind;
        this.delegate = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }

    /**
     * Kind is not compared, so wrappers with different kinds but equal delegates are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean a10;
        if (obj instanceof Observer && obj instanceof FunctionWrapper) {
            a10 = KotlinIntrinsics.areEqual(this.delegate, ((ObserverWrapper) obj).delegate);
            return a10;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
