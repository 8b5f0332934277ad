package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.ViewUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the screens rest on: prices shown from cents, image urls built from server paths, and the
 * other separators and types of galaxy:// links.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void pricesInCentsAreShownInYuanWithGroupingAndFractions() {
        assertEquals("\uffe50", AppUtils.getFormatPrice(0));
        // 1250 cents divided by 100 gives 12.5, and the trailing zero is dropped; 99900 gives 999
        // with no fraction at all.
        assertEquals("\uffe512.5", AppUtils.getFormatPrice(1250));
        assertEquals("\uffe5999", AppUtils.getFormatPrice(99900));
        // 123450 cents gives 1234.5, grouped by thousands as "1,234.5".
        assertEquals("\uffe51,234.5", AppUtils.getFormatPrice(123450));
        assertEquals("\uffe512,000", AppUtils.getFormatPrice(1200000));
    }

    @Test
    public void imagePathsGetTheImageServerAndAbsoluteUrlsStay() {
        // A server path gets the image host prepended, with or without a leading slash, and then
        // the "!w" width suffix; an absolute url keeps its own host and gets only the suffix.
        assertEquals("http://image-cdn.example/goods/1001/cover.jpg!w360",
                ImageUtils.constructImageUrlWebP360("goods/1001/cover.jpg"));
        assertEquals("http://image-cdn.example/goods/1001/cover.jpg!w750",
                ImageUtils.constructImageUrlWebP750("/goods/1001/cover.jpg"));
        assertEquals("https://cdn.example/a.png!w240", ImageUtils.constructImageUrlWebP240("https://cdn.example/a.png"));
        // A null path yields an empty string rather than a url.
        assertEquals("", ImageUtils.constructImageUrl(null));
    }

    @Test
    public void linksSplitOnPlusOrAmpersandAndUnknownTypesOpenNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // "+" works as a separator just like "*", and the return value is the type parsed from the
        // link.
        assertEquals(1, ViewUtility.navigateULink(activity, "galaxy://type@1+typeId@300", false));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("300", list.getStringExtra("type_id"));

        assertEquals(2, ViewUtility.navigateULink(activity, "galaxy://type@2&gid@1042", false));
        assertEquals(DetailGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // An unknown type 7 is still returned but starts nothing, and a non-galaxy url returns -1;
        // the null check below covers both calls because the detail intent was already taken off
        // the queue.
        assertEquals(7, ViewUtility.navigateULink(activity, "galaxy://type@7*gid@1042", false));
        assertEquals(-1, ViewUtility.navigateULink(activity, "http://example.com/?type@2*gid@1042", false));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
