/*
 * Serializable type whose members here are the Failure wrapper, which holds a Throwable, and a
 * static helper that pulls that Throwable out of any value.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return (other instanceof Failure) && Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            // Dereferences exception, so a Failure must hold a non-null exception before it is
            // hashed; equals compares the held exceptions with null-safe areEqual.
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ')';
        }
    }

    /**
     * Returns the exception held by a Failure, or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
