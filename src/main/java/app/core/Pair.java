/*
 * Immutable, serializable holder of two values of independent types, compared and hashed by both
 * of them.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else if (!Intrinsics.areEqual(this.first, ((Pair) other).first)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.second, ((Pair) other).second);
        }
    }

    @Override
    public int hashCode() {
        Object firstValue = this.first;
        int secondHash = 0;
        int firstHash;
        if (firstValue != null) {
            firstHash = firstValue.hashCode();
        } else {
            firstHash = 0;
        }

        Object secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }

        // A null component hashes as 0; for example, hashes 1 and 2 give 1*31 + 2 = 33.
        return (firstHash * 31) + secondHash;
    }

    @Override
    public String toString() {
        // Prints as (first, second), for example (1, a).
        return "(" + first + ", " + second + ')';
    }
}
