/*
 * Closed integer range from first to last, built on a progression; a range whose first exceeds its
 * last is empty. All empty ranges compare equal and share the hash -1.
 */
package range;

public final class IntRange extends IntProgression {
  /**
   * 1 to 0 is the canonical empty range.
   */
  public static final IntRange EMPTY = new IntRange(1, 0, 1);

  public IntRange(int start, int endInclusive, int step) {
    super(start, endInclusive, step);
  }

  /**
   * Checks the bounds only, not the step.
   */
  public final boolean contains(int value) {
    return this.first <= value && value <= this.last;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof IntRange) {
      // Bounds are compared unless both ranges are empty.
      if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
        IntProgression range = (IntRange) other;
        if (this.first != range.first
            || this.last != range.last) {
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
    // For example, 2..5 hashes to 2*31+5 = 67.
    return this.isEmpty() ? -1 : this.first * 31 + this.last;
  }

  @Override
  public final boolean isEmpty() {
    return this.first > this.last;
  }

  @Override
  public final String toString() {
    return this.first + ".." + this.last;
  }
}
