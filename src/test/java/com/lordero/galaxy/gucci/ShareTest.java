/*
 * Checks the ShareFragment dialog from three entry points: the menu_share item of MainActivity,
 * the same item of DetailGoodsActivity, and fragments built with ShareFragment.newInstance on a
 * bare Activity. Results are read from logs: each share is written under the "UMSocialService" tag
 * as one line giving the platform, title, text, url and image, and tracked events under
 * "MobclickAgent". The system share is read from the chooser intent it starts. setUp starts the
 * stub server and saves the current ConfigBean; tearDown restores it and destroys every activity
 * built, because one test clears the config.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.fragment.DetailGoodsFragmen;
import com.lordero.galaxy.gucci.fragment.ShareFragment;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.util.ConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The default title and text used when the home screen shares the app.
     */
    private static final String APP_TITLE = "Check out this shopping app";
    private static final String APP_CONTENT = "New arrivals, fair prices and trusted sellers, all in one place.";

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ConfigBean config;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The config is saved so a test that replaces it cannot affect later tests.
        config = ConfigUtil.getInstance().getConfig();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.setConfig(config);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeMenuSharesTheAppToWechatFriends() {
        MainActivity activity = build(MainActivity.class, null);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        ShareFragment share = shown(activity);
        View dialog = share.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "Share to"));
        // The home share shows no title line, no sina entry and no "more" block.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_share_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_share_to_sina).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_share_more).getVisibility());
        findText(dialog, "Cancel").performClick();
        // Cancel dismisses the dialog through a fragment transaction, so pending transactions must
        // run before its removal shows up.
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("share"));

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        share = shown(activity);
        share.getDialog().findViewById(R.id.rl_share_to_wechat_friends).performClick();
        activity.getFragmentManager().executePendingTransactions();

        assertEquals(List.of("event share_wechat_friends"), logs("MobclickAgent"));
        // The url and the image path come from the config the stub server provides; the image path
        // gets the host and the 240 width suffix.
        assertEquals(List.of("share to WEIXIN: title=" + APP_TITLE + ", text=" + APP_CONTENT
                + ", url=https://share.maison-galaxy.example/app"
                + ", image=url:http://image-cdn.example/brand/10152/share.png!w240"), logs("UMSocialService"));
        // Once a target is chosen, the dialog removes itself.
        assertFalse(share.isAdded());
    }

    @Test
    public void homeShareWithoutConfigUsesTheFallbackLinkForMoments() throws Exception {
        MainActivity activity = build(MainActivity.class, null);
        // The application loads the config again at its start: drop it now, the menu reads it at once.
        TestSupport.setConfig(null);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        shown(activity).getDialog().findViewById(R.id.rl_share_to_wechat_friend_circle).performClick();

        assertEquals(List.of("event share_wechat_friend_circle"), logs("MobclickAgent"));
        String line = logs("UMSocialService").get(0);
        // Without a config, the moments share uses the content as both title and text, and a
        // fallback link; only the link's start is checked, so the package name at its end is left
        // open.
        assertTrue(line, line.startsWith("share to WEIXIN_CIRCLE: title=" + APP_CONTENT + ", text=" + APP_CONTENT
                + ", url=http://a.app.qq.com/o/simple.jsp?pkgname="));
        assertTrue(line, line.endsWith(", image=url:http://www.brand-site.example/images/201601/1-logo.png"));
    }

    @Test
    public void detailMenuSharesTheGoods() {
        Intent intent = new Intent().putExtra("key_gid", "1003");
        DetailGoodsActivity activity = build(DetailGoodsActivity.class, intent);
        DetailGoodsFragmen detail = (DetailGoodsFragmen) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The menu shares the goods shown by the detail adapter, so the test waits until items
        // have arrived.
        TestSupport.waitUntil(() -> detail.getAdapter().getItemCount() > 0);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        shown(activity).getDialog().findViewById(R.id.rl_share_to_wechat_friends).performClick();

        // The detail path logs its own open event before the share event.
        assertEquals(List.of("event galaxy_open_share_from_goods_detail", "event share_wechat_friends"),
                logs("MobclickAgent"));
        assertEquals(List.of("share to WEIXIN: title=Comet Velvet Bucket Bag, text=From the Comet line. Cut from"
                + " velvet and finished by hand with tonal stitching. Made in Italy by Maison Galaxy."
                + ", url=https://share.maison-galaxy.example/goods/1003"
                + ", image=url:http://image-cdn.example/goods/1003/cover.jpg"), logs("UMSocialService"));
    }

    @Test
    public void automaticShareShowsItsTitleAndWechatTextsFallBackToEachOther() {
        Activity activity = build(Activity.class, null);
        // With the friends title and text left null, the WEIXIN share below takes the circle title
        // and text instead.
        show(activity, ShareFragment.newInstance("Share this bag", null, "Circle title", null,
                "Circle text", null, "https://share.example/bag", "https://img.example/bag.jpg", true));
        Dialog dialog = shown(activity).getDialog();
        TextView title = dialog.findViewById(R.id.tv_share_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Share this bag", title.getText().toString());

        dialog.findViewById(R.id.rl_share_to_wechat_friends).performClick();

        assertEquals(List.of("share to WEIXIN: title=Circle title, text=Circle text, url=https://share.example/bag"
                + ", image=url:https://img.example/bag.jpg"), logs("UMSocialService"));
    }

    @Test
    public void momentsGetTheirOwnTitleAndText() {
        Activity activity = build(Activity.class, null);
        show(activity, ShareFragment.newInstance(null, "Friends title", "Circle title", "Friends text",
                "Circle text", null, "https://share.example/bag", "https://img.example/bag.jpg", true));

        shown(activity).getDialog().findViewById(R.id.rl_share_to_wechat_friend_circle).performClick();

        assertEquals(List.of("share to WEIXIN_CIRCLE: title=Circle title, text=Circle text, url=https://share.example/bag"
                + ", image=url:https://img.example/bag.jpg"), logs("UMSocialService"));
    }

    @Test
    public void manualShareSendsSinaTheCutTextWithItsTaggedUrl() {
        Activity activity = build(Activity.class, null);
        // 200 characters, 100 "a" then 100 "b"; the sina text keeps the first 134 of them and
        // appends the url, with "[shareto]" replaced by "sinaweibo".
        String content = "a".repeat(100) + "b".repeat(100);
        show(activity, ShareFragment.newInstance("Bag", "Bag", content, null,
                "https://share.example/bag?from=[shareto]", null, true));
        Dialog dialog = shown(activity).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_share_title).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_share_more).getVisibility());

        dialog.findViewById(R.id.rl_share_to_sina).performClick();

        assertEquals(List.of("event share_to_sina"), logs("MobclickAgent"));
        String line = logs("UMSocialService").get(0);
        assertTrue(line, line.startsWith("share to SINA: title=null, text=" + "a".repeat(100) + "b".repeat(34)
                + "https://share.example/bag?from=sinaweibo, url=null, image=bitmap:"));
    }

    @Test
    public void moreOpensTheSystemChooserWithTheText() {
        Activity activity = build(Activity.class, null);
        show(activity, ShareFragment.newInstance("Bag", "Bag", "Velvet.", null,
                "https://share.example/bag?from=[shareto]", null, true));

        shown(activity).getDialog().findViewById(R.id.rl_share_more).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The chooser wraps an ACTION_SEND intent whose text is the title, a space, the content
        // and the url, with "[shareto]" replaced by "system".
        assertEquals("Bag Velvet.https://share.example/bag?from=system", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static void show(Activity activity, ShareFragment share) {
        share.show(activity.getFragmentManager(), "share");
    }

    /** The share dialog shown under the tag "share". */
    private static ShareFragment shown(Activity activity) {
        // show() only commits a transaction, so pending transactions are run before the fragment
        // is looked up.
        activity.getFragmentManager().executePendingTransactions();
        ShareFragment share = (ShareFragment) activity.getFragmentManager().findFragmentByTag("share");
        assertTrue(share.getDialog().isShowing());
        return share;
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static TextView findText(View view, String text) {
        // Searches the tree depth-first and returns the first TextView whose whole text equals the
        // given string, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
