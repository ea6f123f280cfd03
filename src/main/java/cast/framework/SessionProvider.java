/*
 * Base for objects that create a session for an app id and report whether they are enabled. The
 * constructor stores the application context, a category that is checked to be non-empty, and a
 * helper built from this provider.
 */
package cast.framework;

import android.content.Context;

import java.util.Objects;

import util.ThreadChecks;

public abstract class SessionProvider {
    public final SessionProviderHelper helper;
    public final Context appContext;
    public final String category;
    public abstract BaseSession createSession(String appId);
    public abstract boolean isEnabled();
    public SessionProvider(Context context, String category) {
        // The helper receives this provider before appContext and category are assigned.
        this.helper = new SessionProviderHelper(this);
        // requireNonNull throws NullPointerException with the message "null reference" for a null
        // context, and the stored value is the application context rather than the context that
        // was passed in.
        this.appContext = ((Context) Objects.requireNonNull(context, "null reference")).getApplicationContext();
        // The category is checked before it is assigned, so a rejected value is never stored.
        ThreadChecks.checkNotEmpty(category);
        this.category = category;
    }
}
