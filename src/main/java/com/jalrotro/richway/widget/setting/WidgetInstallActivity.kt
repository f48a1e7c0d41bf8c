package com.jalrotro.richway.widget.setting

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.viewbinding.ViewBinding
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.WidgetInstallStepApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.dialog.InstalledWidgetDialog
import com.jalrotro.richway.ui.dialog.WidgetInstallGuideDia
import com.jalrotro.richway.widget.FourToFourWidget
import com.jalrotro.richway.widget.FourToTwoWidget
import com.jalrotro.richway.widget.TwoToTwoWidget
import com.jalrotro.richway.widget.room.WidgetModel

/**
 * A screen that puts saved widgets on the home screen: either by asking the launcher to pin a new
 * widget (the launcher then starts getStartClass() again with the new app widget id, which
 * arrives in onNewIntent), or by binding a model to a widget the user already placed.
 */
abstract class WidgetInstallActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * The activity the launcher returns to once a pinned widget is placed.
     */
    abstract fun getStartClass(): Class<out WidgetInstallActivity<VB>>

    /**
     * Stores the model being installed, bound to the app widget id the activity holds, and
     * returns it; null when nothing was stored.
     */
    abstract fun saveWidget(showSaveDialog: Boolean): WidgetModel?

    /**
     * Asks the launcher to place a new widget of this size. Launchers that cannot pin get the
     * install guide instead.
     */
    fun requestPinWidget(widgetType: WidgetType) {
        val provider: Class<out AppWidgetProvider> = when (widgetType) {
            WidgetType.TWO_TWO -> TwoToTwoWidget::class.java
            WidgetType.FOUR_FOUR -> FourToFourWidget::class.java
            else -> FourToTwoWidget::class.java
        }
        val appWidgetManager = AppWidgetManager.getInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            appWidgetManager.isRequestPinAppWidgetSupported
        ) {
            // The launcher adds EXTRA_APPWIDGET_ID to this intent, so it must stay mutable.
            val callback = PendingIntent.getActivity(
                this, 0,
                Intent(this, getStartClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            if (appWidgetManager.requestPinAppWidget(ComponentName(this, provider), null, callback)) {
                return
            }
        }
        showGuide()
    }

    /**
     * Binds the model to a placed widget: stores it through saveWidget and draws the widget. The
     * stored copy is drawn when there is one, so the widget's click opens the stored model. With
     * no placed widget (INVALID_APPWIDGET_ID) the design is only stored, and saveWidget shows its
     * save dialog; otherwise the installed dialog follows, and either of its buttons closes this
     * screen.
     */
    fun directUpdateWidget(appWidgetId: Int, model: WidgetModel) {
        val installed = appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID
        val saved = saveWidget(!installed)
        // The preview image stays out of the widget's click intent.
        WidgetConfig.refreshWidget(this, (saved ?: model).copy(widgetImage = null), appWidgetId)
        if (installed) {
            InstalledWidgetDialog(this) { finish() }.showPopupWindow()
        }
    }

    /**
     * Shows how to add a widget from the home screen.
     */
    fun showGuide() {
        NetManager.buildRequest(EasyHttp.post(this), WidgetInstallStepApi())
            .request(object : HttpCallback<HttpResponse<List<WidgetInstallStepApi.Step>>>(null) {
                override fun onSucceed(result: HttpResponse<List<WidgetInstallStepApi.Step>>) {
                    val steps = result.data ?: return
                    if (isFinishing || isDestroyed) return
                    WidgetInstallGuideDia(this@WidgetInstallActivity, lifecycle, steps)
                        .showPopupWindow()
                }
            })
    }
}
