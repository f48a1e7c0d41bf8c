// Stand-in for the tab-indicator library's IPagerIndicator (not served by the registries here):
// the type of the mark under the titles; CommonNavigator shows one that is a view.
// Written for this project; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
