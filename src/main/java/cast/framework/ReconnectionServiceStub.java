/*
 * Abstract base for a local ReconnectionService implementation, created with a null descriptor and
 * a static MARKER fixed at 0.
 */
package cast.framework;

import cast.ui.BaseStub;

public abstract class ReconnectionServiceStub extends BaseStub implements ReconnectionService {
    public static final int MARKER;

    static {
        MARKER = 0;
    }

    protected ReconnectionServiceStub() {
        super(null);
    }
}
