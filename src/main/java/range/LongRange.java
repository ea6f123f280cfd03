/*
 * Closed long range with the same rules as the integer range: it is empty when first exceeds last,
 * and all empty ranges are equal with the hash -1.
 */
package range;

public final class LongRange extends LongProgression {
  // builds an empty range when the class loads; the instance is not kept
  static {
    new LongRange(1L, 0L);
  }

  public LongRange(long start, long endInclusive) {
    super(start, endInclusive);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof LongRange) {
      LongProgression r = (LongRange) other;
      // Bounds are compared unless both ranges are empty.
      if (!(this.first > this.last) || !(r.first > r.last)) {
        if (this.first != r.first || this.last != r.last) {
          return false;
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.first > this.last
           ? -1
           : (int) (31 * (this.first ^ (this.first >>> 32)) + (this.last ^ (this.last >>> 32)));
  }

  @Override
  public final String toString() {
    return this.first + ".." + this.last;
  }
}
