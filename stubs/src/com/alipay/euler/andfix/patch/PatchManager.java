/*
 * Stand-in for the AndFix hot-fix library (not served by any registry): no method is swapped in,
 * a patch is only copied into the "apatch" folder under the app's files dir and logged under the
 * tag "PatchManager".
 */
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PatchManager {

    private final Context context;

    public PatchManager(Context context) {
        this.context = context;
    }

    /** Copies the patch file in under the same name; a missing file throws NoSuchFileException. */
    public void addPatch(String path) throws IOException {
        File source = new File(path);
        File folder = new File(context.getFilesDir(), "apatch");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        Files.copy(source.toPath(), new File(folder, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        Log.i("PatchManager", "patch added " + path);
    }
}
