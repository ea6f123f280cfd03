package run;

import java.util.Locale;
import java.util.Properties;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;

/**
 * RobolectricTestRunner that turns on native graphics (pictures of the screen) where Robolectric's native runtime
 * exists for this OS and CPU (nativeruntime-dist-compat: linux x86_64, mac, windows x86_64) and -Dpictures is not
 * "off"; elsewhere it runs as the plain runner, so nothing fails for want of pictures.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass, injector());
    }

    private static org.robolectric.util.inject.Injector injector() {
        Properties properties = new Properties();
        properties.putAll(System.getProperties());
        if (nativeGraphics()) properties.setProperty("robolectric.graphicsMode", "NATIVE");
        return SandboxTestRunner.defaultInjector().bind(Properties.class, properties).build();
    }

    static boolean nativeGraphics() {
        if ("off".equals(System.getProperty("pictures"))) return false;
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        os = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("win") ? "windows" : os;
        arch = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch;
        return HostRunner.class.getClassLoader().getResource("native/" + os + "/" + arch + "/") != null;
    }
}
