/*
 * Boxed results let an implementation answer null, as ManifestConfigs does for missing keys.
 */
package firebase.sessions;

import coroutines.Continuation;

import durations.SessionTimeout;

public interface SessionConfigSource {
    Object fetchConfigs(Continuation continuation);

    Boolean getSessionEnabled();

    SessionTimeout getSessionRestartTimeout();

    Double getSamplingRate();
}
