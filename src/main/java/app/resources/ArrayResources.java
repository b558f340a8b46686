package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

/**
 * Holds resource id's of array resources.
 */
public final class ArrayResources {

  private ArrayResources() {
  }

  /**
   * Set in the static block, so callers read it at run time.
   */
  public static final int avatar_ids;

  static {
    avatar_ids = R.array.avatar_ids;
  }
}
