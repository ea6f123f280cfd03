// Stand-in for com.shady.billing.initializer.BillingInitializer, the app maker's billing module's
// set-up object. The app's own classes talk to the store (the BillingClient stand-in); this one
// holds nothing and does nothing when made.
package com.shady.billing.initializer;

public class BillingInitializer {
}
