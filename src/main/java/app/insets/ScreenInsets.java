/*
 * Holds an immutable set of four edge offsets and converts to and from the platform Insets type.
 * The factory of, and with it max and fromInsets, hands back the shared EMPTY instance whenever
 * all four values are zero, while the public constructor always builds a new object. Equality and
 * hashing compare the four fields, so both forms still match each other.
 */
package app.insets;

import android.graphics.Insets;

public final class ScreenInsets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static final ScreenInsets EMPTY = new ScreenInsets(0, 0, 0, 0);

    /**
     * Takes the larger value per edge, e.g. (10,0,0,5) and (0,20,0,3) give (10,20,0,5); both
     * arguments must be non-null.
     */
    public static ScreenInsets max(ScreenInsets i1, ScreenInsets i2) {
        return of(
                Math.max(i1.left, i2.left),
                Math.max(i1.top, i2.top),
                Math.max(i1.right, i2.right),
                Math.max(i1.bottom, i2.bottom));
    }

    public static ScreenInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new ScreenInsets(left, top, right, bottom);
        }
    }

    public static ScreenInsets fromInsets(Insets insets) {
        return ScreenInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public ScreenInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScreenInsets i = (ScreenInsets) o;

        if (bottom != i.bottom) return false;
        if (left != i.left) return false;
        if (right != i.right) return false;
        if (top != i.top) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in left, top, right, bottom order with multiplier 31, using the same
        // four fields that equals compares.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
