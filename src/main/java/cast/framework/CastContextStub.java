/*
 * Abstract base for a local CastContext2 implementation, built with a null descriptor and a static
 * MARKER fixed at 0.
 */
package cast.framework;

import cast.ui.BaseStub;

public abstract class CastContextStub extends BaseStub implements CastContext2 {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected CastContextStub() {
        super(null);
    }
}
