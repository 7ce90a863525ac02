// Stand-in for com.google.firebase.remoteconfig.internal.ConfigStorageClient (firebase-config is not
// served): keeps one ConfigContainer in a private file of the app.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Unlike firebase-config, which shares one client per file name through a static getInstance, this
 * stub has no getInstance, so each new client locks only itself.
 */
public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized Void write(ConfigContainer container) throws IOException {
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            out.write(container.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
        return null;
    }

    public synchronized ConfigContainer read() throws IOException {
        FileInputStream in;
        try {
            in = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return ConfigContainer.copyOf(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return null;
        } finally {
            in.close();
        }
    }

    public synchronized Void clear() {
        context.deleteFile(fileName);
        return null;
    }

    public String getFileName() {
        return fileName;
    }
}
