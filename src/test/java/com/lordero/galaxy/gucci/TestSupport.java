package com.lordero.galaxy.gucci;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.adapter.BaseRecyclerAdapter;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubs.server.StubApiServer;

/**
 * Shared test helpers: the stub API server on the port of the manifest's API_BASE_URL, the remote
 * config loaded from it, and waiting for background work while the main looper runs.
 */
public final class TestSupport {
    private static StubApiServer server;

    private TestSupport() {
    }

    /**
     * Starts the stub server if it is not running, and makes sure the app holds its config.
     */
    public static StubApiServer startServer() {
        if (server == null) {
            OFashionGalaxyApplication app = OFashionGalaxyApplication.getInstance();
            int port = URI.create(AppUtils.getMetaValue(app, "API_BASE_URL")).getPort();
            server = StubApiServer.start(port, new File("stubs"));
        }
        if (ConfigUtil.getInstance().getConfig() == null) {
            ConfigUtil.getInstance().loadConfig();
            waitUntil(() -> ConfigUtil.getInstance().getConfig() != null);
        }
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting");
    }

    /**
     * Waits until the app's REST client has no call under way, then delivers their callbacks.
     */
    public static void settle() {
        Dispatcher dispatcher = restClientDispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dispatcher restClientDispatcher() {
        // Retrofit's service proxies hold their Retrofit instance, whose call factory is the client.
        Object handler = Proxy.getInvocationHandler(
                OFashionGalaxyApplication.getInstance().getRestClient().getAllService());
        try {
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the config that ConfigUtil hands out in place, as if the server had sent it.
     */
    public static void setConfig(ConfigBean value) throws ReflectiveOperationException {
        Field field = ConfigUtil.class.getDeclaredField("config");
        field.setAccessible(true);
        field.set(ConfigUtil.getInstance(), value);
    }

    /**
     * The gids of the adapter's Goods rows, in list order.
     */
    public static List<String> gids(BaseRecyclerAdapter adapter) {
        List<String> gids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.get(i) instanceof Goods) {
                gids.add(((Goods) adapter.get(i)).getGid());
            }
        }
        return gids;
    }
}
