/*
 * Draws an external OES texture, such as one fed by a camera SurfaceTexture, onto a quad that
 * fills the viewport. The texture is either copied straight through or recolored by a
 * gray-to-color ramp. The constructor fills direct buffers with the quad corners, two texture
 * coordinate sets and the fan indices, then links one program and looks up its two attribute
 * locations. Each draw binds the texture to unit 0, points the attributes at those buffers, issues
 * one triangle fan and disables the arrays again. The constructor and every draw must run on a
 * thread whose current GL context is the one the program was linked in.
 */
package app.colormap;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class RewardReporter {
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private FloatBuffer flippedTextureBuffer;
    /**
     * Holds the indices as single bytes because draw passes them as GL_UNSIGNED_BYTE, so a wider
     * index type would need a matching buffer.
     */
    private ByteBuffer drawListBuffer;
    private final int COORDS_PER_VERTEX = 2;
    /**
     * Stride in bytes is 2 floats × 4 bytes = 8. It suits the vertex and texture buffers alike
     * because both pack two floats per vertex with no gaps. Changing COORDS_PER_VERTEX without
     * this would make GL skip or overlap values.
     */
    private final int VERTEX_STRIDE = 8;
    /**
     * A fan over 0,1,2,3 draws triangles (0,1,2) and (0,2,3), which together cover the whole quad.
     */
    private static final byte[] DRAW_ORDER = {0, 1, 2, 3};

    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right, so with no
     * transform in the vertex shader the quad fills the viewport. The turn 0→1→2 is
     * counter-clockwise: the cross product of (0,-2) and (2,-2) is +4. Under GL's default front
     * face the quad therefore survives the culling that draw enables, and a clockwise order would
     * cull it.
     */
    private static final float[] CUBE_VERTEX_COORDS = {
            -1.0f,  1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f };

    /**
     * The i-th pair belongs to the i-th corner above, so top-left samples (0,1) and top-right
     * samples (0,0). Texture s therefore grows down the screen and t shrinks from left to right,
     * turning the image a quarter turn on its way to the screen.
     */
    private static final float[] TEXTURE_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f  };

    /**
     * Each pair is the matching pair above with s replaced by 1 − s and t unchanged, so top-left
     * (0,1) becomes (1,1). Because s runs along the screen's vertical, the drawn image comes out
     * with top and bottom swapped.
     */
    private static final float[] FLIPPED_TEXTURE_COORDS = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f  };

    /**
     * These handles belong to the GL context that was current when the constructor ran.
     */
    private int program,positionHandle,textureCoordHandle;
    /**
     * Passes vPosition straight to gl_Position with no matrix, so the clip-space corners are
     * final, and hands the texture coordinate on to be interpolated across the quad.
     */
    private final String vertexShaderCode =
            "attribute vec4 vPosition;" +
                    "attribute vec2 inputTextureCoordinate;" +
                    "varying vec2 textureCoordinate;" +
                    "void main()" +
                    "{" +
                    "gl_Position = vPosition;" +
                    "textureCoordinate = inputTextureCoordinate;" +
                    "}";
    /**
     * samplerExternalOES needs the GL_OES_EGL_image_external extension line first. The texture it
     * reads must be bound to GL_TEXTURE_EXTERNAL_OES, not GL_TEXTURE_2D.
     */
    private final String passThroughFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n" +
                    "}";

    /**
     * Puts the BT.709 luma of each pixel in all three channels and forces alpha to 1, so pure red
     * (1, 0, 0) becomes 0.2126 gray.
     */
    private final String grayscaleFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n" +
                    "  float average = 0.2126 * gl_FragColor.r + 0.7152 * gl_FragColor.g + 0.0722 * gl_FragColor.b;\n" +
                    "  gl_FragColor = vec4(average, average, average, 1.0);\n" +
                    "}";

    /**
     * Adds 0.3 to red and green only. A channel above 0.7 passes 1.0 and is clamped when written
     * to a normalized color buffer, so (0.8, 0.2, 0.5) shows as (1.0, 0.5, 0.5).
     */
    private final String maskBrightenFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "   vec4 mask = texture2D(s_texture, textureCoordinate);\n" +
                    "   gl_FragColor = mask + vec4(0.3,0.3,0.0,0.0);" +
                    "}";

    /**
     * Reads at 1 − t, so a fragment at t = 0.2 takes the texel at t = 0.8.
     */
    private final String verticalFlipFragmentShaderCode2 =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "   vec4 color = texture2D(s_texture, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));" +
                    "   gl_FragColor = color;" +
                    "}";


    /**
     * Adds 0.3 to blue only, so (0.2, 0.2, 0.2) becomes (0.2, 0.2, 0.5).
     */
    private final String blueTintFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "vec4 mask = texture2D(s_texture, textureCoordinate);\n" +
                    "    gl_FragColor = mask + vec4(0.0,0.0,0.3,0.0);" +
                    "}";

    /**
     * The subtraction covers all four channels, then vec3 keeps the first three and alpha is reset
     * to 1, so (0.2, 0.6, 1.0) becomes (0.8, 0.4, 0.0).
     */
    private final String invertFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main() {" +
                    "   gl_FragColor = vec4(vec3(1.0 - texture2D(s_texture, textureCoordinate)), 1.0);" +
                    "}";

    /**
     * Splits BT.709 luma into seven bands 0.125 wide, and at 0.875 and above the result is c7,
     * which is black. For example gray 0.3 falls in the third band with factor (0.3 − 0.25) × 8 =
     * 0.4, and mix(c2, c3, 0.4) = (0.7, 1, 1).
     */
    private final String colormapCoolFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    // 使用COLORMAP_COOL预设的颜色映射表\n" +
                    "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
                    "    vec4 c1 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
                    "    vec4 c2 = vec4(0.5, 1.0, 1.0, 1.0);\n" +
                    "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                    "    vec4 c4 = vec4(1.0, 1.0, 0.5, 1.0);\n" +
                    "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
                    "    vec4 c6 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c7 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                    "    // 读取纹理颜色值\n" +
                    "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
                    "    // 计算灰度值\n" +
                    "    float gray = dot(texColor.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
                    "    // 根据灰度值进行颜色映射\n" +
                    "    vec4 color;\n" +
                    "    if (gray < 0.125) {\n" +
                    "        color = mix(c0, c1, gray * 8.0);\n" +
                    "    } else if (gray < 0.25) {\n" +
                    "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
                    "    } else if (gray < 0.375) {\n" +
                    "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
                    "    } else if (gray < 0.5) {\n" +
                    "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
                    "    } else if (gray < 0.625) {\n" +
                    "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
                    "    } else if (gray < 0.75) {\n" +
                    "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
                    "    } else if (gray < 0.875) {\n" +
                    "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
                    "    } else {\n" +
                    "        color = c7;\n" +
                    "    }\n" +
                    "    // 输出颜色值\n" +
                    "    gl_FragColor = color;\n" +
                    "}";


    /**
     * Uses BT.601 luma and three bands 0.25 wide, each scaled by 4, and holds white from gray 0.75
     * up. For example gray 0.6 gives factor 0.4, and mix(c2, c3, 0.4) = (1, 1, 0.4).
     */
    private final String colormapHotFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    // 使用COLORMAP_HOT预设的颜色映射表\n" +
                    "    vec4 c0 = vec4(0.0416, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
                    "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                    "    // 读取纹理颜色值\n" +
                    "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
                    "    // 计算灰度值\n" +
                    "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "    // 根据灰度值进行颜色映射\n" +
                    "    vec4 color;\n" +
                    "    if (gray < 0.25) {\n" +
                    "        color = mix(c0, c1, gray * 4.0);\n" +
                    "    } else if (gray < 0.5) {\n" +
                    "        color = mix(c1, c2, (gray - 0.25) * 4.0);\n" +
                    "    } else if (gray < 0.75) {\n" +
                    "        color = mix(c2, c3, (gray - 0.5) * 4.0);\n" +
                    "    } else {\n" +
                    "        color = c3;\n" +
                    "    }\n" +
                    "    // 输出颜色值\n" +
                    "    gl_FragColor = color;\n" +
                    "}";


    /**
     * Has six bands 0.1 wide scaled by 10, so the ramp spans only gray 0 to 0.6 and anything
     * brighter is white. For example gray 0.35 gives mix(c3, c4, 0.5) = (0.5, 0.5, 1).
     */
    private final String colormapHotRgbFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    // 使用COLORMAP_HOT预设的颜色映射表rgb\n" +
                    "    vec4 c0 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
                    "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                    "    vec4 c4 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                    "    vec4 c5 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
                    "    vec4 c6 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                    "    // 读取纹理颜色值\n" +
                    "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
                    "    // 计算灰度值\n" +
                    "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "    // 根据灰度值进行颜色映射\n" +
                    "    vec4 color;\n" +
                    "    if (gray < 0.1) {\n" +
                    "        color = mix(c0, c1, gray * 10.0);\n" +
                    "    } else if (gray < 0.2) {\n" +
                    "        color = mix(c1, c2, (gray - 0.1) * 10.0);\n" +
                    "    } else if (gray < 0.3) {\n" +
                    "        color = mix(c2, c3, (gray - 0.2) * 10.0);\n" +
                    "    } else if (gray < 0.4) {\n" +
                    "        color = mix(c3, c4, (gray - 0.3) * 10.0);\n" +
                    "    } else if (gray < 0.5) {\n" +
                    "        color = mix(c4, c5, (gray - 0.4) * 10.0);\n" +
                    "    } else if (gray < 0.6) {\n" +
                    "        color = mix(c5, c6, (gray - 0.5) * 10.0);\n" +
                    "    } else {\n" +
                    "        color = c6;\n" +
                    "    }\n" +
                    "    // 输出颜色值\n" +
                    "    gl_FragColor = color;\n" +
                    "}";

    /**
     * The top band blends c7 to c8 instead of holding a flat color, so gray 1.0 gives factor 1.0
     * and ends at (0.5, 0, 0). Gray 0.5 sits on a band edge and yields exactly c4.
     */
    private final String colormapJetFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    // 使用COLORMAP_JET预设的颜色映射表RGBA\n" +
                    "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
                    "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                    "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
                    "    vec4 c3 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
                    "    vec4 c4 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
                    "    vec4 c5 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
                    "    vec4 c6 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
                    "    vec4 c7 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c8 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
                    "    // 读取纹理颜色值\n" +
                    "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
                    "    // 计算灰度值\n" +
                    "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "    // 根据灰度值进行颜色映射\n" +
                    "    vec4 color;\n" +
                    "    if (gray < 0.125) {\n" +
                    "        color = mix(c0, c1, gray * 8.0);\n" +
                    "    } else if (gray < 0.25) {\n" +
                    "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
                    "    } else if (gray < 0.375) {\n" +
                    "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
                    "    } else if (gray < 0.5) {\n" +
                    "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
                    "    } else if (gray < 0.625) {\n" +
                    "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
                    "    } else if (gray < 0.75) {\n" +
                    "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
                    "    } else if (gray < 0.875) {\n" +
                    "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
                    "    } else {\n" +
                    "        color = mix(c7, c8, (gray - 0.875) * 8.0);\n" +
                    "    }\n" +
                    "    // 输出颜色值\n" +
                    "    gl_FragColor = color;\n" +
                    "}";

    /**
     * Reads only the red channel and ignores the source green and blue, so red 0.25 gives (1,
     * 0.75, 0).
     */
    private final String heatFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    vec4 color = texture2D(s_texture, textureCoordinate);\n" +
                    "    float value = color.r;\n" +
                    "    vec3 heatColor = vec3(1.0,1.0-value,0.0);\n" +
                    "    gl_FragColor = vec4(heatColor,1.0);" +
                    "}";

    /**
     * gray uses the BT.601 luma weights, which sum to 1.0, so it stays in [0, 1] for inputs in
     * range. Each band is 0.125 wide, and below 0.875, (gray - lower edge) × 8 turns it into a 0..1 mix factor.
     * For example, gray 0.1 gives mix(c0, c1, 0.8) = (0, 0, 0.9). Each GLSL "//" comment line must
     * end in "\n", or it would comment out the rest of the source.
     */
    private final String colormapRgbaFragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"  +
                    "precision mediump float;" +
                    "uniform samplerExternalOES s_texture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    //对应RGBA的值\n" +
                    "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
                    "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
                    "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
                    "    vec4 c3 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
                    "    vec4 c4 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
                    "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
                    "    vec4 c6 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
                    "    vec4 c7 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
                    "    // 读取纹理颜色值\n" +
                    "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
                    "    // 计算灰度值\n" +
                    "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "    // 根据灰度值进行颜色映射\n" +
                    "    vec4 color;\n" +
                    "    if (gray < 0.125) {\n" +
                    "        color = mix(c0, c1, gray * 8.0);\n" +
                    "    } else if (gray < 0.25) {\n" +
                    "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
                    "    } else if (gray < 0.375) {\n" +
                    "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
                    "    } else if (gray < 0.5) {\n" +
                    "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
                    "    } else if (gray < 0.625) {\n" +
                    "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
                    "    } else if (gray < 0.75) {\n" +
                    "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
                    "    } else if (gray < 0.875) {\n" +
                    "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
                    "    } else {\n" +
                    "        color = c7;\n" +
                    "    }\n" +
                    "    // 输出颜色值\n" +
                    "    gl_FragColor = color;\n" +
                    "}";

    /**
     * Must run with a GL context current on the calling thread. The flag is read only here: false
     * links the straight copy shader and true links the eight-stop ramp, and the choice holds for
     * the life of the instance.
     */
    public RewardReporter(boolean useColormapRgba) {
        // GL reads client-side attribute arrays from native memory, so the buffer is direct, in
        // native byte order, and sized at 4 bytes per float (8 floats → 32 bytes). After put the
        // position sits at the end, and resetting it to 0 makes GL read from the first value. The
        // cast binds the call to Buffer.position(int) rather than to a covariant override in the
        // subclass.
        vertexBuffer = ByteBuffer.allocateDirect(CUBE_VERTEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(CUBE_VERTEX_COORDS)).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(TEXTURE_COORDS)).position(0);
        flippedTextureBuffer = ByteBuffer.allocateDirect(FLIPPED_TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) flippedTextureBuffer.put(FLIPPED_TEXTURE_COORDS)).position(0);
        drawListBuffer = ByteBuffer.allocateDirect(DRAW_ORDER.length).order(ByteOrder.nativeOrder());
        ((Buffer) drawListBuffer.put(DRAW_ORDER)).position(0);

        if(!useColormapRgba) {
            program = ShaderHelper.createProgram(vertexShaderCode, passThroughFragmentShaderCode);
        }else{

            program = ShaderHelper.createProgram(vertexShaderCode, colormapRgbaFragmentShaderCode);
        }

        // Both names are read in the vertex shader, so they are active in either program.
        // glGetAttribLocation would give -1 for a name that is not active.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        textureCoordHandle  = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    /**
     * texture must name a GL_TEXTURE_EXTERNAL_OES texture in the current context. When
     * blackPreview is true the coordinate set with mirrored s is used, and when false the plain
     * set. Each call leaves this program bound.
     */
    public void draw (int texture, boolean blackPreview) {
        GLES20.glUseProgram(program);
        // The corner order keeps the quad front-facing, so culling does not remove it, and culling
        // stays enabled after draw returns.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // s_texture is never set, so it keeps the value 0 that uniforms get at link time, which
        // names unit 0. Binding on another unit would leave the sampler reading a different
        // texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // GL reads vertexBuffer from its current position during the draw call below. The
        // constructor left that position at 0 and nothing moves it.
        GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        if (blackPreview) {
            GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, flippedTextureBuffer);
        } else {
            GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureBuffer);
        }
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_FAN,  DRAW_ORDER.length, GLES20.GL_UNSIGNED_BYTE, drawListBuffer);
        // Disabling both arrays keeps later draws in this context from reading these client
        // buffers through stale pointers.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
    }

}
