/*
 * Shows a scrollable catalogue of home-screen widget previews in three sections (clock, calendar
 * and picture) and opens the settings screen for the one tapped. A fixed list of preview entries
 * is built once per fragment and handed to the adapter. The same list is read by position both for
 * the grid's span sizes and for click handling, so adapter order and list order must stay
 * identical. loadData drives setup: it wires the six-column grid, the adapter, the click listener
 * and a scroll-to-top observer, then submits the list. Each resume also sends an analytics event.
 */
package app.fontlist

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.binding.RecyclerBinding
import app.list.WidgetListAdapter
import app.widget.WidgetConfig.WidgetType
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.WidgetPreviewData
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget1View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget2View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget3View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget4View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget5View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget6View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidget7View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidgetBook2View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidgetBookView
import com.jalrotro.richway.widget.setting.calendar.CalendarWidgetRabbit2View
import com.jalrotro.richway.widget.setting.calendar.CalendarWidgetRabbitView
import com.jalrotro.richway.widget.setting.clock.BigClockWidgetView2
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView1
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView2
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView3
import com.jalrotro.richway.widget.setting.clock.ClockWidgetView5
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView1
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView2
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView3
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView4
import com.jalrotro.richway.widget.setting.clock.SmallClockWidgetView5
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView1
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView2
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView3
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView4
import com.jalrotro.richway.widget.setting.picture.PictureWidgetView5
import com.jalrotro.richway.widget.setting.picture.SmallPictureWidgetView1
import com.jalrotro.richway.widget.setting.picture.SmallPictureWidgetView2
import com.jalrotro.richway.widget.setting.picture.SmallPictureWidgetView3
import com.jalrotro.richway.widget.setting.picture.SmallPictureWidgetView4
import com.jalrotro.richway.widget.setting.picture.SmallPictureWidgetView5
import com.umeng.analytics.MobclickAgent

/**
 * Its binding is a RecyclerBinding, and only that binding's list view is used here.
 */
class WidgetPickerFragment : BaseFragment<RecyclerBinding>() {

