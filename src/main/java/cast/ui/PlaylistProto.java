/*
 * Defines a message type with an int field, a settings sub-message and two repeated fields. One
 * shared default instance is registered when the class loads. dispatchMethod maps a numeric
 * request to what the BaseMessage machinery asks for: a schema, a fresh instance, a builder or
 * that default instance.
 */
package cast.ui;

public final class PlaylistProto extends BaseMessage<PlaylistProto, PlaylistBuilder> implements MessageSource {
    private static final PlaylistProto DEFAULT_INSTANCE = new PlaylistProto();
    private int zze;
    private PlaylistSettingsProto zzh;
    /**
     * Both repeated fields start out referring to the same shared empty list, not a new list per
     * instance.
     */
    private ProtoList<PlaylistItemProto> zzf = (ProtoList<PlaylistItemProto>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    private ProtoList<PlaylistEntryProto> zzg = (ProtoList<PlaylistEntryProto>) (ProtoList) zzf;

    static {
        BaseMessage.registerDefaultInstance(PlaylistProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        // method ids arrive one-based
        int id = method - 1;
        // After the shift, id 0 yields the byte 1, and id 1 falls through every branch to null.
        if (id == 0) {
            return (byte) 1;
        }
        if (id == 2) {
            // The schema array names the element classes of the two repeated fields at indexes 2
            // and 4.
            Object[] objArr = {"", "", PlaylistItemProto.class, "", PlaylistEntryProto.class, ""};
            PlaylistProto defaultInstance = DEFAULT_INSTANCE;
            return new SchemaInfo(defaultInstance, "", objArr);
        }
        if (id == 3) {
            return new PlaylistProto();
        }
        if (id != 4) {
            if (id != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new PlaylistBuilder(3);
    }

    public static PlaylistProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
