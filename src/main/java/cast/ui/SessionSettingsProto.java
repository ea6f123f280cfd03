/*
 * Defines a message type with several int fields and a config sub-message, registering one shared
 * default instance when the class loads. dispatchMethod turns a numeric request into a schema
 * description, a new instance, a new builder or the shared default. Any id not handled returns
 * null.
 */
package cast.ui;

public final class SessionSettingsProto extends BaseMessage<SessionSettingsProto, SessionSettingsBuilder> implements MessageSource {
    private static final SessionSettingsProto DEFAULT_INSTANCE = new SessionSettingsProto();
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private ConfigProto zzj;
    private int zzk;

    static {
        BaseMessage.registerDefaultInstance(SessionSettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        // method ids arrive one-based
        int id = method - 1;
        if (id == 0) {
            return (byte) 1;
        }
        // Every id except 2 is handled in this branch: 3 gives a new instance, 4 a builder, 5 the
        // default, and others null.
        if (id != 2) {
            if (id == 3) {
                return new SessionSettingsProto();
            }
            if (id != 4) {
                if (id != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new SessionSettingsBuilder(0);
        }
        // Index 3 and the last slot hold the schema's non-string entries, with
        // ModeVerifier.INSTANCE at the end.
        Object[] objArr = {"", "", "", androidx.lifecycle.d0_2.m, "", "", "", "", ModeVerifier.INSTANCE};
        SessionSettingsProto defaultInstance = DEFAULT_INSTANCE;
        return new SchemaInfo(defaultInstance, "", objArr);
    }

    public static SessionSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
