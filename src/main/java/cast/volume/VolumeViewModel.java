/*
 * View model exposing one untyped live-data holder, state, which starts unset.
 */
package cast.volume;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class VolumeViewModel extends ViewModel {
	public final MutableLiveData state = new MutableLiveData();
}
