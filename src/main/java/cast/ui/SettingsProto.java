/*
 * Defines a message type with three int fields and registers one shared default instance when the
 * class loads. dispatchMethod answers numeric requests from the BaseMessage machinery with the
 * byte 1, a schema, a fresh instance, a builder or the default. Unhandled ids yield null.
 */
package cast.ui;

public final class SettingsProto extends BaseMessage<SettingsProto, SettingsBuilder> implements MessageSource {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int zze;
    private int zzf;
    private int zzg;

    static {
        BaseMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        // method ids arrive one-based
        int id = method - 1;
        if (id == 0) {
            return (byte) 1;
        }
        if (id == 2) {
            Object[] objArr = new Object[5];
            objArr[0] = "";
            objArr[1] = "";
            // The object stored at index 2 is cast to EnumVerifier and reused at index 4, so both
            // schema slots share one verifier; a non-EnumVerifier value would throw
            // ClassCastException here.
            EnumVerifier verifier = (EnumVerifier) (objArr[2] = androidx.emoji2.text.l_2.p);
            objArr[3] = "";
            objArr[4] = verifier;
            SettingsProto defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", objArr);
        }
        if (id == 3) {
            return new SettingsProto();
        }
        if (id != 4) {
            if (id != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SettingsBuilder(4);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
