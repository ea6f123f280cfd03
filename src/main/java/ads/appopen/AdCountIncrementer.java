package ads.appopen;

import callbacks.CancelAction;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import app.core.DeferredValue;

import functions.FunctionBase;

/**
 * Run once per shown app-open ad. Each call adds one to showCount, which is compared against
 * maxShowCount.
 */
public final class AdCountIncrementer extends FunctionBase implements CancelAction {
    public final AppOpenManager manager;

    @Override
    public Object invoke() {
        this.manager.showCount++;
        return DeferredValue.INSTANCE;
    }

    public AdCountIncrementer(AppOpenManager appOpenManager) {
        super(0);
        this.manager = appOpenManager;
    }
}
