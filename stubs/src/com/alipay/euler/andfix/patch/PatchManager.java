/*
 * Stand-in for the AndFix hot-fix library (not served by any registry): no method is swapped in,
 * a patch is only copied into the "apatch" folder under the app's files dir and logged under the
 * tag "PatchManager".
 */
package com.alipay.euler.andfix.patch;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {

    private final Context context;

    public PatchManager(Context context) {
        this.context = context;
    }

    /** Copies the patch file in under the same name; a missing file throws FileNotFoundException. */
    public void addPatch(String path) throws IOException {
        File source = new File(path);
        try (InputStream in = new FileInputStream(source)) {
            File folder = new File(context.getFilesDir(), "apatch");
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        Log.i("PatchManager", "patch added " + path);
    }
}
