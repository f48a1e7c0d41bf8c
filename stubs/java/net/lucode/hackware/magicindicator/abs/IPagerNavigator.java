// Stand-in for the tab-indicator library's IPagerNavigator (not served by the registries here):
// what MagicIndicator hands the pager events to. Written for this project; not the library's code.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
