/*
 * Callback taking each Uri with a target and extracted flag, plus a completion call.
 */
package app.playlist;

import android.net.Uri;

import y8.w_2;

public interface UriCallback {
    void onComplete();

    boolean onUri(Uri uri, w_2 target, boolean extracted);
}
