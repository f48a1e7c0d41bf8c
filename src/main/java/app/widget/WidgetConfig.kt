package app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel

object WidgetConfig {

    /**
     * Size of a widget in launcher cells. ZERO_ZERO means the user picks 2x2 or 4x4 when
     * installing. The name (toString) is part of stored model ids, so it must not change.
     */
    enum class WidgetType(val type: String) {
        ZERO_ZERO("0_0"),
        TWO_TWO("2_2"),
        FOUR_TWO("4_2"),
        FOUR_FOUR("4_4")
    }

    /**
     * Background colour (a colour resource, also the swatch shown in the picker) to the drawable
     * that a design puts behind its content.
     */
    val colorMap: Map<Int, Int> = linkedMapOf(
        R.color.col_ffffff to R.drawable.w_c_bg_col_ffffff,
        R.color.col_000000 to R.drawable.w_c_bg_col_000000,
        R.color.col_1c1d1f to R.drawable.w_c_bg_col_1c1d1f,
        R.color.col_231b13 to R.drawable.w_c_bg_col_231b13,
        R.color.col_61758f to R.drawable.w_c_bg_col_61758f,
        R.color.col_d0d8e2 to R.drawable.w_c_bg_col_d0d8e2,
        R.color.col_eaebed to R.drawable.w_c_bg_col_eaebed,
        R.color.col_f0f0f0 to R.drawable.w_c_bg_col_f0f0f0,
        R.color.col_e8f5fd to R.drawable.w_c_bg_col_e8f5fd,
        R.color.col_61bff6 to R.drawable.w_c_bg_col_61bff6,
        R.color.col_4667bc to R.drawable.w_c_bg_col_4667bc,
        R.color.col_7388ff to R.drawable.w_c_bg_col_7388ff,
        R.color.col_7b60fd to R.drawable.w_c_bg_col_7b60fd,
        R.color.col_a972c5 to R.drawable.w_c_bg_col_a972c5,
        R.color.col_fd9dbf to R.drawable.w_c_bg_col_fd9dbf,
        R.color.col_ff8485 to R.drawable.w_c_bg_col_ff8485,
        R.color.col_ff8446 to R.drawable.w_c_bg_col_ff8446,
        R.color.col_ff9946 to R.drawable.w_c_bg_col_ff9946,
        R.color.col_ffa976 to R.drawable.w_c_bg_col_ffa976,
        R.color.col_ffdc6a to R.drawable.w_c_bg_col_ffdc6a,
        R.color.col_ffeec5 to R.drawable.w_c_bg_col_ffeec5,
        R.color.col_a1de9c to R.drawable.w_c_bg_col_a1de9c,
        R.color.col_62a272 to R.drawable.w_c_bg_col_62a272,
        R.color.col_42b591 to R.drawable.w_c_bg_col_42b591,
        R.color.col_4ad9c1 to R.drawable.w_c_bg_col_4ad9c1,
        R.color.white to R.drawable.w_c_bg_col_ffffff,
        R.color.colorAppBackground to R.drawable.w_c_bg_col_ffffff,
        R.color.widget_default_bg to R.drawable.w_c_bg_col_ffffff,
        R.color.theme_col_bg to R.drawable.w_c_bg_col_ffffff,
        R.color.theme_widget_background to R.drawable.w_c_bg_col_ffffff,
        R.color.widget_color_dark to R.drawable.w_c_bg_col_1f1f1f,
        R.color.tab_title_selected to R.drawable.w_c_bg_col_3d8bff,
        R.color.color_F3F5F7 to R.drawable.w_c_bg_col_f3f5f7,
        R.color.blend6 to R.drawable.w_c_bg_col_f4efe6,
        R.color.blend to R.drawable.w_c_bg_col_ede7dd,
        R.color.color_SystemPrimary to R.drawable.w_c_bg_col_1e88e5,
        R.color.color_54B7F9 to R.drawable.w_c_bg_col_54b7f9
    )

    /**
     * Text colour swatch (a round drawable) to the colour resource it sets.
     */
    val fontColorMap: Map<Int, Int> = linkedMapOf(
        R.drawable.w_c_bg_col2_ffffff to R.color.col_ffffff,
        R.drawable.w_c_bg_col2_000000 to R.color.col_000000,
        R.drawable.w_c_bg_col2_1c1d1f to R.color.col_1c1d1f,
        R.drawable.w_c_bg_col2_231b13 to R.color.col_231b13,
        R.drawable.w_c_bg_col2_61758f to R.color.col_61758f,
        R.drawable.w_c_bg_col2_d0d8e2 to R.color.col_d0d8e2,
        R.drawable.w_c_bg_col2_eaebed to R.color.col_eaebed,
        R.drawable.w_c_bg_col2_f0f0f0 to R.color.col_f0f0f0,
        R.drawable.w_c_bg_col2_e8f5fd to R.color.col_e8f5fd,
        R.drawable.w_c_bg_col2_61bff6 to R.color.col_61bff6,
        R.drawable.w_c_bg_col2_4667bc to R.color.col_4667bc,
        R.drawable.w_c_bg_col2_7388ff to R.color.col_7388ff,
        R.drawable.w_c_bg_col2_7b60fd to R.color.col_7b60fd,
        R.drawable.w_c_bg_col2_a972c5 to R.color.col_a972c5,
        R.drawable.w_c_bg_col2_fd9dbf to R.color.col_fd9dbf,
        R.drawable.w_c_bg_col2_ff8485 to R.color.col_ff8485,
        R.drawable.w_c_bg_col2_ff8446 to R.color.col_ff8446,
        R.drawable.w_c_bg_col2_ff9946 to R.color.col_ff9946,
        R.drawable.w_c_bg_col2_ffa976 to R.color.col_ffa976,
        R.drawable.w_c_bg_col2_ffdc6a to R.color.col_ffdc6a,
        R.drawable.w_c_bg_col2_ffeec5 to R.color.col_ffeec5,
        R.drawable.w_c_bg_col2_a1de9c to R.color.col_a1de9c,
        R.drawable.w_c_bg_col2_62a272 to R.color.col_62a272,
        R.drawable.w_c_bg_col2_42b591 to R.color.col_42b591,
        R.drawable.w_c_bg_col2_4ad9c1 to R.color.col_4ad9c1
    )

    /**
     * Builds the design named by its class name, as stored in WidgetModel.viewFullName. Every
     * design has a public (Context) constructor.
     */
    fun createWidgetView(context: Context, viewFullName: String): WidgetView {
        return Class.forName(viewFullName)
            .getConstructor(Context::class.java)
            .newInstance(context) as WidgetView
    }

    /**
     * Redraws a placed widget from its stored model. The design is built on the main thread, as
     * views expect; a call from another thread is posted there.
     */
    fun refreshWidget(context: Context, widgetModel: WidgetModel, appWidgetId: Int) {
        val refresh = Runnable {
            createWidgetView(context, widgetModel.viewFullName).updateWidget(widgetModel, appWidgetId)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh.run()
        } else {
            Handler(Looper.getMainLooper()).post(refresh)
        }
    }
}
