package com.jalrotro.richway.ui.opengl

import android.graphics.Bitmap

/**
 * One layer of a 3D wallpaper: its image and how far it moves when the phone is tilted.
 * offsetX/offsetY are the layer's largest shift as a fraction of the view size; layers with a
 * larger offset move more, which gives the depth.
 */
class ThreeDOffsetData(
    var bitmap: Bitmap?,
    val offsetX: Float,
    val offsetY: Float
) {
    /**
     * Address the bitmap is loaded from; the detail page fills bitmap once this loads.
     */
    var url: String? = null
}
