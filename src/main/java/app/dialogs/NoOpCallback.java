package app.dialogs;

/**
 * Zero-argument callback with no side effect. INSTANCE is the shared instance.
 */
public final class NoOpCallback
        extends ka.g_2 implements ja.a_2 {
    public static final NoOpCallback INSTANCE;

    static {
        INSTANCE = new NoOpCallback();
    }

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object b() {
        return aa.h_2.a;
    }
}
