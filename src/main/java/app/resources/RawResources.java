package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

/**
 * Holds resource id's of raw resources.
 */
public final class RawResources {

  private RawResources() {
  }

  /**
   * Blank final set below, so readers fetch it at run time.
   */
  public static final int server_certificate;

  static {
    server_certificate = R.raw.server_certificate;
  }
}
