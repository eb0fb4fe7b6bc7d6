/*
 * Builds a sphere out of vertical slices for 360-degree video and owns the external texture that
 * video frames are decoded into. The constructor links the shader program, looks up its attribute
 * and uniform locations and creates the texture. It then computes each slice's vertex positions
 * and texture coordinates into direct float buffers. Coordinates are kept once per slice for mono
 * video, or as a left and right pair remapped onto one half of a top-bottom or side-by-side frame;
 * getSurfaceTexture wraps the texture, and each new frame raises frameAvailable.
 */
package com.longtailvideo.jwplayer.vr.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.longtailvideo.jwplayer.vr.utils.GlUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class SphereMesh implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * One buffer per slice, in slice order, each holding alternating upper and lower vertices as
     * x, y, z floats.
     */
    private final List<FloatBuffer> vertexBuffers = new ArrayList();
    private final List<float[]> vertexArrays = new ArrayList();
    private final List<float[]> textureArrays = new ArrayList();
    /**
     * In mono mode only this list is filled; in stereo modes it holds the left-eye coordinates,
     * matched slice for slice by rightTextureBuffers.
     */
    private final List<FloatBuffer> leftTextureBuffers = new ArrayList();
    private final List<FloatBuffer> rightTextureBuffers = new ArrayList();
    private SurfaceTexture surface;
    private boolean frameAvailable = false;
    private int program;
    private int textureId;
    private int sliceCount;
    private int positionHandle;
    private int textureCoordHandle;
    private int mvpHandle;
    /**
     * Layout mode: 0 is mono, 1 is top-bottom stereo, and any other value is side-by-side stereo.
     */
    private int eye;

    /**
     * Every step issues GLES calls, so a GL context must be current; throws RuntimeException if
     * the linked program lacks a_Position or a_TextureCoord.
     */
    public SphereMesh(int sphereScale, float sphereRadius, int vshader, int fshader, int eye) {
        this.eye = eye;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vshader);
        GLES20.glAttachShader(program, fshader);
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);
        GlUtil.checkGlError("VideoSphere program");

        positionHandle = GLES20.glGetAttribLocation(program, "a_Position");
        if (positionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for a_Position");
        }

        textureCoordHandle = GLES20.glGetAttribLocation(program, "a_TextureCoord");
        if (textureCoordHandle == -1) {
            throw new RuntimeException("Could not get attrib location for a_TextureCoord");
        }

        mvpHandle = GLES20.glGetUniformLocation(program, "u_MVP");
        GlUtil.checkGlError("glGetUniformLocation(u_MVP)");

        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];

        // GL_TEXTURE_EXTERNAL_OES is the target a SurfaceTexture fills with decoded frames.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GlUtil.checkGlError("glBindTexture mTextureId");

        // Linear filtering for the external video texture, no mipmaps
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        // Clamped to the range 1 to 5, so 7 becomes 5 and 0 becomes 1.
        sphereScale = Math.max(1, Math.min(5, sphereScale));
        // At scale 5 this gives 5 * 16 = 80 slices.
        sliceCount = 5 * (int) Math.pow(2, sphereScale - 1);
        // Vertices per slice, emitted two per row; at scale 5 there are 96, which makes 48 rows.
        int stripCount = (int) Math.pow(2, sphereScale) * 3;
        // At scale 5 this is (2π/3)/32 = π/48, and 48 rows of it span π, running from latitude π/2
        // down to -π/2.
        double latitudeRange = 2 * Math.PI / 3 / Math.pow(2, sphereScale);
        double longitudeRange = 2 * Math.PI / sliceCount;

        double longitudeBegin; // The longitude of the current upper vertex.
        double longitudeEndLower; // The longitude of the current lower vertex.
        double latitudeBegin; // The latitude of the current upper vertex.

        for (int slice = 0; slice < sliceCount; slice++) {
            longitudeBegin = slice * longitudeRange;
            latitudeBegin = Math.PI / 2;

            float[] vertexArray = new float[3 * stripCount];
            float[] textureArray = new float[2 * stripCount];
            int vaPos = 0; // Track the position we are at in the vertexArray.
            int taPos = 0; // Track the position we are at in the textureArray.

            // Each pass emits an upper and a lower vertex and then drops one row. The lower vertex
            // steps back half a slice and the next upper one steps forward a full slice, so the
            // upper longitude gains half a slice per row.
            for (int strip = 0; strip < stripCount; strip += 2) {
                double sinLatitudeBegin = Math.sin(latitudeBegin);
                double cosLatitudeBegin = Math.cos(latitudeBegin);
                double sinLongitudeBegin = Math.sin(longitudeBegin);
                double cosLongitudeBegin = Math.cos(longitudeBegin);

                // Spherical to Cartesian with y as the vertical axis: x = r cos(lat) cos(lon), y =
                // r sin(lat), z = r cos(lat) sin(lon).
                vertexArray[vaPos++] = (float) (sphereRadius * cosLatitudeBegin * cosLongitudeBegin);
                vertexArray[vaPos++] = (float) (sphereRadius * sinLatitudeBegin);
                vertexArray[vaPos++] = (float) (sphereRadius * cosLatitudeBegin * sinLongitudeBegin);

                textureArray[taPos++] = (float) (longitudeBegin / (Math.PI * 2.0d));
                // v is 0 at latitude π/2, 0.5 at the equator and 1 at -π/2.
                textureArray[taPos++] = (float) (1 - (Math.PI / 2.0d + latitudeBegin) / Math.PI);

                double latitudeEnd = latitudeBegin - latitudeRange;
                // The lower vertex sits half a slice behind the upper one.
                longitudeEndLower = longitudeBegin - longitudeRange / 2;
                double sinLatitudeEnd = Math.sin(latitudeEnd);
                double cosLatitudeEnd = Math.cos(latitudeEnd);
                double sinLongitudeEndLower = Math.sin(longitudeEndLower);
                double cosLongitudeEndLower = Math.cos(longitudeEndLower);

                vertexArray[vaPos++] = (float) (sphereRadius * cosLatitudeEnd * cosLongitudeEndLower);
                vertexArray[vaPos++] = (float) (sphereRadius * sinLatitudeEnd);
                vertexArray[vaPos++] = (float) (sphereRadius * cosLatitudeEnd * sinLongitudeEndLower);

                // In the first row of slice 0 the lower longitude is -π/80 at scale 5, which gives
                // u = -1/160.
                textureArray[taPos++] = (float) (longitudeEndLower / (Math.PI * 2.0d));
                textureArray[taPos++] = (float) (1 - (Math.PI / 2.0d + latitudeEnd) / Math.PI);

                latitudeBegin = latitudeEnd;
                // The next upper vertex sits half a slice ahead of the lower one.
                longitudeBegin = longitudeEndLower + longitudeRange;
            }
            vertexArrays.add(vertexArray);
            textureArrays.add(textureArray);

            // Four bytes per float, in a direct native-order buffer for GL; the position is reset
            // to 0 after filling so reads start at the first vertex.
            ByteBuffer bb2 = ByteBuffer.allocateDirect(vertexArray.length * 4);
            bb2.order(ByteOrder.nativeOrder());
            FloatBuffer vertexBuffer = bb2.asFloatBuffer();
            vertexBuffer.put(vertexArrays.get(slice));
            ((Buffer) vertexBuffer).position(0);
            vertexBuffers.add(vertexBuffer);
        }

        for (int slice = 0; slice < sliceCount; slice++) {
            if (this.eye == 0){
                ByteBuffer bb = ByteBuffer.allocateDirect(2 * stripCount * 4);
                bb.order(ByteOrder.nativeOrder());
                FloatBuffer textureBuffer = bb.asFloatBuffer();
                textureBuffer.put(textureArrays.get(slice));
                ((Buffer) textureBuffer).position(0);
                leftTextureBuffers.add(textureBuffer);
            } else {
                float[] stereoTextureArray = textureArrays.get(slice);
                float[] leftTextureArray = new float[stereoTextureArray.length];
                float[] rightTextureArray = new float[stereoTextureArray.length];

                if (this.eye == 1) { //Top Bottom
                    for (int i = 0; i < stereoTextureArray.length; ++i){
                        if (i % 2 != 0){
                            // Odd indices hold v, so top-bottom video squeezes v per eye: 0.4
                            // becomes 0.7 for the left eye and 0.2 for the right.
                            leftTextureArray[i] = (float)interpolate(stereoTextureArray[i], 0, 1, .5, 1);
                            rightTextureArray[i] = (float)interpolate(stereoTextureArray[i], 0, 1, 0, .5);
                        } else{
                            leftTextureArray[i] = stereoTextureArray[i];
                            rightTextureArray[i] = stereoTextureArray[i];
                        }
                    }
                } else { //Side by Side
                    for (int i = 0; i < stereoTextureArray.length; ++i){
                        if (i % 2 == 0){
                            // Even indices hold u, so here u is squeezed instead: 0.4 becomes 0.2
                            // for the left eye and 0.7 for the right.
                            leftTextureArray[i] = (float)interpolate(stereoTextureArray[i], 0, 1, 0, .5);
                            rightTextureArray[i] = (float)interpolate(stereoTextureArray[i], 0, 1, .5, 1);
                        } else{
                            leftTextureArray[i] = stereoTextureArray[i];
                            rightTextureArray[i] = stereoTextureArray[i];
                        }
                    }
                }

                ByteBuffer leftBb = ByteBuffer.allocateDirect(2 * stripCount * 4);
                leftBb.order(ByteOrder.nativeOrder());
                FloatBuffer leftBuffer = leftBb.asFloatBuffer();
                leftBuffer.put(leftTextureArray);
                ((Buffer) leftBuffer).position(0);
                leftTextureBuffers.add(leftBuffer);


                ByteBuffer rightBb = ByteBuffer.allocateDirect(2 * stripCount * 4);
                rightBb.order(ByteOrder.nativeOrder());
                FloatBuffer rightBuffer = rightBb.asFloatBuffer();
                rightBuffer.put(rightTextureArray);
                ((Buffer) rightBuffer).position(0);
                rightTextureBuffers.add(rightBuffer);
            }
        }
    }

    /**
     * Created on the first call and returned again on later calls; it needs textureId, so it must
     * be called after the constructor finishes.
     */
    public SurfaceTexture getSurfaceTexture() {
        if (surface == null) {
            surface = new SurfaceTexture(textureId);
            surface.setOnFrameAvailableListener(this);
        }
        return surface;
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surface) {
        frameAvailable = true;
    }

    /**
     * Linear remap, for example 0.4 from [0, 1] to [0.5, 1] gives 0.5 * 0.4 + 0.5 = 0.7; oldMax
     * must differ from oldMin.
     */
    private static double interpolate(double valueToInterpolate, double oldMin, double oldMax, double newMin, double newMax) {
        return (newMax - newMin) * (valueToInterpolate - oldMin) / (oldMax - oldMin) + newMin;
    }
}
