/*
 * Holds the int IDs of custom view attributes. The same numbers appear inside the
 * CircleProgressView and ShimmerLayout arrays of R$styleable, so an ID here and its slot there
 * must change together. For example, animation 2130968628 is element 0 of CircleProgressView.
 */
package com.jalrotro.richway;

public final class R$attr {
    public static final int animation = 2130968628;
    public static final int backgroundColor2 = 2130968653;
    public static final int duration = 2130968997;
    public static final int endAngle = 2130969008;
    public static final int progressColor = 2130969509;
    public static final int progressWidth = 2130969510;
    public static final int shimmer_angle = 2130969630;
    public static final int shimmer_animation_duration = 2130969631;
    public static final int shimmer_auto_start = 2130969632;
    public static final int shimmer_color = 2130969633;
    public static final int shimmer_gradient_center_color_width = 2130969634;
    public static final int shimmer_mask_width = 2130969635;
    public static final int shimmer_reverse_animation = 2130969636;
    public static final int startAngle = 2130969734;

    private R$attr() {
    }
}
