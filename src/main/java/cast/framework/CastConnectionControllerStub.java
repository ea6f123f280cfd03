/*
 * Receives incoming binder transactions for a connection controller and turns most of them into
 * calls on the session's cast client. Codes 1, 2 and 3 read string arguments, and code 2 also
 * reads application options. When the session holds a cast API, these codes build a task call
 * tagged with an operation id and execute it, and codes 1 and 2 attach a listener to the result.
 * Code 4 passes an int status to CastSessionHelper, code 5 replies with a fixed int, and any other
 * code returns false.
 */
package cast.framework;

import android.os.Parcel;

import callbacks.ResultCallback;
import calls.ClientRequest;
import cast.ui.BaseStub;
import cast.ui.ParcelHelper;
import castapi.ApplicationOptions;
import castapi.CastApi;
import castapi.CastClient;
import castapi.ConnectRequest;
import requests.ApplicationRequest;
import tasks.TaskApiCall;

public abstract class CastConnectionControllerStub extends BaseStub implements CastConnectionControl {
    public CastConnectionControllerStub() {
        // The descriptor passed to BaseStub names the interface this stub answers for.
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // The nested checks route the codes: code 1 runs in the final else branch, code 2 in the
        // middle else branch, and codes 3 to 5 in the inner chain.
        if (code != 1) {
            if (code != 2) {
                if (code == 3) {
                    String stringArg = data.readString();
                    // The downcast requires this object to be a CastConnectionController, and any
                    // other subclass throws ClassCastException here.
                    CastApi castApi = ((CastConnectionController) this).session.castApi;
                    // With no cast API the string has already been read, and the transaction still
                    // ends with an empty success reply, so the caller sees no error.
                    if (castApi != null) {
                        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
                        builder.call = new ClientRequest((CastClient) castApi, stringArg, 4, null);
                        // Codes 3, 2 and 1 tag their task calls with 8409, 8406 and 8407, one id
                        // for each.
                        builder.operationId = 8409;
                        ((CastClient) castApi).execute(1, builder.build());
                    }
                } else if (code == 4) {
                    CastSessionHelper.handleConnectionStatus(((CastConnectionController) this).session, data.readInt());
                } else {
                    // Code 5 writes its own reply and returns, so it skips the shared
                    // writeNoException at the end.
                    if (code != 5) {
                        return false;
                    }
                    reply.writeNoException();
                    reply.writeInt(12451000);
                    return true;
                }
            } else {
                String stringArg2 = data.readString();
                // The options are read after the string, so this read order must match the order
                // the sender wrote them in.
                ApplicationOptions options = ParcelHelper.readParcelable(data, ApplicationOptions.CREATOR);
                CastConnectionController controller2 = (CastConnectionController) this;
                CastApi castApi2 = controller2.session.castApi;
                if (castApi2 != null) {
                    TaskApiCall.Builder builder2 = new TaskApiCall.Builder<>();
                    builder2.call = new ApplicationRequest((CastClient) castApi2, stringArg2, options);
                    builder2.operationId = 8406;
                    ((CastClient) castApi2).execute(1, builder2.build()).addListener(new ResultCallback(controller2, 2));
                }
            }
        } else {
            String stringArg3 = data.readString();
            String stringArg4 = data.readString();
            CastConnectionController controller3 = (CastConnectionController) this;
            CastApi castApi3 = controller3.session.castApi;
            if (castApi3 != null) {
                TaskApiCall.Builder builder3 = new TaskApiCall.Builder<>();
                builder3.call = new ConnectRequest((CastClient) castApi3, stringArg3, stringArg4);
                builder3.operationId = 8407;
                ((CastClient) castApi3).execute(1, builder3.build()).addListener(new androidx.lifecycle.p_2(controller3));
            }
        }
        // Codes 1 to 4 all reach this line and get an empty success reply, whether or not a task
        // was started.
        reply.writeNoException();
        return true;
    }
}
