/*
 * Mirrors style resource ids from the generated R.style class as public static final ints. Each
 * field keeps the exact name of its R.style entry, underscores included, so callers can read the
 * ids through StyleIds.
 */
package app.resourceids;

import dorvebex.games.turnBasedGames.talmenex.R;

public final class StyleIds
{
    /**
     * The private constructor blocks instantiation, because the class only holds these static ids.
     */
    private StyleIds() {}

    public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;
    public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;
    public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;
    public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;
    public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;
    public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;
    public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
    public static final int Widget_Support_CoordinatorLayout = R.style.Widget_Support_CoordinatorLayout;
}
