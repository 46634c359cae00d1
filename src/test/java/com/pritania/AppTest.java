/*
 * Robolectric base class for the app tests. Each test gets a fresh local AppServer on a free port,
 * with HttpConfig.BASE_URL pointed at it and ads off. await polls for asynchronous results while
 * running the main looper, because ClassCallBack posts every reply there.
 */
package com.pritania;

import com.pritania.http.HttpConfig;
import com.pritania.server.AppServer;
import com.silas.advertisement.config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port for each test.
        server = new AppServer(0);
        HttpConfig.BASE_URL = server.url();
        AdConfig.OPEN_AD = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so posted
     * callbacks run, then asserts the condition. A final 100 ms pause and idle lets callbacks
     * chained after the condition finish.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
    }
}
