/*
 * Defines a value object that pairs a mutex with an optional click-listener subscriber, with
 * equality, hashing and a readable string built from both fields.
 */
package app.session;

import events.ClickListener;

import intrinsics.KotlinIntrinsics;

import sync.LockedMutex;
import sync.Mutex;

public final class Dependency {
    public final Mutex mutex;
    public ClickListener subscriber;

    /**
     * The mutex is stored as the general Mutex type, and the subscriber starts out null until a
     * caller assigns it.
     */
    public Dependency(LockedMutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return KotlinIntrinsics.areEqual(this.mutex, dependency.mutex) && KotlinIntrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the mutex hash plus the subscriber hash, or plus 0 while the
        // subscriber is null; for example, a mutex hash of 2 with no subscriber gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        ClickListener clickListener = this.subscriber;
        return hashCode + (clickListener == null ? 0 : clickListener.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
