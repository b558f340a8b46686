/*
 * Exposes the generated R.id entry as a constant under this class.
 */
package app.lifecycle;

import dorvebex.games.turnBasedGames.talmenex.R;

public final class LifecycleIds
{
    private LifecycleIds() {}

    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
}
