/*
 * Collects drawable resource ids as static int fields, one per drawable name.
 */
package app.drawables;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Because it is assigned in the static block rather than inline, it is not a compile-time
     * constant, so other classes read it at run time instead of having the value inlined.
     */
    public static final int abc_vector_test;
    
    public static final int notification_bg = 2131230989;
    public static final int notification_bg_low = 2131230990;
    public static final int notification_bg_low_normal = 2131230991;
    public static final int notification_bg_low_pressed = 2131230992;
    public static final int notification_bg_normal = 2131230993;
    public static final int notification_bg_normal_pressed = 2131230994;
    public static final int notification_icon_background = 2131230995;
    public static final int notification_template_icon_bg = 2131230996;
    public static final int notification_template_icon_low_bg = 2131230997;
    public static final int notify_panel_notification_icon_bg = 2131230999;
    public static final int notification_tile_bg = 2131230998;
    public static final int notification_action_background = 2131230988;

    static {
        abc_vector_test = 2131230824;
    }

    /**
     * The private constructor prevents instances, since the class only holds ids.
     */
    private DrawableIds() {
    }
}
