/*
 * Before each test, serve gives a MockWebServer a certificate for HOST and writes that certificate
 * into a temporary PKCS12 trust store set as the JVM default. It also points the default
 * ProxySelector at the server, so every HTTPS request from the app tunnels to it with CONNECT and
 * then speaks TLS. The dispatcher answers the policy path with fixed text, or drops the connection
 * while policyFails is set, and answers every other path with statusBody. stop restores the
 * selector and clears the trust properties. Tests wait for background responses by idling the main
 * looper between short sleeps.
 */
package com.meldarix.yogadailyfitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.meldarix.yogadailyfitness.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The privacy policy and the status check, with their fixed https URLs served from this machine:
 * a MockWebServer is the HTTPS tunnel proxy that the default ProxySelector names, and the trust
 * store holds its certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * The certificate names this host, so hostname checks on the tunnelled connection pass for the
     * host the app asks for.
     */
    private static final String HOST = "raw.githubusercontent.com";

    private final MockWebServer server = new MockWebServer();
    private ProxySelector previousSelector;
    /**
     * This is the body of every non-policy response; startWithStatus sets it before starting the
     * activity, so the status request reads it.
     */
    private String statusBody = "";
    /**
     * It is volatile because the test thread sets it while the server's threads read it in
     * dispatch.
     */
    private volatile boolean policyFails;

    @Before
    public void serve() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        // The true flag makes the server act as a tunnel proxy: it reads a plain CONNECT first and
        // starts TLS only after replying to it.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                .sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() {
                // Each connection opens with CONNECT; TLS with the held certificate follows it.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Answering CONNECT with UPGRADE_TO_SSL_AT_END starts TLS on the same socket once
                // the tunnel reply is written.
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                String path = request.getPath();
                // This is checked before the plain policy branch. While policyFails is set, the
                // request is read and the socket is closed with no response, so the app's download
                // fails.
                if (path.endsWith("privacy_policy_fitness.txt") && policyFails) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                if (path.endsWith("privacy_policy_fitness.txt")) {
                    return new MockResponse().setBody("Policy text served here.");
                }
                // Every other path, the status JSON included, gets statusBody.
                return new MockResponse().setBody(statusBody);
            }
        });
        // Port 0 picks a free port, which the proxy below reads back through getPort.
        server.start(0);

        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store to hold the one certificate.
        trustStore.load(null, null);
        trustStore.setCertificateEntry("test", certificate.certificate());
        File file = File.createTempFile("trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The store is written to a file because the JVM reads its default trust store from
            // the javax.net.ssl.trustStore path.
            trustStore.store(out, "secret".toCharArray());
        }
        // These properties must be in place before the app makes its first HTTPS request.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        // The old selector is kept so that stop can put it back and later tests in the same JVM
        // connect directly again.
        previousSelector = ProxySelector.getDefault();
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, http or https, goes through the server as an HTTP proxy.
                return Collections.singletonList(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void stop() throws IOException {
        ProxySelector.setDefault(previousSelector);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        // The server shuts down last, after the selector no longer points at its port.
        server.shutdown();
    }

    /** Runs the main looper until the condition holds or tries times 50 ms have passed. */
    private static void idleUntil(BooleanSupplier condition, int tries) throws InterruptedException {
        // The loop returns as soon as the condition holds and never fails by itself, leaving that
        // to the asserts after it. With tries 20 it waits about one second at most, and with 100
        // about five seconds.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts MainActivity and waits until its status request was served and answered. */
    private MainActivity startWithStatus(String body) throws InterruptedException {
        statusBody = body;
        // Built without an intent, the activity is still expected to send the status GET during
        // its start-up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordedRequest get;
        // Requests come back in arrival order. Tunnel CONNECT requests are skipped until the first
        // GET, and a 5 s wait with no request returns null, which fails the test.
        do {
            get = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no status request", get);
        } while (!"GET".equals(get.getMethod()));
        assertTrue(get.getPath().endsWith("yoga_app_status.json"));
        // This waits up to about one second for a dialog; callers that expect none still pass,
        // only later.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20);
        return activity;
    }

    @Test
    public void privacyPolicyShowsFetchedText() throws Exception {
        MainActivity main = startWithStatus("{}");
        // The selected item is checked through the intent it starts, and the policy activity is
        // then built from that same intent.
        main.onNavigationItemSelected(navItem(main, R.id.drawer_priate_policy));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView content = policy.findViewById(R.id.tvContent);
        // The fetch finishes on another thread, so the text is polled for about five seconds at
        // most.
        idleUntil(() -> "Policy text served here.".contentEquals(content.getText()), 100);
        assertEquals("Policy text served here.", content.getText().toString());
        assertEquals(View.GONE, policy.findViewById(R.id.btTryagain).getVisibility());
    }

    @Test
    public void privacyPolicyOfflineOrFailedShowsRetryThenFetchesOnceServed() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so that it can be restored before the retries.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView content = policy.findViewById(R.id.tvContent);
        View retry = policy.findViewById(R.id.btTryagain);
        // With no network, the retry button and the network message appear at once, without any
        // request.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(policy.getString(R.string.check_your_network), content.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        policyFails = true;
        retry.performClick();
        // The retry click hides the button at once, before the failed fetch shows it again.
        assertEquals(View.GONE, retry.getVisibility());
        idleUntil(() -> retry.getVisibility() == View.VISIBLE, 100);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // A dialog shown for the fetch is expected to be closed once the fetch fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(policy.getString(R.string.check_your_network), content.getText().toString());

        // With the failure switched off, the next retry receives the served text.
        policyFails = false;
        retry.performClick();
        idleUntil(() -> "Policy text served here.".contentEquals(content.getText()), 100);
        assertEquals("Policy text served here.", content.getText().toString());
    }

    @Test
    public void suspendedStatusShowsUpdateDialogThatOpensTheNewApp() throws Exception {
        // The JSON gives a suspended state and a package name; the update button must open that
        // package's store page and finish MainActivity.
        MainActivity main = startWithStatus("{\"app_state\":\"Suspended\",\"app_new\":\"com.example.newyoga\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btUpdate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.newyoga", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherStatusOrBadJsonShowsNoDialog() throws Exception {
        // Only the suspended state shows a dialog: both another state and a body that is not JSON
        // leave none.
        startWithStatus("{\"app_state\":\"active\",\"app_new\":\"com.example.newyoga\"}");
        assertNull(ShadowDialog.getLatestDialog());
        startWithStatus("not json");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Fetches a drawer menu item so that tests can call onNavigationItemSelected directly, without
     * opening the drawer.
     */
    private static MenuItem navItem(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }
}
