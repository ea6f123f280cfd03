// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK): what initialising
// the SDK reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
