// Stand-in for the tab-indicator library's IPagerTitleView (not served by the registries here):
// a title that CommonNavigator tells when it is selected, deselected, entered or left.
// Written for this project; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
