package zenrevo.tvcast.casttotv.screencast.miracast;

/**
 * Build constants that the Android Gradle plugin would generate; this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "zenrevo.tvcast.casttotv.screencast.miracast";
    public static final String BUILD_TYPE = "release";
}
