/*
 * Maps each animation resource name to the int ID that Android lookups such as
 * AnimationUtils.loadAnimation or Activity.overridePendingTransition take. The class only holds
 * static constants, and its private constructor keeps it from being instantiated.
 */
package com.jalrotro.richway;

public final class R$anim {
    public static final int anim_enter_bottom = 2130771980;
    public static final int anim_enter_fade = 2130771981;
    public static final int anim_exit_bottom = 2130771982;
    public static final int anim_exit_fade = 2130771983;
    public static final int in = 2130772034;
    public static final int member_down = 2130772045;
    public static final int member_up = 2130772046;
    public static final int out = 2130772050;
    public static final int window_ios_in = 2130772093;
    public static final int window_ios_out = 2130772094;
    public static final int window_scale_in = 2130772095;
    public static final int window_scale_out = 2130772096;

    private R$anim() {
    }
}
