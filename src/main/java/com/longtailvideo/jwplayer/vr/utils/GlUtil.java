package com.longtailvideo.jwplayer.vr.utils;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.longtailvideo.jwplayer.vr.util.RawResourceReader;

/**
 * GL helpers; every call needs a current GL context on the calling thread.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /**
     * Throws with the operation's name when GL reports an error.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError " + error;
            Log.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Compiles the shader source held in a raw resource. Throws when it does not compile.
     */
    public static int loadShader(Context context, int type, int resId) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, RawResourceReader.readRawResource(context, resId));
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        checkGlError("loadShader");
        return shader;
    }
}
