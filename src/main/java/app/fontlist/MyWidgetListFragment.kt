/*
 * Shows the user's saved widgets from the Room database, newest first, keeping only the widget
 * types passed in through the fragment arguments. loadData calls setupViews, which sets up the
 * RecyclerView, the empty view, the row spacing and click routing, then calls loadWidgets. Clicks
 * are routed by view id. The delete button removes the row and its database entry unless the
 * widget is still placed on the home screen. The install button pins the widget through the host
 * activity. Any other click pins the widget inside MatchWidgetActivity and otherwise opens the
 * widget settings screen.
 */
package app.fontlist

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.MyWidgetListBinding
import app.binding.ShapeTextBinding3
import app.list.WidgetAdapter
import app.ui.SpaceItemDecoration
import app.widget.WidgetConfig.WidgetType
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.MatchWidgetActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.dialog.CommonDialog
import com.jalrotro.richway.ui.fragment.StatusBarHomeFragment
import com.jalrotro.richway.widget.FourToFourWidget
import com.jalrotro.richway.widget.FourToTwoWidget
import com.jalrotro.richway.widget.TwoToTwoWidget
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import kotlinx.coroutines.launch

class MyWidgetListFragment : BaseFragment<MyWidgetListBinding>() {

    /**
     * Read on first use from the arguments that newInstance writes. The non-null cast throws if
     * the fragment was created without that key.
     */
    private val widgetTypes by lazy {
        val list = arguments?.getSerializable("exra.frament.widget.type.list")
        list as ArrayList<WidgetType>
    }

    private val adapter by lazy {
        // Starts empty; loadWidgets fills it after the database query.
        WidgetAdapter(mutableListOf())
    }


    override fun initView() {

    }

    override fun loadData() {
        setupViews()
    }

    fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        val emptyBinding = ShapeTextBinding3.inflate(layoutInflater)
        // This empty view only appears once isEmptyViewEnable is set below, and only while the
        // adapter holds no items.
        adapter.emptyView = emptyBinding.root
        emptyBinding.shapeText.visibility = View.VISIBLE
        emptyBinding.textView.text = resources.getString(R.string.setting_empty_widget_str_1)
        emptyBinding.shapeText.text = resources.getString(R.string.setting_empty_widget_str_2)
        // Tapping the empty-view button sets both LiveData flags to true and then finishes the
        // host activity.
        emptyBinding.shapeText.setOnClickListener {
            StatusBarHomeFragment.widgetLiveData.value = true
            HomeActivity.statusBarLiveData.value = true
            activity?.finish()
        }
        adapter.isEmptyViewEnable = true
        // Only the last of the four spacing values is non-zero: 10dp converted to pixels with the
        // system display metrics, which gives 30px on a density-3 screen.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f, Resources.getSystem().displayMetrics
                ).toInt()
            ))
        // Every row click goes through onItemChildClicked, which reads the row index from the
        // clicked view's tag.
        adapter.onItemClickListener = View.OnClickListener {
            onItemChildClicked(it)
        }
        loadWidgets()
    }

    fun loadWidgets() {
        val dataBase = WidgetDataBase.getInstance(requireContext())
        val dao = dataBase?.widgetDao() ?: return
        lifecycleScope.launch {
            // Keeps only models whose widgetType is in widgetTypes, so each fragment instance
            // lists its own subset of the table.
            val list = dao.getAllWidgets().filter {
                widgetTypes.contains(it.widgetType)
            }
            // newest widgets first
            val newList = mutableListOf<WidgetModel>()
            // Copies the list in reverse order: for three items, i=0 takes index 2, i=1 takes
            // index 1, and i=2 takes index 0.
            for (i in list.indices) {
                newList.add(list[list.size - i - 1])
            }
            // An empty result skips submitList, so the adapter keeps what it holds. After a
            // delete, removeAt has already dropped the row, which is how the list can reach zero
            // items and show the empty view.
            if (newList.isNotEmpty()) {
                adapter.submitList(newList)
            }
        }
    }

    private fun onItemChildClicked(v : View) {
        when (v.id) {
            R.id.fra_img_del -> {
                // The tag must be an Int row index into adapter.items, or the cast throws.
                val pos = v.tag as Int
                deleteWidget(adapter.items[pos], pos)
            }
            R.id.tv_install_font -> {
                val pos = adapter.items[v.tag as Int]
                pinWidget(pos)
            }
            else -> {
                val pos = adapter.items[v.tag as Int]
                val activity = activity
                if (activity is MatchWidgetActivity) {
                    pinWidget(pos)
                } else {
                    pos.widgetImage = null
                    startActivity(
                        WidgetSettingActivity.creatIntent(requireContext(), pos, pos.viewFullName))
                }
            }
        }
    }


    /**
     * Both deleting branches take the same steps in the same order: drop the row from the adapter,
     * close the swipe menu, delete the row from the database, then reload so the list matches the
     * table. The position is the index at the time of the click.
     */
    private fun deleteWidget(widgetModel: WidgetModel, position: Int) {
        if (widgetModel.showId != null) {
            // Converted to Int so it can be compared with the ids that AppWidgetManager reports.
            val appWidgetId = widgetModel.showId!!.toInt()
            val appWidgetType = widgetModel.widgetType
            // Picks the provider class from the widget type; any type other than TWO_TWO or
            // FOUR_FOUR maps to FourToTwoWidget.
            val aClass: Class<*> = when (appWidgetType) {
                WidgetType.TWO_TWO -> {
                    TwoToTwoWidget::class.java
                }
                WidgetType.FOUR_FOUR -> {
                    FourToFourWidget::class.java
                }
                else -> {
                    FourToTwoWidget::class.java
                }
            }
            val appWidgetManager = AppWidgetManager.getInstance(requireContext())
            // Lists the ids of this provider's instances currently known to the launcher. If the
            // saved id is among them, the widget is in use.
            val widgets = appWidgetManager.getAppWidgetIds(ComponentName(requireContext(), aClass))
            // a widget still placed on the home screen is not deleted
            if (widgets.contains(appWidgetId)) {
                // Only shows an explanation with a single confirm button that closes the dialog;
                // nothing is deleted.
                val build = CommonDialog(requireContext())
                build.showSingleConfirm(getString(R.string.i_know))
                build.setContent(getString(R.string.del_widget_tips))
                build.setListener {
                    build.dismiss()
                }
                build.showPopupWindow()
            } else {
                val dataBase = WidgetDataBase.getInstance(requireContext())
                val dao = dataBase?.widgetDao() ?: return
                lifecycleScope.launch {
                    adapter.removeAt(position)
                    binding.recyclerView.closeMenu()
                    dao.delete(widgetModel)
                    loadWidgets()
                }
            }
        } else {
            // A model without showId is deleted with no home-screen check.
            val dataBase = WidgetDataBase.getInstance(requireContext())
            val dao = dataBase?.widgetDao() ?: return
            lifecycleScope.launch {
                adapter.removeAt(position)
                binding.recyclerView.closeMenu()
                dao.delete(widgetModel)
                loadWidgets()
            }
        }
    }

    /**
     * Stores the model on the host activity before calling it, so the activity's own code can read
     * it. Under any other host activity, nothing happens.
     */
    fun pinWidget(widgetModel: WidgetModel) {
        val activity = activity
        if (activity is MatchWidgetActivity) {
            activity.widgetModel = widgetModel
            activity.directUpdateWidget(activity.widgetTypeId, widgetModel)
        } else if (activity is MyFontAndWidgetActivity) {
            activity.widgetModel = widgetModel
            activity.requestPinWidget(widgetModel.widgetType)
        }
    }

    companion object {
        /**
         * Writes the type list under the same key that widgetTypes reads.
         */
        fun newInstance(widgetTypeList: ArrayList<WidgetType>) : MyWidgetListFragment {
            return MyWidgetListFragment().also { fragment ->
                val bundle = Bundle()
                bundle.putSerializable("exra.frament.widget.type.list", widgetTypeList)
                fragment.arguments = bundle
            }
        }
    }
}
