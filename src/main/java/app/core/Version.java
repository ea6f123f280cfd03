/*
 * Immutable major.minor.patch version whose three parts, each 0 to 255, are packed into one int
 * that drives comparison, equality and hashing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    /**
     * Packs to 67092: 1 shifted by 16 is 65536, 6 shifted by 8 is 1536, plus 20.
     */
    public static final Version DEFAULT_VERSION = new Version(1, 6, 20);
    public final int encoded;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each part must fit in one byte so the shifted fields cannot overlap; for example,
        // 1.256.0 is rejected.
        boolean inRange = major >= 0 && major < 256
                && minor >= 0 && minor < 256
                && patch >= 0 && patch < 256;

        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        } else {
            // One byte per component: major in the highest, patch in the lowest.
            this.encoded = (major << 16) + (minor << 8) + patch;
        }
    }

    @Override
    public int compareTo(Object other) {
        Version otherVersion = (Version) other;
        Intrinsics.checkNotNullParameter(otherVersion, "other");
        // The subtraction cannot overflow because encoded stays below 2^24, and only its sign
        // matters; 1.6.20 against 1.6.21 gives -1. A non-Version argument fails the cast with
        // ClassCastException.
        return this.encoded - otherVersion.encoded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version otherVersion;
            if (other instanceof Version) {
                otherVersion = (Version) other;
            } else {
                otherVersion = null;
            }

            if (otherVersion == null) {
                return false;
            } else {
                // Equality uses encoded alone, which keeps it consistent with compareTo and
                // hashCode.
                return this.encoded == otherVersion.encoded;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.encoded;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
