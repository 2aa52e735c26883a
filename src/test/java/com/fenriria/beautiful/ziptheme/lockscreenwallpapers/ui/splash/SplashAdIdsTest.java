/*
 * Launches the app with consent given and checks how the splash fills ConstantIdAds from a JSON
 * list of ad ids, which an HttpServer on a loopback port either serves or doesn't. allowAds points
 * ads.base.url at PORT and makes ApiService initialize before each test, and reset undoes the
 * consent and the property. Each test calls AppHost.launch, then nextScreen, which steps the main
 * looper until a screen is started, and expects LanguageStartActivity.
 */
package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.splash;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.AppHost;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ApiService;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads.ConstantIdAds;
import com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ui.language.LanguageStartActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import consent.ConsentManager;

/**
 * The splash with ads allowed, against a local ad-id server. The class has its own sandbox (an
 * instrumentation setting of its own), so ApiService and Retrofit are built here from this URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class SplashAdIdsTest {

    /**
     * Picked once, when the class loads, so allowAds and the first test's server use the same
     * port.
     */
    private static final int PORT = freePort();

    private static int freePort() {
        // Port 0 lets the system choose a free loopback port; the socket closes at the end of the
        // try, leaving only the number.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void allowAds() {
        ConsentManager.setConsentGiven(true);
        AppHost.network(true, false);
        // Set before ApiService is first touched below, so its client is built against this
        // server.
        System.setProperty("ads.base.url", "http://127.0.0.1:" + PORT + "/");
        // Built as on a device, where Retrofit answers on the main thread; OkHttp keeps the JVM's platform.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Reading the static field initializes ApiService while java.vm.name still reads
            // Dalvik; the finally puts the real name back for all later code.
            assertNotNull(ApiService.apiService);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void reset() {
        ConsentManager.setConsentGiven(false);
        System.clearProperty("ads.base.url");
    }

    /** Runs the main looper, 100 ms of its time per real 10 ms, until the app starts a screen. */
    private static Intent nextScreen() throws InterruptedException {
        // At most 300 rounds, about 30 s of looper time; after that it returns null, and the
        // callers' getComponent() call then fails.
        for (int i = 0; i < 300; i++) {
            Intent next = AppHost.nextStarted();
            if (next != null) {
                return next;
            }
            // The real sleep gives the server and network threads time to answer before the looper
            // runs again.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    @Test
    public void eachServedIdLandsInItsListAndTheEmptyListsGetDefaults() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/ads_splash.json", exchange -> {
            byte[] body = ("[{\"unit_name\":\"open_splash\",\"unit_id\":\"open-1\",\"unit_order\":1},"
                    + "{\"unit_name\":\"native_home\",\"unit_id\":\"home-1\",\"unit_order\":2},"
                    + "{\"unit_name\":\"native_home\",\"unit_id\":\"home-2\",\"unit_order\":3}]").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Intent next;
        try {
            AppHost.launch();
            next = nextScreen();
        } finally {
            // Stopped before the assertions, so the port is freed even when launch or nextScreen
            // throws.
            server.stop(0);
        }
        assertEquals(List.of("open-1"), ConstantIdAds.listIDAdsOpenSplash);
        assertEquals(List.of("home-1", "home-2"), ConstantIdAds.listIDAdsNativeHome);
        // No entry for this list was served, yet it ends up with one fixed id rather than empty,
        // while listDriveID stays empty.
        assertEquals(List.of("ca-app-pub-0000000000000000/0000000003"), ConstantIdAds.listIDAdsInterSplash);
        assertTrue(ConstantIdAds.listDriveID.isEmpty());
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoServerTheSplashMovesOnAfterItsDelay() throws Exception {
        long start = SystemClock.uptimeMillis();
        AppHost.launch();
        Intent next = nextScreen();
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        // uptimeMillis follows the clock that idleMainLooper advances, so this needs at least 30
        // rounds of nextScreen (3000 / 100).
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertTrue(ConstantIdAds.listIDAdsOpenSplash.isEmpty());
    }
}
