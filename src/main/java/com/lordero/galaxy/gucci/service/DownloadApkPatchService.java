/*
 * Runs on the IntentService worker thread, so the blocking download is allowed here. The intent's
 * contents are ignored, and the URL comes from the config.
 */
package com.lordero.galaxy.gucci.service;

import android.app.IntentService;
import android.content.Intent;

import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the hotfix patch that the config announces into AppUtils.getCurrentPatchFile(), then
 * lets AppUtils check its md5 and hand it to the patch manager.
 */
public class DownloadApkPatchService extends IntentService {

    public DownloadApkPatchService() {
        super("DownloadApkPatchService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = ConfigUtil.getInstance().getHotfixPatchUrl();
        // With no announced patch there is nothing to download.
        if (url == null) {
            return;
        }
        File patchFile = AppUtils.getCurrentPatchFile();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and the file sink even when writing fails. A
        // non-2xx status becomes an IOException, so it takes the same cleanup path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("patch download failed: HTTP " + response.code());
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(patchFile))) {
                sink.writeAll(response.body().source());
            }
        } catch (IOException e) {
            // Removes a partly written file so it is not handed on as a patch.
            patchFile.delete();
            AppUtils.logRuntimeException(e);
            return;
        }
        // Reached only after the whole body has been written to the file.
        AppUtils.addressHotfix(false);
    }
}
