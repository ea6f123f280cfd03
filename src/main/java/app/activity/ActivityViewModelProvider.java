/*
 * Hands out either the activity's default ViewModel factory or its ViewModelStore, depending on
 * the kind number given at construction. c() dispatches on kind. Kinds 0, 2, 4 and 6 return the
 * factory. Every other value returns the store, including 8, negative numbers and values above 7.
 * Both helpers make the same activity call in every branch, so the result depends only on which
 * helper c() picks.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelProvider extends id.j_2 implements hd.a_2 {
    /**
     * Fixed for the object's lifetime; only c() makes a real choice on it.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    /**
     * Every branch makes the same getter call, so kind does not change the result.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        switch (this.kind) {
            case 0:
            case 2:
            case 4:
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public final Object c() {
        // Even kinds supply the factory, odd kinds the store.
        switch (this.kind) {
            case 0:
                return viewModelFactory();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelFactory();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelFactory();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelFactory();
            default:
                return viewModelStore();
        }
    }

    /**
     * As with viewModelFactory, every branch returns the same store whatever kind holds.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 1:
            case 3:
            case 5:
            case 7:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
