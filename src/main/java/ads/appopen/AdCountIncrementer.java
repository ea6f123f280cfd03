/*
 * Increments the manager's showCount each time it is invoked. AppOpenShowCallback invokes it once
 * an ad is shown, which feeds the maxShowCount check in ActionRunnable.
 */
package ads.appopen;

import kotlin.jvm.functions.Function0;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AdCountIncrementer extends Lambda implements Function0 {
    public final AppOpenManager manager;

    @Override
    public Object invoke() {
        this.manager.showCount++;
        return Unit.INSTANCE;
    }

    public AdCountIncrementer(AppOpenManager appOpenManager) {
        super(0);
        this.manager = appOpenManager;
    }
}
