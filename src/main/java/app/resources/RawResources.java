package app.resources;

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
    server_certificate = 2131755008;
  }
}
