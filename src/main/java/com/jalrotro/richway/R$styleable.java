package com.jalrotro.richway;

/**
 * Each *_name constant is a position in the matching int[] below, not a resource ID. That array
 * holds the attribute IDs from R$attr in the same order, and a styled-attributes lookup returns
 * values by that position.
 */
public final class R$styleable {
    /**
     * Positions 0 to 6 of the CircleProgressView array. For example, CircleProgressView_endAngle =
     * 3 selects element 3, 2130969008, which equals R$attr.endAngle. Reordering the array without
     * renumbering these would read the wrong attribute.
     */
    public static final int CircleProgressView_animation = 0;
    public static final int CircleProgressView_backgroundColor2 = 1;
    public static final int CircleProgressView_duration = 2;
    public static final int CircleProgressView_endAngle = 3;
    public static final int CircleProgressView_progressColor = 4;
    public static final int CircleProgressView_progressWidth = 5;
    public static final int CircleProgressView_startAngle = 6;
    /**
     * Attributes that can be used with a CircleProgressView.
     * <p>包括:
     * <br>{@link com.jalrotro.richway.R.attr#animation animation}
     * <br>{@link com.jalrotro.richway.R.attr#backgroundColor2 backgroundColor2}
     * <br>{@link com.jalrotro.richway.R.attr#duration duration}
     * <br>{@link com.jalrotro.richway.R.attr#endAngle endAngle}
     * <br>{@link com.jalrotro.richway.R.attr#progressColor progressColor}
     * <br>{@link com.jalrotro.richway.R.attr#progressWidth progressWidth}
     * <br>{@link com.jalrotro.richway.R.attr#startAngle startAngle}
     * </p>
     */
    public static final int[] CircleProgressView = new int[]{2130968628, 2130968653, 2130968997, 2130969008, 2130969509, 2130969510, 2130969734};
    /**
     * Positions 0 to 6 of the ShimmerLayout array. For example, ShimmerLayout_shimmer_color = 3
     * selects element 3, 2130969633, which equals R$attr.shimmer_color. The index and the array
     * entry must stay in step.
     */
    public static final int ShimmerLayout_shimmer_angle = 0;
    public static final int ShimmerLayout_shimmer_animation_duration = 1;
    public static final int ShimmerLayout_shimmer_auto_start = 2;
    public static final int ShimmerLayout_shimmer_color = 3;
    public static final int ShimmerLayout_shimmer_gradient_center_color_width = 4;
    public static final int ShimmerLayout_shimmer_mask_width = 5;
    public static final int ShimmerLayout_shimmer_reverse_animation = 6;
    /**
     * Attributes that can be used with a ShimmerLayout.
     * <p>包括:
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_angle shimmer_angle}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_animation_duration shimmer_animation_duration}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_auto_start shimmer_auto_start}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_color shimmer_color}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_gradient_center_color_width shimmer_gradient_center_color_width}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_mask_width shimmer_mask_width}
     * <br>{@link com.jalrotro.richway.R.attr#shimmer_reverse_animation shimmer_reverse_animation}
     * </p>
     */
    public static final int[] ShimmerLayout = new int[]{2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636};

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private R$styleable() {
    }
}
