package app.game.ui;

import android.os.Bundle;

/**
 * Setup screen for a game against the computer from a given position, without match points. The
 * position comes in the "GameStatus" extra and is passed on to the game.
 */
public abstract class FromPositionSetupActivity extends SinglePlayerSetupActivity {

  @Override
  public Bundle gameExtras() {
    Bundle bundle = super.gameExtras();
    bundle.putBundle(GAME_STATUS, getIntent().getBundleExtra(GAME_STATUS));
    return bundle;
  }
}
