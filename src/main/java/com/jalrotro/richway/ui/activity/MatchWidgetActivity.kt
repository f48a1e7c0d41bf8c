/*
 * Hosts a widget list for one widget type and ties a WidgetModel to the app widget id passed in
 * the intent. initView looks up the widget type named by the key extra and, if it finds one, adds
 * a MyWidgetListFragment limited to that type. saveWidget expects widgetModel to be set
 * beforehand. It rewrites the model's id and showId to carry the app widget id, then writes the
 * result to the widget database in coroutines.
 */
package com.jalrotro.richway.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetInstallActivity
import kotlinx.coroutines.launch
import app.fontlist.MyWidgetListFragment
import app.widget.WidgetConfig
import app.binding.ToolbarFrameBinding

class MatchWidgetActivity : WidgetInstallActivity<ToolbarFrameBinding>() {
    /**
     * App widget id from createIntent, or 0 when absent; the already-bound check in saveWidget
     * applies only to a non-zero id.
     */
    val widgetTypeId by lazy {
        intent.getIntExtra("exra.widgettype.id", 0)
    }

    override fun initView() {
        val widgetTypeKey = intent.getStringExtra("exra.widgettype.key")
        // lastOrNull picks the last enum constant whose type matches. With no match, no fragment
        // is added, but the toolbar is still set up.
        val widgetType = WidgetConfig.WidgetType.values().lastOrNull { it.type == widgetTypeKey }
        if (widgetType != null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.frameLayout,
                    MyWidgetListFragment.newInstance(arrayListOf(widgetType))
                )
                .commit()
        }
        ImmersionBar
            .with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.title.text = getString(R.string.widget_config_title)
        binding.logo.setOnClickListener {
            onCancelClick(it)
        }
    }

    fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Must be non-null before appendShowIdToId or saveWidget run, since both dereference it with
     * !!.
     */
    var widgetModel: WidgetModel? = null
    fun appendShowIdToId() {
        // Only ids with exactly one # change: "abc#5" with widgetTypeId 12 becomes "abc#12" and
        // showId becomes 12. Ids with no # or with several stay as they are.
        val ids = widgetModel!!.id.split("#")
        if (ids.size == 2) {
            val itemId = StringBuilder(ids[0]).append("#").append(widgetTypeId).toString()
            widgetModel!!.id = itemId
            widgetModel!!.showId = widgetTypeId
        }
    }

    /**
     * Reports this activity's class to WidgetInstallActivity.
     */
    override fun getStartClass(): Class<out WidgetInstallActivity<ToolbarFrameBinding>> =
        MatchWidgetActivity::class.java

    override fun saveWidget(showSaveDialog: Boolean): WidgetModel? {
        // If the database or its dao is unavailable, nothing is written and null is returned.
        val widgetDB = WidgetDataBase.getInstance(this)
        val widgetDao = widgetDB?.widgetDao()
        if (widgetDao != null) {
            if (widgetTypeId != 0 && widgetTypeId == widgetModel!!.showId) {
                // already bound to this app widget
                return null
            }
            // A showId of 0 means the id has no app widget suffix yet, so for widgetTypeId 12 the
            // id "abc" becomes "abc#12" in a copy, and the old row is deleted.
            if (widgetModel!!.showId == 0) {
                // create a new widget
                val id = widgetModel!!.id + "#" + widgetTypeId
                val newModel = WidgetModel(
                    id, widgetModel!!.updateTime, widgetModel!!.widgetType, widgetModel!!.name,
                    widgetTypeId, widgetModel!!.viewFullName, widgetModel!!.widgetImage,
                    widgetModel!!.textColor,
                    widgetModel!!.backgroundImgPath, widgetModel!!.backgroundColor,
                    widgetModel!!.backgroundAlpha
                )
                lifecycleScope.launch {
                    widgetDao.delete(widgetModel!!)
                }
                widgetModel = newModel

            } else {
                appendShowIdToId()
            }
            // The insert runs asynchronously, so the returned model may not be stored yet when the
            // caller receives it.
            lifecycleScope.launch {
                widgetModel?.let {
                    widgetDao.insert(it)
                }
            }
            return widgetModel
        }
        return null
    }

    companion object {
        /**
         * The type's key and the app widget id are read back by initView and widgetTypeId.
         */
        fun createIntent(context: Context, type: WidgetConfig.WidgetType, appWidgetId: Int): Intent {
            val intent = Intent(context, MatchWidgetActivity::class.java)
            intent.putExtra("exra.widgettype.key", type.type)
            intent.putExtra("exra.widgettype.id", appWidgetId)
            return intent
        }
    }
}
