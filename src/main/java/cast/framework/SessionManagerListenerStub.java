/*
 * Receives session manager listener events over a binder and delivers them to the SessionListener
 * held by the SessionManagerListenerAdapter subclass. Code 1 returns the listener wrapped in an
 * ObjectWrapper, and code 11 replies with a fixed int. Codes 2 to 10 each read a session binder
 * and, for most of them, one more value, then unwrap the session to a BaseSession. The matching
 * listener method runs only when that session is an instance of the adapter's sessionClass and the
 * listener is set, and otherwise the event is dropped but still answered with an empty success
 * reply. Unknown codes return false.
 */
package cast.framework;

import android.os.Parcel;

import cast.ui.BaseStub;
import cast.ui.ParcelHelper;
import wrapper.ObjectWrapper;
import wrapper.Wrapper;

public abstract class SessionManagerListenerStub extends BaseStub implements SessionManagerListener {
    public SessionManagerListenerStub() {
        // This descriptor identifies the listener interface whose transactions this stub answers.
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Casting this to SessionManagerListenerAdapter means only that subclass can serve
                // these transactions.
                SessionListener listener = ((SessionManagerListenerAdapter) this).listener;
                // Wrapping the listener lets it travel back to the caller as a binder in the
                // reply.
                ObjectWrapper wrapper = new ObjectWrapper<>(listener);
                reply.writeNoException();
                // The no-exception header is written before the binder, which is the order the
                // reading side expects.
                ParcelHelper.writeBinder(reply, wrapper);
                return true;
            case 2:
                Wrapper wrapped = Wrapper.Stub.asInterface(data.readStrongBinder());
                SessionManagerListenerAdapter adapter = (SessionManagerListenerAdapter) this;
                // unwrap yields the object wrapped on the sending side, and the cast to
                // BaseSession throws ClassCastException if that object is of any other type.
                BaseSession session = (BaseSession) ObjectWrapper.unwrap(wrapped);
                // isInstance is false for null and for sessions of another class, so an adapter
                // registered for one session class skips events about any other class.
                if (adapter.sessionClass.isInstance(session)) {
                    SessionListener sessionListener = adapter.listener;
                    if (sessionListener != null) {
                        // sessionClass.cast narrows the session to the registered type, and the
                        // outer BaseSession cast matches the raw listener signature.
                        sessionListener.onSessionStarting((BaseSession) adapter.sessionClass.cast(session));
                    }
                }
                break;
            case 3:
                Wrapper wrapped2 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The session id comes after the session binder in the parcel, so it has to be
                // read second.
                String sessionId = data.readString();
                SessionManagerListenerAdapter adapter2 = (SessionManagerListenerAdapter) this;
                BaseSession session2 = (BaseSession) ObjectWrapper.unwrap(wrapped2);
                if (adapter2.sessionClass.isInstance(session2)) {
                    SessionListener sessionListener2 = adapter2.listener;
                    if (sessionListener2 != null) {
                        sessionListener2.onSessionStarted((BaseSession) adapter2.sessionClass.cast(session2), sessionId);
                    }
                }
                break;
            case 4:
                Wrapper wrapped3 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The start failure code comes after the session binder.
                int error = data.readInt();
                SessionManagerListenerAdapter adapter3 = (SessionManagerListenerAdapter) this;
                BaseSession session3 = (BaseSession) ObjectWrapper.unwrap(wrapped3);
                if (adapter3.sessionClass.isInstance(session3)) {
                    SessionListener sessionListener3 = adapter3.listener;
                    if (sessionListener3 != null) {
                        sessionListener3.onSessionStartFailed((BaseSession) adapter3.sessionClass.cast(session3), error);
                    }
                }
                break;
            case 5:
                Wrapper wrapped4 = Wrapper.Stub.asInterface(data.readStrongBinder());
                SessionManagerListenerAdapter adapter4 = (SessionManagerListenerAdapter) this;
                BaseSession session4 = (BaseSession) ObjectWrapper.unwrap(wrapped4);
                if (adapter4.sessionClass.isInstance(session4)) {
                    SessionListener sessionListener4 = adapter4.listener;
                    if (sessionListener4 != null) {
                        sessionListener4.onSessionEnding((BaseSession) adapter4.sessionClass.cast(session4));
                    }
                }
                break;
            case 6:
                Wrapper wrapped5 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The end error code comes after the session binder, following the same layout as
                // code 4.
                int error2 = data.readInt();
                SessionManagerListenerAdapter adapter5 = (SessionManagerListenerAdapter) this;
                BaseSession session5 = (BaseSession) ObjectWrapper.unwrap(wrapped5);
                if (adapter5.sessionClass.isInstance(session5)) {
                    SessionListener sessionListener5 = adapter5.listener;
                    if (sessionListener5 != null) {
                        sessionListener5.onSessionEnded((BaseSession) adapter5.sessionClass.cast(session5), error2);
                    }
                }
                break;
            case 7:
                Wrapper wrapped6 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The resuming session id is read after the binder, the same way as for code 3.
                String sessionId2 = data.readString();
                SessionManagerListenerAdapter adapter6 = (SessionManagerListenerAdapter) this;
                BaseSession session6 = (BaseSession) ObjectWrapper.unwrap(wrapped6);
                if (adapter6.sessionClass.isInstance(session6)) {
                    SessionListener sessionListener6 = adapter6.listener;
                    if (sessionListener6 != null) {
                        sessionListener6.onSessionResuming((BaseSession) adapter6.sessionClass.cast(session6), sessionId2);
                    }
                }
                break;
            case 8:
                Wrapper wrapped7 = Wrapper.Stub.asInterface(data.readStrongBinder());
                int marker = ParcelHelper.MARKER;
                // The flag arrives as an int, and any nonzero value means the session had been
                // suspended, so 1 gives true and 0 gives false.
                boolean wasSuspended = data.readInt() != 0;
                SessionManagerListenerAdapter adapter7 = (SessionManagerListenerAdapter) this;
                BaseSession session7 = (BaseSession) ObjectWrapper.unwrap(wrapped7);
                if (adapter7.sessionClass.isInstance(session7)) {
                    SessionListener sessionListener7 = adapter7.listener;
                    if (sessionListener7 != null) {
                        sessionListener7.onSessionResumed((BaseSession) adapter7.sessionClass.cast(session7), wasSuspended);
                    }
                }
                break;
            case 9:
                Wrapper wrapped8 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The resume failure code comes after the session binder.
                int error3 = data.readInt();
                SessionManagerListenerAdapter adapter8 = (SessionManagerListenerAdapter) this;
                BaseSession session8 = (BaseSession) ObjectWrapper.unwrap(wrapped8);
                if (adapter8.sessionClass.isInstance(session8)) {
                    SessionListener sessionListener8 = adapter8.listener;
                    if (sessionListener8 != null) {
                        sessionListener8.onSessionResumeFailed((BaseSession) adapter8.sessionClass.cast(session8), error3);
                    }
                }
                break;
            case 10:
                Wrapper wrapped9 = Wrapper.Stub.asInterface(data.readStrongBinder());
                // The suspension reason comes after the session binder and is passed through
                // unchanged.
                int reason = data.readInt();
                SessionManagerListenerAdapter adapter9 = (SessionManagerListenerAdapter) this;
                BaseSession session9 = (BaseSession) ObjectWrapper.unwrap(wrapped9);
                if (adapter9.sessionClass.isInstance(session9)) {
                    SessionListener sessionListener9 = adapter9.listener;
                    if (sessionListener9 != null) {
                        sessionListener9.onSessionSuspended((BaseSession) adapter9.sessionClass.cast(session9), reason);
                    }
                }
                break;
            case 11:
                // Code 11 answers with a fixed int and returns directly, so it never reaches the
                // shared reply below.
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            default:
                // Returning false reports that this stub does not handle the code.
                return false;
        }
        // Codes 2 to 10 all end here with an empty success reply, even when the callback was
        // skipped.
        reply.writeNoException();
        return true;
    }
}
