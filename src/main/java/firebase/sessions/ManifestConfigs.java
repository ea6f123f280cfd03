/*
 * Reads session settings from the app's manifest meta-data once, at construction, and answers each
 * getter from that bundle. A getter returns null when its key is absent, which keeps absence apart
 * from false, zero or 0.0. fetchConfigs has nothing to load and returns the unit result at once.
 */
package firebase.sessions;

import android.content.Context;
import android.os.Bundle;

import coroutines.Continuation;

import durations.DurationUnit;
import durations.SessionTimeout;

import results.EmptyResult;

import utils.AppUtils;

public final class ManifestConfigs implements SessionConfigSource {
    public final Bundle metadata;

    public ManifestConfigs(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled; an app
            // without meta-data gives null, which is replaced by Bundle.EMPTY.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.metadata = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            // A lookup failure such as NameNotFoundException is rethrown as the same throwable,
            // not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object fetchConfigs(Continuation continuation) {
        return EmptyResult.INSTANCE;
    }

    @Override
    public Boolean getSessionEnabled() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public SessionTimeout getSessionRestartTimeout() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is taken as whole seconds, e.g. 1800 gives an 1800-second restart timeout.
            int i = bundle.getInt("firebase_sessions_sessions_restart_timeout");
            DurationUnit seconds = DurationUnit.SECONDS;
            return new SessionTimeout(AppUtils.toDuration(i, seconds));
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
