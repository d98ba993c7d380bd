package verbatim.wd.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.filemanagersdk.utils.Constants;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Shared test steps: a clean stand-in device, and waiting for the app's worker threads. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Empties the stand-in device's storage folder and makes its card0 again. */
    public static File resetDevice() {
        delete(Constants.storageRoot());
        File card0 = new File(Constants.storageRoot(), "card0");
        card0.mkdirs();
        return card0;
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
