/*
 * Checks the game's live-score request against served answers. Each test sets the shared status
 * and body, builds a game, and lets answer drive the main looper until the request ends in an
 * opened page or a toast.
 */
package com.velviren.iplt20game;

import static com.velviren.iplt20game.Player.game;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

// The live-score server can't be reached here: a local server on 127.0.0.1 serves its JSON,
// and the app's https requests are routed to it.
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    /**
     * These are read by the server handler on every request, so each test sets them before
     * building its game.
     */
    static int status;
    static String body;
    static HttpServer server;

    @BeforeClass
    public static void serve() throws IOException {
        // The server and URL handler factory are set up once per JVM, because
        // URL.setURLStreamHandlerFactory throws an Error if it is called a second time.
        if (server != null) {
            return;
        }
        // Port 0 lets the system pick a free port, which is read back when each https URL is
        // rerouted.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Only https is rerouted; returning null for other protocols keeps the default handlers,
        // so the rerouted http connection does not loop back through this factory.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                // getFile keeps the path and query, so the local server receives the same path
                // that was asked for.
                return new URL("http", "127.0.0.1", server.getAddress().getPort(), u.getFile()).openConnection();
            }
        });
    }

    // idles the main looper until the game's request is answered: the live button opens a page or a toast shows
    static Intent answer(MainActivity game) throws InterruptedException {
        // Retries up to 200 times, 50 ms apart, about ten seconds in all, because the response
        // arrives on another thread.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The live button is clicked after each idle so that, once the answer has been
            // processed, its result shows up as a started activity or a toast.
            game.findViewById(R.id.get_live).performClick();
            Intent opened = shadowOf(game).getNextStartedActivity();
            if (opened != null || ShadowToast.getLatestToast() != null) {
                return opened;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no answer from the live-score server");
    }

    @Test
    public void liveButtonOpensServedUrl() throws Exception {
        status = 200;
        body = "{\"data\":{\"btn_url\":\"https://live.example/match\"}}";
        Intent opened = answer(game(0, 1, 0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened page is the btn_url value from the data object.
        assertEquals("https://live.example/match", opened.getDataString());
    }

    @Test
    public void jsonWithoutUrlToastsError() throws Exception {
        status = 200;
        body = "{\"data\":{}}";
        answer(game(0, 1, 0));
        // The toast carries the JSON error for the missing btn_url key.
        assertEquals("Error: No value for btn_url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorToastsItsMessage() throws Exception {
        status = 500;
        body = "";
        answer(game(0, 1, 0));
        // An HTTP 500 with an empty body leads to a fixed server-error message.
        assertEquals("The server could not be found. Please try again after some time!!", ShadowToast.getTextOfLatestToast());
    }
}
