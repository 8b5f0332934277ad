package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubApiServer;

/**
 * Push: PushMessageReceiver through its manifest registration, and MainActivity following
 * the pushed galaxy:// link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The broadcast is sent with only this action, so it reaches the receiver only while the
     * string matches the action the manifest registers it for.
     */
    private static final String PUSH_ACTION = "com.igexin.sdk.action.YOUR_GETUI_APP_ID";

    /**
     * Every MainActivity built by startedFrom is kept here so tearDown can drive each through
     * pause, stop and destroy.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private Application app;
    private StubApiServer server;

    @Before
    public void setUp() {
        // The stub server records each uploaded client id in pushIds, which the client-id tests
        // poll.
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aPushedLinkOpensMainActivityWhichOpensTheGoodsDetail() {
        sendPayload("galaxy://type@2*gid@1005");
        // The receiver posts the launch with a delay, so nothing has started once the broadcast is
        // handled; idling 100 ms of looper time then lets it run.
        assertNull("not before 100 ms", shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("galaxy://type@2*gid@1005", main.getStringExtra("data"));

        // MainActivity is built from the captured intent itself, so the link arrives exactly as
        // the receiver packed it.
        Intent detail = startedFrom(main);
        assertEquals(DetailGoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("key_gid"));
    }

    @Test
    public void aPayloadWithoutGalaxyOpensNothing() {
        sendPayload("hello");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTypeOneLinkOpensTheGoodsListAndAMalformedLinkNothing() {
        Intent goodsList = startedFrom(mainWithData("galaxy://type@1*typeId@201"));
        assertEquals(GoodsListActivity.class.getName(), goodsList.getComponent().getClassName());
        assertEquals("201", goodsList.getStringExtra("type_id"));

        // An empty value after "gid@", and a non-numeric type "two", both leave MainActivity
        // starting nothing, so startedFrom returns null.
        assertNull(startedFrom(mainWithData("galaxy://type@2*gid@")));
        assertNull(startedFrom(mainWithData("galaxy://type@two*gid@1005")));
    }

    @Test
    public void aClientIdIsStoredAndUploaded() {
        sendClientId("cid-stored");

        assertEquals("cid-stored", PrefUtil.getInstance().getPushInfoUid());
        TestSupport.waitUntil(() -> server.pushIds().contains("cid-stored"));
    }

    @Test
    public void anEmptyClientIdIsNeitherStoredNorUploaded() {
        // An id is seeded first so the test can show that the empty broadcast left it unchanged.
        PrefUtil.getInstance().setPushId("cid-before");

        sendClientId("");

        assertEquals("cid-before", PrefUtil.getInstance().getPushInfoUid());
        // An upload of the empty id would have been sent before this one.
        sendClientId("cid-after");
        TestSupport.waitUntil(() -> server.pushIds().contains("cid-after"));
        assertFalse(server.pushIds().contains(""));
    }

    private void sendPayload(String payload) {
        Intent push = new Intent(PUSH_ACTION);
        push.putExtra("action", 10001);
        // The payload travels as UTF-8 bytes, not as a string.
        push.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(push);
        // idle() runs what is due now, including the receiver's onReceive, but does not advance
        // the clock, so delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendClientId(String clientId) {
        Intent push = new Intent(PUSH_ACTION);
        push.putExtra("action", 10002);
        push.putExtra("clientid", clientId);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent mainWithData(String link) {
        // The intent is built directly, skipping the receiver, to test only how MainActivity
        // handles the "data" link.
        return new Intent(app, MainActivity.class).putExtra("data", link);
    }

    /** Starts MainActivity with the intent and returns what it started, or null. */
    private Intent startedFrom(Intent main) {
        // setup() runs create, start and resume, so the "data" link has been handled before the
        // next started activity is read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        controllers.add(controller);
        return shadowOf(controller.get()).getNextStartedActivity();
    }
}