    /**
     * Starts empty; its content comes only from refreshList, which submits widgets.
     */
    val adapter: WidgetListAdapter by lazy { WidgetListAdapter(emptyList()) }
    /**
     * Built on first access and kept for the fragment's lifetime. getString needs the fragment
     * attached to a context, so the first read must come after attach, as the reads in setupList
     * do.
     */
    val widgets: List<WidgetPreviewData> by lazy {
        // Each section is a "title" header of type ZERO_ZERO carrying the section name, then
        // widget entries whose id is the widget view's class name, then a "ban" row with empty
        // text and a zero drawable. The click listener passes the class-name id on to the settings
        // screen.
        listOf(
            WidgetPreviewData("title", getString(R.string.clock), 0, WidgetType.ZERO_ZERO),
            WidgetPreviewData(ClockWidgetView1::class.java.name,getString(R.string.clock),R.drawable.view_cock_action_preview_1,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallClockWidgetView1::class.java.name,getString(R.string.clock),R.drawable.radical_icon_clock_01,WidgetType.TWO_TWO),
            WidgetPreviewData(SmallClockWidgetView5::class.java.name,getString(R.string.clock),R.drawable.small_clock_widget_view_5,WidgetType.TWO_TWO),
            WidgetPreviewData(ClockWidgetView5::class.java.name,getString(R.string.clock),R.drawable.view_cock_action_preview_5,WidgetType.FOUR_TWO),
            WidgetPreviewData(ClockWidgetView2::class.java.name,getString(R.string.clock),R.drawable.view_cock_action_preview_2,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallClockWidgetView2::class.java.name,getString(R.string.clock),R.drawable.radical_icon_clock_02,WidgetType.TWO_TWO),
            WidgetPreviewData(BigClockWidgetView2::class.java.name,getString(R.string.clock),R.drawable.clock_widget_view_2,WidgetType.FOUR_FOUR),
            WidgetPreviewData(ClockWidgetView3::class.java.name,getString(R.string.clock),R.drawable.view_cock_action_preview_3,WidgetType.FOUR_TWO),
            WidgetPreviewData(ClockWidgetView::class.java.name,getString(R.string.clock),R.drawable.view_cock_action_preview,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallClockWidgetView4::class.java.name,getString(R.string.clock),R.drawable.small_clock_widget_view_4,WidgetType.TWO_TWO),
            WidgetPreviewData(SmallClockWidgetView3::class.java.name,getString(R.string.clock),R.drawable.small_clock_widget_view_3,WidgetType.TWO_TWO),
            WidgetPreviewData("ban","",0,WidgetType.TWO_TWO),


            WidgetPreviewData("title", getString(R.string.calendar), 0, WidgetType.ZERO_ZERO),
            WidgetPreviewData(CalendarWidgetRabbit2View::class.java.name,getString(R.string.calendar),R.drawable.calendar_widget_view_rabbit_small,WidgetType.FOUR_TWO),
            WidgetPreviewData(CalendarWidgetRabbitView::class.java.name,getString(R.string.calendar),R.drawable.calendar_widget_view_rabbit,WidgetType.FOUR_FOUR),
            WidgetPreviewData(CalendarWidget1View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_1,WidgetType.FOUR_FOUR),
            WidgetPreviewData(CalendarWidget2View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_2,WidgetType.FOUR_TWO),
            WidgetPreviewData(CalendarWidgetBook2View::class.java.name,getString(R.string.calendar),R.drawable.calendar_widget_view_book_small,WidgetType.FOUR_TWO),
            WidgetPreviewData(CalendarWidgetBookView::class.java.name,getString(R.string.calendar),R.drawable.calendar_widget_view_book,WidgetType.FOUR_FOUR),
            WidgetPreviewData(CalendarWidget3View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_3,WidgetType.FOUR_FOUR),
            WidgetPreviewData(CalendarWidget4View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_4,WidgetType.FOUR_TWO),
            WidgetPreviewData(CalendarWidget5View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_5,WidgetType.TWO_TWO),
            WidgetPreviewData(CalendarWidget7View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_7,WidgetType.FOUR_TWO),
            WidgetPreviewData(CalendarWidget6View::class.java.name,getString(R.string.calendar),R.drawable.view_calend_action_preview_6,WidgetType.TWO_TWO),
            WidgetPreviewData("ban","",0,WidgetType.TWO_TWO),


            WidgetPreviewData("title", getString(R.string.picture), 0, WidgetType.ZERO_ZERO),
            WidgetPreviewData(PictureWidgetView1::class.java.name,getString(R.string.picture),R.drawable.picture_widget_view_1,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallPictureWidgetView1::class.java.name,getString(R.string.picture),R.drawable.small_picture_widget_view_1,WidgetType.TWO_TWO),
            WidgetPreviewData(SmallPictureWidgetView2::class.java.name,getString(R.string.picture),R.drawable.small_picture_widget_view_2,WidgetType.TWO_TWO),
            WidgetPreviewData(PictureWidgetView2::class.java.name,getString(R.string.picture),R.drawable.picture_widget_view_2,WidgetType.FOUR_TWO),
            WidgetPreviewData(PictureWidgetView3::class.java.name,getString(R.string.picture),R.drawable.picture_widget_view_3,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallPictureWidgetView3::class.java.name,getString(R.string.picture),R.drawable.small_picture_widget_view_3,WidgetType.TWO_TWO),
            WidgetPreviewData(SmallPictureWidgetView4::class.java.name,getString(R.string.picture),R.drawable.small_picture_widget_view_4,WidgetType.TWO_TWO),
            WidgetPreviewData(PictureWidgetView4::class.java.name,getString(R.string.picture),R.drawable.picture_widget_view_4,WidgetType.FOUR_TWO),
            WidgetPreviewData(PictureWidgetView5::class.java.name,getString(R.string.picture),R.drawable.picture_widget_view_5,WidgetType.FOUR_TWO),
            WidgetPreviewData(SmallPictureWidgetView5::class.java.name,getString(R.string.picture),R.drawable.small_picture_widget_view_5,WidgetType.TWO_TWO),
            WidgetPreviewData("ban","",0,WidgetType.TWO_TWO),
        )

    }


