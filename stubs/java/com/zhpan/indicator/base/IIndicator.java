// Stand-in for the indicator library's IIndicator (not served by the registries here):
// what BannerViewPager tells its indicator: how many pages there are and which one is shown.
// Written for this project; not the library's code.
package com.zhpan.indicator.base;

public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
