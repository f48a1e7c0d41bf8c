/*
 * Shows a message near the top of the screen in an EasyWindow built from the item_toast layout,
 * with an optional icon and a duration that defaults to 2500. The resource-id overloads resolve
 * the string and pass it to the matching String overload. The Activity overload attaches the
 * window to that activity. The Context overload needs overlay permission; without it, it shows a
 * long system Toast that drops the icon and the duration.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast
import com.hjq.window.EasyWindow
import com.jalrotro.richway.App
import com.jalrotro.richway.R

object ToastUtils {

    /**
     * Reads the system resources, so the result is the full display width in pixels, not the width
     * of the caller's window.
     */
    private fun getScreenWidth(): Int {
         return Resources.getSystem().displayMetrics.widthPixels
    }

    fun showResToast(activity: Activity, titleResId: Int, iconResId: Int? = null, time: Int = 2500) {
        showToast(activity, activity.getString(titleResId), iconResId, time)
    }

    fun showToast(activity: Activity, title: String, iconResId: Int? = null, time: Int = 2500) {

        EasyWindow.with(activity).apply {
            setDuration(time)
            setOutsideTouchable(true)
            setContentView(R.layout.item_toast)

            if (iconResId != null) {
                setImageDrawable(R.id.iv_item_icon, iconResId)
            }

            setText(R.id.tv_item_title, title)
            setAnimStyle(R.style.TopToastAnimStyle)
            // The width is the screen width minus 42dp in pixels; for example, 1080px − 126px =
            // 954px at density 3.
            setWidth(getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics).toInt())
            setGravity(Gravity.TOP)
            // Places the window 45dp below the top edge, which is 135px at density 3.
            setYOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, Resources.getSystem().displayMetrics).toInt())
            show()
        }

    }

    fun showResToast(context: Context, titleResId: Int, iconResId: Int? = null, time: Int = 2500) {
        showToast(context, context.getString(titleResId), iconResId, time)
    }

    fun showToast(context: Context, title: String, iconResId: Int? = null, time: Int = 2500) {
        // Without the overlay permission fall back to a system toast
        if (!Settings.canDrawOverlays(App.context)) {
            Toast.makeText(App.context, title, Toast.LENGTH_LONG).show()
            return
        }
        // An Application context is used as given; any other Context is replaced by App.context,
        // so the window is created on the application context rather than on the caller's context.
        EasyWindow.with(if (context is Application) context else App.context).apply {
            setDuration(time)
            setOutsideTouchable(true)
            setContentView(R.layout.item_toast)

            if (iconResId != null) {
                setImageDrawable(R.id.iv_item_icon, iconResId)
            }

            setText(R.id.tv_item_title, title)
            setAnimStyle(R.style.TopToastAnimStyle)
            setWidth(getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics).toInt())
            setGravity(Gravity.TOP)
            setYOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, Resources.getSystem().displayMetrics).toInt())
            show()
        }

    }
}
