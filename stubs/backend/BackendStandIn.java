/*
 * Stand-in for the app's own server (the hosts in net.api.ApiType, the calls in net.api.ApiService),
 * which is not available. Built on okhttp's MockWebServer, listening on 127.0.0.1.
 *
 * - start() returns the base URL (http://127.0.0.1:<port>/) and sets the system property
 *   api.base.url to it; net.api.Api then builds every ApiType's Retrofit on that URL.
 * - Paths: all ApiTypes share this one base URL, whose path is "/". So the host part and the path
 *   prefix of the ApiType URLs (e.g. DOMAIN's "/api/") are dropped; only the path the ApiService
 *   annotation gives is kept. Relative paths ("app/course/home/clickorshare") and absolute ones
 *   ("/mobile/pub/group/detail.do") both land directly under "/".
 *   Calls with a full @Url (signInTo, getCheckUpdate with a URL) go to that URL, not here.
 * - Each request is answered with the JSON file kept for its path, without the query:
 *   /mobile/pub/group/detail.do -> <dataDir>/mobile/pub/group/detail.do.json,
 *   /app/course/home/clickorshare -> <dataDir>/app/course/home/clickorshare.json.
 *   The method and the query are not looked at. No file: 404.
 * - Every request is recorded (requests, takeRequest()) so a run or a test can show what the app
 *   sent.
 * Default data directory: stubs/backend/data (relative to the project root); tests pass their own.
 */
package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendStandIn {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_DATA_DIR = "stubs/backend/data";
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    /** Every request received, in order. */
    public final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<RecordedRequest>());

    private final File dataDir;
    private final MockWebServer server = new MockWebServer();

    public BackendStandIn() {
        this(new File(DEFAULT_DATA_DIR));
    }

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
        // MockWebServer logs each request at INFO; requests are kept in the list instead
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1, sets api.base.url and returns the base URL. */
    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public void shutdown() throws IOException {
        System.clearProperty(BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** The next request received, waiting up to 10 s; null if none came. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    /** The data file for a request path (without query). */
    public File fileFor(String path) {
        String clean = path;
        int query = clean.indexOf('?');
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        while (clean.startsWith("/")) {
            clean = clean.substring(1);
        }
        return new File(dataDir, clean + ".json");
    }

    private MockResponse answer(RecordedRequest request) {
        File file = fileFor(request.getRequestUrl().encodedPath());
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            Buffer body = new Buffer().write(Files.readAllBytes(file.toPath()));
            return new MockResponse()
                    .setResponseCode(200)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
