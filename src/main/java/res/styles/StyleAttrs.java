/*
 * Holds a fixed table of 13 attribute ids whose order sets each entry's index.
 */
package res.styles;

public abstract class StyleAttrs {
    public static final int[] attrs = {16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745,
            2130968746, 2130968966, 2130968967, 2130968969, 2130968970, 2130968972};
}
