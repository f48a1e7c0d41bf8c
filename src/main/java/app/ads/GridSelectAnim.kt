/*
 * Plays the grid-item selection animation for the picture selector, scaling a view on both axes
 * together.
 */
package app.ads

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.luck.picture.lib.interfaces.OnGridItemSelectAnimListener

class GridSelectAnim : OnGridItemSelectAnimListener {

    /**
     * Selecting grows the view from 1.0 to 1.12 times; deselecting shrinks it from 1.12 back to
     * 1.0, each over 350 ms.
     */
    override fun onSelectItemAnim(v: View, isSelected: Boolean) {
        val scaleX = ObjectAnimator.ofFloat(
            v, "scaleX",
            if (isSelected) 1.0f else 1.12f,
            if (isSelected) 1.12f else 1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            v, "scaleY",
            if (isSelected) 1.0f else 1.12f,
            if (isSelected) 1.12f else 1.0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 350
        animatorSet.start()
    }

}
