/*
 * Holds the int IDs of the app's array resources. An ID is not the array itself: Resources methods
 * such as getStringArray, getIntArray or obtainTypedArray must turn it into values, with the
 * method matching the resource's item type.
 */
package com.jalrotro.richway;

public final class R$array {
    public static final int member_detail_label1 = 2130903040;
    public static final int member_detail_label2 = 2130903041;
    public static final int member_detail_label3 = 2130903042;
    public static final int member_detail_label4 = 2130903043;
    public static final int member_detail_label5 = 2130903044;
    public static final int member_detail_label_huawei3 = 2130903045;
    public static final int member_detail_tab = 2130903046;
    public static final int member_detail_tab1 = 2130903047;
    public static final int member_detail_tab_huawei = 2130903048;
    public static final int member_detail_tab_huawei1 = 2130903049;
    public static final int month_c = 2130903050;
    public static final int month_e = 2130903051;
    public static final int week_e = 2130903052;

    private R$array() {
    }
}
