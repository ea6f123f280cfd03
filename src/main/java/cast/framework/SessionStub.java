/*
 * Abstract base for a local Session implementation, built with a null descriptor and a static
 * MARKER fixed at 0.
 */
package cast.framework;

import cast.ui.BaseStub;

public abstract class SessionStub extends BaseStub implements Session {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected SessionStub() {
        super(null);
    }
}
