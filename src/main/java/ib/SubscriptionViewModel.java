package ib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.SkuDetails;

/**
 * The subscription screen's state: whether a purchase went through, the plan whose price is
 * shown, and the monthly and yearly plans. Each holder is made by its first user.
 */
public class SubscriptionViewModel extends ViewModel {
    public MutableLiveData<Boolean> purchaseStatus;
    public MutableLiveData<SkuDetails> purchaseDetails;
    public MutableLiveData<SkuDetails> monthlyDetails;
    public MutableLiveData<SkuDetails> yearlyDetails;
}
