/*
 * Sets a camera's preview to the supported size whose side ratio best matches the screen, with
 * auto focus. applyPreviewSize gets the screen size from AppUtil, asks findBestPreviewSize for the
 * match and writes the parameters back; exceptions are only printed.
 */
package app.ads

import android.hardware.Camera
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraPreviewConfigurator {

    fun applyPreviewSize(camera: Camera) {
        try {
            val parameters = camera.parameters
            val previewSize = findBestPreviewSize(
                camera, AppUtil.getScreenWidth(), AppUtil.getScreenHeight()
            )
            parameters.setPreviewSize(previewSize!!.width, previewSize.height)
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            camera.parameters = parameters
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findBestPreviewSize(camera: Camera, width: Int, height: Int): Camera.Size? {
        val parameters: Camera.Parameters = camera.parameters

        // The long side is divided by the short side, so orientation does not matter. A 1080x1920
        // screen gives 1.778, and a 640x480 size (1.333) differs from it by 0.444.
        val defaultRatio: Float = max(width, height).toFloat() / min(width, height)
        val ratio = defaultRatio
        var bestSize: Camera.Size? = null
        var tmpRatio: Float = -1f
        for (size: Camera.Size in parameters.supportedPreviewSizes) {
            val currentRatio: Float =
                max(size.width, size.height).toFloat() / min(size.width, size.height)
            val difRatio = abs(currentRatio - ratio)
            // The first size seeds the choice, and later sizes win only when strictly closer, so
            // ties keep the earlier size.
            if (tmpRatio < 0) {
                tmpRatio = difRatio
                bestSize = size
            }
            if (difRatio < tmpRatio) {
                bestSize = size
                tmpRatio = difRatio
            }
        }
        return bestSize
    }
}
