// Stand-in for the Cast SDK: com.google.android.gms.cast.CastRemoteDisplayLocalService.
// The base service of a remote display session; nothing in the app starts one, the app's helpers
// only read system services through it.
package com.google.android.gms.cast;

import android.app.Service;

public abstract class CastRemoteDisplayLocalService extends Service {
}
