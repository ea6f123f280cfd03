/*
 * Depending on kind, produces either ViewModel CreationExtras or the File behind a preferences
 * DataStore. Kinds 0 to 3 treat context as an object whose c() may yield extras, and treat holder
 * as a ComponentActivity. Other kinds treat context as a Context and read the store name from
 * holder's field a. The fields are typed Object, so the casts in c() succeed only when the caller
 * passes objects that match the kind.
 */
package app.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.File;

public final class DataStoreFileProvider extends id.j_2 implements hd.a_2 {
    public final int kind;
    /**
     * Either an extras source or a Context, depending on kind; c() casts it accordingly.
     */
    public final Object context;
    public final Object holder;

    public DataStoreFileProvider(Context obj, Object obj2, int i) {
        super(0);
        this.kind = i;
        this.context = obj;
        this.holder = obj2;
    }

    /**
     * Uses the non-null result of context's c() when context is set. Otherwise, or when that call
     * returns null, it falls back to the activity's default extras. Both switch branches behave
     * identically.
     */
    public final CreationExtras creationExtras() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                hd.a_2 completionCallback = (hd.a_2) this.context;
                if (completionCallback != null) {
                    CreationExtras creationExtras = (CreationExtras) completionCallback.c();
                    if (creationExtras != null) {
                        return creationExtras;
                    }
                }
                // Reached when context is null or yields null, so holder must be a
                // ComponentActivity for kinds 0 to 3.
                return ((ComponentActivity) this.holder).getDefaultViewModelCreationExtras();
            default:
                hd.a_2 completionCallback2 = (hd.a_2) this.context;
                if (completionCallback2 != null) {
                    CreationExtras creationExtras2 = (CreationExtras) completionCallback2.c();
                    if (creationExtras2 != null) {
                        return creationExtras2;
                    }
                }
                return ((ComponentActivity) this.holder).getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            default:
                // File backing the preferences DataStore with the holder's name.
                Context context = (Context) this.context;
                h8.d0_2.e(context, "applicationContext");
                // For kinds 4 and up, holder must be an x0.b_2, and its field a supplies the store
                // name.
                String str = ((x0.b_2) this.holder).a;
                h8.d0_2.f(str, "name");
                String stringPlus = h8.d0_2.J(".preferences_pb", str);
                h8.d0_2.f(stringPlus, "fileName");
                // Resolves against the application context's files directory rather than the
                // directory of the context passed in.
                return new File(context.getApplicationContext().getFilesDir(),
                        h8.d0_2.J(stringPlus, "datastore/"));
        }
    }
}
