package cast.volume;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

public final class VolumeViewModel extends ViewModel {
	/**
	 * Created once per view model, so it lives as long as the view model does.
	 */
	public final d0_2 state = new d0_2();
}
