/*
 * A suspend block for PhotosFragment that replaces its photoList with an empty list, then launches
 * VideoUiUpdateCoroutine for the same fragment and returns that launch's result.
 */
package app.casting;

import java.util.ArrayList;

import qd.r0_2;

public final class PhotoLoadCoroutine extends dd.i_2 implements hd.p_2 {
	public final PhotosFragment owner;

	public PhotoLoadCoroutine(PhotosFragment fragment, bd.e_2 continuation) {
		super(2, continuation);
		owner = fragment;
	}

	@Override
	public final bd.e_2 a(Object value, bd.e_2 continuation) {
		return new PhotoLoadCoroutine(owner, continuation);
	}

	@Override
	public final Object l(Object scope, Object continuation) {
		// Builds a fresh instance bound to the given continuation and runs its body with the unit
		// value.
		return ((PhotoLoadCoroutine) this.a((qd.y_2) scope, (bd.e_2) continuation)).o(zc.j_2.a);
	}

	@Override
	public final Object o(Object result) {
		ae.j_2.G(result);
		PhotosFragment fragment = owner;
		fragment.photoList = new ArrayList();


		return com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b,
				new VideoUiUpdateCoroutine(fragment, null), 2);
	}
}