    override fun initView() {

    }

    fun setupList() {
        // requireContext throws if this runs while the fragment is detached from its host.
        val context = requireContext()
        // A span count of six is the total that the sizes from getSpanSize add up to in each full
        // row.
        val layoutManager = QuickGridLayoutManager(context, 6)
        // Six-column grid: 4x2 widgets take four columns, small ones two, headers the full row
        layoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
            // Worked example for the clock section: the title takes all 6 columns.
            // ClockWidgetView1 (4) and SmallClockWidgetView1 (2) fill one row, and
            // SmallClockWidgetView5 (2) and ClockWidgetView5 (4) fill the next. At the end,
            // SmallClockWidgetView3 (2) and the "ban" row (2) leave two columns empty, so the next
            // title wraps to a fresh row.
            override fun getSpanSize(position: Int): Int {
                // Indexes widgets rather than the adapter's data, which matches only because
                // refreshList submits this same list; a position past its end would throw.
                return when(widgets[position].widgetType){
                    WidgetType.FOUR_TWO -> 4
                    WidgetType.TWO_TWO -> 2
                    WidgetType.FOUR_FOUR -> 2
                    else -> 6
                }
            }

            override fun getSpanIndex(position: Int, spanCount: Int): Int {
                return super.getSpanIndex(position, spanCount)
            }
        }
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Keeps up to 20 off-screen item views that can be reattached without rebinding their
        // data.
        binding.list.setItemViewCacheSize(20)
        // Tells RecyclerView that adapter changes don't alter its own size, so item updates skip a
        // relayout of the list view itself.
        binding.list.setHasFixedSize(true)
        // Only takes effect when this list is nested inside another scrolling RecyclerView; it
        // sets how many items are prefetched as it comes into view.
        layoutManager.initialPrefetchItemCount = 20
        // Position indexes widgets directly, as in getSpanSize. Header and end rows are skipped by
        // their "title" and "ban" ids; every other entry opens the settings screen with its id.
        adapter.setOnItemClickListener { _, _, position ->if (widgets[position].id!="title" && widgets[position].id!="ban"){
                // Uses the nullable context, so a click arriving while the fragment is detached is
                // dropped instead of throwing as requireContext would.
                this@WidgetPickerFragment.context?.let {
                    startActivity(WidgetSettingActivity.creatIntent(
                    it,null,widgets[position].id
                ))}
        }
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // a recreated view registers again on its next setupList call.
        HomeActivity.statusBarBusLiveData.observe(viewLifecycleOwner) {
            // Only a true value acts, and isResumed keeps a paused or stopped fragment from
            // scrolling when the signal fires.
            if (it && isResumed) {
                // Animates back to the first row, which is the clock section's title.
                binding.list.smoothScrollToPosition(0)
            }
        }

        // Fills the adapter; until this runs the grid shows no items even though the layout
        // manager and listeners are in place.
        refreshList()
    }

    /**
     * All list setup happens here. setupList reads the binding and viewLifecycleOwner, so this
     * must run after the fragment's view exists.
     */
    override fun loadData() {
        setupList()
    }

    override fun onResume() {
        super.onResume()
        // Sends a fixed event id to Umeng analytics on every resume, so returning from the
        // settings screen is counted again.
        MobclickAgent.onEvent(requireContext(),"zj.IM")
    }


    @SuppressLint("SuspiciousIndentation")
    fun refreshList() {

        // Hands over the same lazily built list on every call; nothing rebuilds or edits it, so
        // repeated calls give the adapter identical content.
        adapter.submitList(
            widgets
        )

    }

}
