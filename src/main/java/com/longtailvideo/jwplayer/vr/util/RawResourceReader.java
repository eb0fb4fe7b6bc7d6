package com.longtailvideo.jwplayer.vr.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {

    /**
     * Reads a raw resource as UTF-8 text, one "\n" after each line. A read error is logged and
     * yields what was read so far.
     */
    public static String readRawResource(Context context, int resId) {
        StringBuilder text = new StringBuilder();
        InputStream inputStream = context.getResources().openRawResource(resId);
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = r.readLine()) != null) {
                text.append(line).append('\n');
            }
            r.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
