/*
 * Shared Triple constants: a Triple of three nulls, and a static slot that can be reassigned.
 */
package continuation;

import kotlin.Triple;

public abstract class Sentinels {
    public static final Triple EMPTY = new Triple(null, null, null);
    public static Triple cached;
}
