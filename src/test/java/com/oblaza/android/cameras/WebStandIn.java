package com.oblaza.android.cameras;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The web for the tests: a MockWebServer answering each URL from PAGES (404 otherwise), reached
 * through the JVM's http proxy or through client(), which sends every request to it.
 */
public final class WebStandIn {

    public static final Map<String, MockResponse> PAGES = new ConcurrentHashMap<>();
    public static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                REQUESTS.add(request);
                MockResponse response = PAGES.get(url(request));
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        page("http://ip-api.com/json", "{\"country\":\"Canada\"}");
    }

    /** The URL that was asked for: the proxy's absolute path, or the one that client() kept. */
    public static String url(RecordedRequest request) {
        String kept = request.getHeader("X-Url");
        return kept != null ? kept : request.getRequestLine().split(" ")[1];
    }

    public static boolean asked(String url) {
        return REQUESTS.stream().anyMatch(request -> url.equals(url(request)));
    }

    public static void page(String url, String body) {
        PAGES.put(url, new MockResponse().setBody(body));
    }

    public static void image(String url) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/progress_animation.png"));
        PAGES.put(url, new MockResponse().setBody(new Buffer().write(png)));
    }

    /** A client that sends every request to the stand-in, keeping its URL in X-Url. */
    public static OkHttpClient client() throws IOException {
        start();
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("X-Url", chain.request().url().toString()).url(server.url("/")).build())).build();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
