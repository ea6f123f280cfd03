/*
 * Supplies view-model creation extras for a fragment by reading them from the activity that
 * fragment is attached to. The constructor stores a kind number and the fragment. invoke delegates
 * to creationExtras, which switches on that kind, but every branch, default included, does the
 * same lookup, so the kind never changes the result. The extras are null-checked before being
 * returned, and the lookup needs an attached activity. PhotoAlbumFragment passes an instance to
 * its view-model setup as the extras supplier.
 */
package app.casting;

import androidx.fragment.app.Fragment;
import app.functions.CompletionCallback;
import app.intrinsics.KotlinIntrinsics;
import app.lambda.ArityLambda;
import app.viewmodel.ViewModelExtras;

public final class ActivityExtrasProvider extends ArityLambda implements CompletionCallback {
    /**
     * Set once at construction. Values 0 to 5 have their own branches and anything else goes to
     * default, yet every branch returns the same thing: kind 4 and kind 42 both yield the
     * activity's default extras.
     */
    public final int kind;
    public final Fragment fragment;

    public ActivityExtrasProvider(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Fetches the host activity's default creation extras. requireActivity throws
     * IllegalStateException when the fragment is not attached, so call this only while it is
     * attached; the not-null check throws if the activity returns null.
     */
    public final ViewModelExtras creationExtras() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 1: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 2: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 3: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 4: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            case 5: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            default: {
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every kind routes to creationExtras, so invoke returns the same extras whatever kind was
        // stored.
        switch (kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
