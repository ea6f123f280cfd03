/*
 * Builds a metadata Bundle and checks typed keys before it stores strings.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.support.v4.media.session.j0_2;

import collections.IndexedMap;

public final class f_2 {
    public final Bundle a;

    public f_2() {
        this.a = new Bundle();
    }

    /**
     * Keys absent from the type table are accepted unchecked; a known key of another type throws
     * IllegalArgumentException before anything is stored.
     */
    public final void a(String key, String value) {
        IndexedMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        // Type 1 marks keys that hold text.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(launchers.ActivityLauncher.concat("The ", key, " key cannot be used to put a String"));
        }
        this.a.putCharSequence(key, value);
    }

    public f_2(MediaMetadataCompat metadata) {
        // The new Bundle copies the mappings, so later puts do not change the source metadata's
        // bundle.
        this.a = new Bundle(metadata.mBundle);
        j0_2.a(this.a);
    }
}
