package app.game.ui;

import android.view.View;

/**
 * Click listener of the setup buttons: action 0 starts the game, 1 swaps the player names.
 */
class ClickDispatcher implements View.OnClickListener {

  private final GameSetupActivity m_activity;
  private final int m_nAction;

  ClickDispatcher(GameSetupActivity activity, int nAction) {
    m_activity = activity;
    m_nAction = nAction;
  }

  @Override
  public void onClick(View v) {
    if (m_nAction == 0) m_activity.startNewGame(v);
    else GameSetupActivity.swapPlayerNames(m_activity, v);
  }
}
