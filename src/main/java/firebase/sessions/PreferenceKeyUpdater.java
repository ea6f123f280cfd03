/*
 * Applies one key change to an editable preferences object and then commits it through
 * PreferenceWriter. A non-null value is stored under the key, while a null value removes the key
 * instead. invoke clones this lambda with the same key, writer and value, attaches the preferences
 * passed in, and runs the body at once.
 */
package firebase.sessions;

import coroutines.Continuation;

import failures.ResultChecks;

import app.functions.BinaryFunction;

import intrinsics.KotlinIntrinsics;

import preferences.EditablePreferences;
import preferences.PreferenceKey;

import results.EmptyResult;

import suspending.SuspendLambdaBase;

public final class PreferenceKeyUpdater extends SuspendLambdaBase implements BinaryFunction {
    /**
     * Set only by create; invokeSuspend casts and uses it, so it must be attached before the body
     * runs.
     */
    public Object prefs;
    public final PreferenceWriter writer;
    public final PreferenceKey key;
    public final Object value;

    public PreferenceKeyUpdater(PreferenceKey key, PreferenceWriter preferenceWriter, Object obj, Continuation completion) {
        super(2, completion);
        this.value = obj;
        this.key = key;
        this.writer = preferenceWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        EditablePreferences mutablePreferences = (EditablePreferences) this.prefs;
        PreferenceKey preferenceKey = this.key;
        Object obj2 = this.value;
        if (obj2 != null) {
            mutablePreferences.getClass();
            KotlinIntrinsics.checkParameter(preferenceKey, "key");
            mutablePreferences.set(preferenceKey, obj2);
        } else {
            mutablePreferences.getClass();
            KotlinIntrinsics.checkParameter(preferenceKey, "key");
            mutablePreferences.ensureMutable();
            mutablePreferences.entries.remove(preferenceKey);
        }
        // Runs after either branch, so a removal is persisted the same way as a set.
        PreferenceWriter.commit(this.writer, mutablePreferences);
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an EditablePreferences, or the cast throws
        // ClassCastException.
        PreferenceKeyUpdater updater = (PreferenceKeyUpdater) create((EditablePreferences) obj, (Continuation) obj2);
        EmptyResult unit = EmptyResult.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PreferenceKeyUpdater updater = new PreferenceKeyUpdater(this.key, this.writer, this.value, completion);
        updater.prefs = obj;
        return updater;
    }
}
