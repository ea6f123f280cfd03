/*
 * Component factory for a dependency container, with two shared instances chosen by kind. Kind 0
 * builds a HeartBeatController from values looked up in the container, and any other kind passes
 * the container to RemoteConfigRegistrar.a.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import f8.w;

import java.util.Set;

public final class ComponentRegistrar implements f8.e_2 {
    public static final ComponentRegistrar heartbeatComponent = new ComponentRegistrar(0);
    public static final ComponentRegistrar remoteConfigComponent = new ComponentRegistrar(1);
    public final int kind;

    public ComponentRegistrar(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(f8.c_2 container) {
        switch (kind) {
            case 0:
                // Kind 0 assumes the container is a w. The controller gets the Context, the string
                // from the z7.d_2 instance, every registered HeartBeatSubscriber, and a g9.g_2
                // provider rather than an instance.
                w registry = (w) container;

                Context context = (Context) registry.b(Context.class);
                z7.d_2 firebaseApp = (z7.d_2) registry.b(z7.d_2.class);
                String appId = firebaseApp.c();
                Set<HeartBeatSubscriber> subscriber = registry.e(HeartBeatSubscriber.class);

                return new HeartBeatController(
                        context,
                        appId,
                        subscriber,
                        registry.g(g9.g_2.class)
                );
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
