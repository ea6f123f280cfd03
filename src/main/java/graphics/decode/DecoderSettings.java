/*
 * Static helpers that set options on an ImageDecoder, for use inside a header-decoded callback or
 * a similar place.
 */
package graphics.decode;

import android.graphics.ImageDecoder;

public abstract class DecoderSettings {
    // Only checks that the argument is an ImageDecoder.Source.
    public static void castToSource(Object obj) {
        // A null argument passes the cast without error.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is the value of ImageDecoder.ALLOCATOR_SOFTWARE, so the decoded pixels go to software
        // memory.
        imageDecoder.setAllocator(1);
    }
}
