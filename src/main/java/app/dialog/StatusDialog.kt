/*
 * Builds a dialog that explains status bar behaviour for the current device. It shows an icon
 * picked by device kind and a description chosen by whether the activity has a status bar and by
 * device kind. It also plays a looping arrow animation. onCreate sets all of this up and starts
 * the animation, and onDetachedFromWindow stops it.
 */
package app.dialog

import com.jalrotro.richway.R
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.binding.LottieCardBinding

class StatusDialog(val activity: Activity) : Dialog(activity) {
    private lateinit var binding: LottieCardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieCardBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.file_select_background)
        // The checks run in order, so a device that is both a tablet and foldable gets the tablet
        // icon. The landscape icon applies only to devices that are neither tablet nor foldable.
        binding.iconImage.setImageResource(
            when {
                DeviceCheck.isTablet() -> R.drawable.device_tablet
                DeviceCheck.isFoldable() -> R.drawable.device_foldable
                DeviceCheck.isLandscape() -> R.drawable.device_landscape
                else -> R.drawable.device_fullscreen
            }
        )
        // Unlike the icon, the text has no tablet check. A foldable tablet gets foldable text, and
        // a tablet that is neither foldable nor landscape falls through to the tablet string.
        binding.descriptionText.text = when {
            !AppUtil.hasStatusBar(activity) -> when {
                DeviceCheck.isFoldable() -> activity.getText(R.string.status_bar_info_foldable)
                DeviceCheck.isLandscape() -> activity.getText(R.string.status_bar_info_landscape)
                else -> activity.getText(R.string.status_bar_info_tablet)
            }
            else -> when {
                // When a status bar is present, the same three cases pick the _visible strings
                // instead.
                DeviceCheck.isFoldable() -> activity.getText(R.string.status_bar_info_foldable_visible)
                DeviceCheck.isLandscape() -> activity.getText(R.string.status_bar_info_landscape_visible)
                else -> activity.getText(R.string.status_bar_info_tablet_visible)
            }
        }
        binding.animationView.setAnimation(R.raw.bounce_arrow)
        // On every end, playAnimation() is called again, the same call that follows this setup.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                binding.animationView.playAnimation()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        binding.animationView.playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelAnimation() runs on each detach. binding is lateinit, so this relies on onCreate having run
        // first.
        binding.animationView.cancelAnimation()
    }
}
