/*
 * Abstract base for a local CastSession implementation, built with a null descriptor and a static
 * MARKER fixed at 0.
 */
package cast.framework;

import cast.ui.BaseStub;

public abstract class CastSessionStub extends BaseStub implements CastSession {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected CastSessionStub() {
        super(null);
    }
}
