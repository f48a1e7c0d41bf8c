package app.widget;

import android.widget.FrameLayout;

import com.jalrotro.richway.widget.room.WidgetModel;

/**
 * A widget design: the in-app preview that the settings screen edits, and the builder of its
 * RemoteViews. Implementers are Views with a public (Context) constructor, since
 * {@link WidgetConfig#createWidgetView} creates them by class name.
 *
 * Declared in Java so that callers may read and write the accessors in property form
 * ({@code view.widgetType = ...}, {@code view.attribute}).
 */
public interface WidgetView {

    WidgetConfig.WidgetType getWidgetType();

    void setWidgetType(WidgetConfig.WidgetType widgetType);

    String getTitle();

    /**
     * The current settings; a null slot means the design offers no such setting.
     */
    WidgetAttribute getAttribute();

    /**
     * Height over width of the preview, used for cropping a picked background image.
     */
    float getCropRatio();

    FrameLayout.LayoutParams getPreviewParam();

    /**
     * A non-empty path selects that image as background; otherwise res is a colour resource id,
     * and -1 selects the design's default.
     */
    void bgSel(String path, int res);

    void setBgAlpha(float alpha);

    /**
     * A colour resource id; -1 selects the design's default.
     */
    void setTextColor(int color);

    void updateWidget(WidgetModel widgetModel, int appWidgetId);
}
