/*
 * Tests the hotfix path through DownloadApkPatchService and AppUtils.addressHotfix. setUp first
 * lets the startup config load settle, drains any service intents it started and clears the logs.
 * Each test then checks the stub PatchManager's log line and its copy under files/apatch. The
 * three tests cover a matching patch, a file whose md5 is wrong and a patch announced for a
 * different versionCode.
 */
package com.lordero.galaxy.gucci.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordero.galaxy.gucci.TestSupport;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;
import com.lordero.galaxy.gucci.util.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Hotfix: the config announces a patch, DownloadApkPatchService fetches it, its md5 is
 * checked and it is handed to the patch manager.
 */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {
    /**
     * Used for the shadow's queue of started services and for the files dir.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // settle waits for the REST client's calls and runs their callbacks, so a download those
        // callbacks start is queued before the drain below.
        TestSupport.settle(); // the config load of the start has answered
        // Each call pops one queued intent; the loop ends at null, leaving the queue empty.
        while (shadowOf(app).getNextStartedService() != null) {
            // forget downloads started before this test
        }
        // Leaves the PatchManager log checks to see only this test's lines.
        ShadowLog.clear();
    }

    @Test
    public void announcedPatchIsDownloadedCheckedAndHandedToThePatchManager() {
        File patch = AppUtils.getCurrentPatchFile();
        assertFalse(patch.exists());

        // Loading the config again leads to the download intent; started is an array because the
        // lambda may only write to an element of an effectively final variable.
        ConfigUtil.getInstance().loadConfig();
        Intent[] started = new Intent[1];
        // waitUntil runs the main looper between polls, so the callback that starts the service
        // gets to run; it fails after 10 seconds.
        TestSupport.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(DownloadApkPatchService.class.getName(), started[0].getComponent().getClassName());

        // Robolectric does not run onHandleIntent on its own, so calling it here does the download
        // synchronously on the test thread.
        Robolectric.buildService(DownloadApkPatchService.class, started[0]).create().get()
                .onHandleIntent(started[0]);

        // The downloaded file's md5 must equal the one the config announces.
        assertEquals(ConfigUtil.getInstance().getHotfixMd5(), MD5Utils.getMD5ByFile(patch));
        assertEquals("patch added " + patch.getAbsolutePath(), ShadowLog.getLogsForTag("PatchManager").get(0).msg);
        // A copy under the same name in files/apatch shows addPatch ran.
        assertTrue(new File(new File(app.getFilesDir(), "apatch"), patch.getName()).isFile());
    }

    @Test
    public void patchWithTheWrongMd5IsNotHandedOnButDownloadedAgain() throws IOException {
        File patch = AppUtils.getCurrentPatchFile();
        // Content whose md5 differs from the announced one.
        Files.write(patch.toPath(), "not the announced patch".getBytes(StandardCharsets.UTF_8));

        // With false, the mismatch means PatchManager gets nothing: no log line and no copy.
        AppUtils.addressHotfix(false);
        assertTrue(ShadowLog.getLogsForTag("PatchManager").isEmpty());
        assertFalse(new File(new File(app.getFilesDir(), "apatch"), patch.getName()).exists());

        // The call without an argument queues the download again; until that service runs, still
        // nothing is handed on.
        AppUtils.addressHotfix();
        Intent download = shadowOf(app).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadApkPatchService.class.getName(), download.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("PatchManager").isEmpty());
    }

    @Test
    public void patchForAnotherVersionCodeIsNeitherDownloadedNorApplied() throws ReflectiveOperationException {
        // A round trip through a Gson tree gives a copy in which only versionCode differs, leaving
        // the shared config object as it was.
        ConfigBean config = ConfigUtil.getInstance().getConfig();
        JsonObject json = new Gson().toJsonTree(config).getAsJsonObject();
        json.getAsJsonObject("jspatch_info_galaxy").addProperty("versionCode", 10001);
        TestSupport.setConfig(new Gson().fromJson(json, ConfigBean.class));
        // The finally block restores the original config even if addressHotfix throws, so the
        // tests after this one see it.
        try {
            AppUtils.addressHotfix();
        } finally {
            TestSupport.setConfig(config);
        }

        // No service was started and nothing was logged, so the patch was neither downloaded nor
        // applied.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(ShadowLog.getLogsForTag("PatchManager").isEmpty());
    }
}
