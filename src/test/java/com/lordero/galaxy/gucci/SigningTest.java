/*
 * Checks request signing end to end against the stub server. setUp starts that server and builds
 * homeUrl from the manifest's base URL. send then passes each request through the app's
 * interceptor and a network interceptor. That second interceptor applies the test's change and
 * records sentUrl. OkHttp runs application interceptors before network interceptors, so the change
 * always sees the request after it has been signed. Each test checks the server's status code and
 * then reads the recorded query.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.network.interceptor.SignatureHttpRequestInterceptor;
import com.lordero.galaxy.gucci.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.UnaryOperator;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request signing: the app's SignatureHttpRequestInterceptor against the stub server,
 * which checks each request's sign.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {
    /**
     * Home listing URL under the manifest's API_BASE_URL, with brand, count and start parameters;
     * built again in each setUp.
     */
    private HttpUrl homeUrl;
    /**
     * The URL as it left the client, after signing and after change; set only once send has run a
     * call.
     */
    private HttpUrl sentUrl;

    @Before
    public void setUp() {
        // The stub server must listen on the API_BASE_URL port, with the config loaded, before any
        // request goes out.
        TestSupport.startServer();
        // newBuilder(link) resolves the relative link against the base URL, keeping its query
        // parameters.
        homeUrl = HttpUrl.get(AppUtils.getMetaValue(OFashionGalaxyApplication.getInstance(), "API_BASE_URL"))
                .newBuilder("index?brand_id=10152&count=2&start=0").build();
    }

    @Test
    public void aSignedRequestCarriesNounceAndSignAndIsAccepted() throws IOException {
        // The identity change sends the request exactly as the interceptor signed it.
        try (Response response = send(request -> request)) {
            assertEquals(200, response.code());
        }

        // The nounce must be exactly six digits: "042913" passes, "42913" fails.
        assertTrue(sentUrl.queryParameter("nounce").matches("[0-9]{6}"));
        assertNotNull(sentUrl.queryParameter("sign"));
        assertNotNull("device params go along", sentUrl.queryParameter("source"));
        // Parameters that were already there survive signing with their values.
        assertEquals("2", sentUrl.queryParameter("count"));
    }

    @Test
    public void aParameterChangedAfterSigningIsRefused() throws IOException {
        // count goes from 2 to 3 after the sign was computed, so the server's check of the sign no
        // longer matches and it answers 403.
        try (Response response = send(request -> request.newBuilder()
                .url(request.url().newBuilder().setQueryParameter("count", "3").build())
                .build())) {
            assertEquals(403, response.code());
        }
    }

    /** Sends homeUrl signed by the app's interceptor; change rewrites the signed request before it goes out. */
    private Response send(UnaryOperator<Request> change) throws IOException {
        // addInterceptor signs first; the network interceptor runs later, on the signed request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureHttpRequestInterceptor())
                .addNetworkInterceptor(chain -> {
                    Request request = change.apply(chain.request());
                    sentUrl = request.url();
                    return chain.proceed(request);
                })
                .build();
        // execute is synchronous; the caller must close the Response, as both tests do with
        // try-with-resources.
        return client.newCall(new Request.Builder().url(homeUrl).build()).execute();
    }
}
