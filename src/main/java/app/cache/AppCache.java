/*
 * Holds a context, a resource loader and an initially empty untyped map of entries, all fixed at
 * construction.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import ob.ResourceLoader;

public final class AppCache {

	public final ResourceLoader loader;

	public final Context context;

	public final HashMap entries = new HashMap();

	public AppCache(Context context, ResourceLoader loader)
	{
		this.context = context;
		this.loader = loader;
	}
}
