// Stand-in for the tab-indicator library's CommonNavigatorAdapter (not served by the registries here):
// supplies CommonNavigator with its titles and its indicator. Written for this project; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
