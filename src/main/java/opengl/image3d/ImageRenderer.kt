package opengl.image3d

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.Handler
import android.os.Looper
import com.jalrotro.richway.ui.opengl.ThreeDOffsetData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the layers of a 3D wallpaper back to front (list order) and shifts each one by its own
 * offset as the phone turns, read from the gyroscope. Each layer is scaled to cover the view
 * (centre crop) plus its offset, so a shifted layer never shows an edge.
 */
class ImageRenderer(
    context: Context,
    private val layers: List<ThreeDOffsetData>
) : GLSurfaceView.Renderer, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val gyroscope: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Turn of the phone around its y and x axes, in radians, kept within MAX_ANGLE. */
    @Volatile
    private var angleX = 0f

    @Volatile
    private var angleY = 0f
    private var lastEventTime = 0L

    @Volatile
    private var callback: (() -> Unit)? = null

    private var program = 0
    private var positionHandle = 0
    private var texCoordHandle = 0
    private var textureHandle = 0
    private var textures = IntArray(0)
    private var viewWidth = 1
    private var viewHeight = 1

    private val vertexBuffer: FloatBuffer = floatBuffer(8)
    private val texCoordBuffer: FloatBuffer = floatBuffer(8).apply {
        put(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f))
        position(0)
    }

    /**
     * Runs once on the main thread after the first frame with the layers is drawn.
     */
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    fun registerSensor() {
        lastEventTime = 0L
        gyroscope?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (lastEventTime != 0L) {
            val dt = (event.timestamp - lastEventTime) / 1_000_000_000f
            // The angles drift slowly back to the centre, so the picture settles when the phone
            // is held still.
            angleX = ((angleX + event.values[1] * dt) * RETURN_FACTOR).coerceIn(-MAX_ANGLE, MAX_ANGLE)
            angleY = ((angleY + event.values[0] * dt) * RETURN_FACTOR).coerceIn(-MAX_ANGLE, MAX_ANGLE)
        }
        lastEventTime = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Bitmaps are uploaded with premultiplied alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        program = buildProgram()
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition")
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord")
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture")

        textures = IntArray(layers.size)
        GLES20.glGenTextures(textures.size, textures, 0)
        layers.forEachIndexed { index, layer ->
            val bitmap = layer.bitmap
            if (bitmap == null || bitmap.isRecycled) return@forEachIndexed
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index])
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        viewWidth = width.coerceAtLeast(1)
        viewHeight = height.coerceAtLeast(1)
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        val tiltX = angleX / MAX_ANGLE
        val tiltY = angleY / MAX_ANGLE
        val viewAspect = viewWidth.toFloat() / viewHeight
        layers.forEachIndexed { index, layer ->
            val bitmap = layer.bitmap ?: return@forEachIndexed
            if (bitmap.height == 0) return@forEachIndexed
            val bitmapAspect = bitmap.width.toFloat() / bitmap.height
            var halfWidth = 1f
            var halfHeight = 1f
            if (bitmapAspect > viewAspect) halfWidth = bitmapAspect / viewAspect else halfHeight = viewAspect / bitmapAspect
            halfWidth *= 1f + Math.abs(layer.offsetX)
            halfHeight *= 1f + Math.abs(layer.offsetY)
            val dx = tiltX * layer.offsetX
            val dy = -tiltY * layer.offsetY
            vertexBuffer.position(0)
            vertexBuffer.put(
                floatArrayOf(
                    dx - halfWidth, dy - halfHeight,
                    dx + halfWidth, dy - halfHeight,
                    dx - halfWidth, dy + halfHeight,
                    dx + halfWidth, dy + halfHeight
                )
            )
            vertexBuffer.position(0)
            texCoordBuffer.position(0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index])
            GLES20.glUniform1i(textureHandle, 0)
            GLES20.glEnableVertexAttribArray(positionHandle)
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
            GLES20.glEnableVertexAttribArray(texCoordHandle)
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
        callback?.let { pending ->
            mainHandler.post { if (callback === pending) { callback = null; pending() } }
        }
    }

    private fun buildProgram(): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
        val id = GLES20.glCreateProgram()
        GLES20.glAttachShader(id, vertexShader)
        GLES20.glAttachShader(id, fragmentShader)
        GLES20.glLinkProgram(id)
        return id
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    private companion object {
        const val MAX_ANGLE = 0.5f
        const val RETURN_FACTOR = 0.995f

        const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec2 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = aTexCoord;
            }
        """

        const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTexture;
            varying vec2 vTexCoord;
            void main() {
                gl_FragColor = texture2D(uTexture, vTexCoord);
            }
        """

        fun floatBuffer(size: Int): FloatBuffer =
            ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
    }
}
