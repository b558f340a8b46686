/*
 * Setup screen for a two-player game. It fills the two player-name fields from saved preferences,
 * lets the players swap them, adjusts a match-points value with press-and-hold plus/minus buttons,
 * and on start saves the names and opens the game activity. Match points live in the AppCommon
 * preferences. Every change passes through changeMatchPoints, which clamps the value, and then
 * setMatchPoints, which stores it, refreshes the label and enables each button only while a step
 * in its direction is possible. Subclasses supply the resource ids; the match-point ids default to
 * 0, meaning those controls are absent.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import dorvebex.games.turnBasedGames.gui.GameMode;

import java.util.Locale;

public abstract class GameSetupActivity extends BaseGameActivity  {

  public static boolean s_bTraceLog = false;

  public static Handler s_handler = new Handler();

  /**
   * Step applied on each repeat while a plus/minus button is held: plus the increment, minus the
   * increment, or 0 when idle or already at the limit.
   */
  public int m_nMatchPointsDelta = 0;

  public Runnable m_runContinuously =
      new Runnable() {
        @Override
        public void run() {
          // Removing any pending copy first keeps at most one repeat in the queue.
          s_handler.removeCallbacks(m_runContinuously);
          // The repeat reschedules itself every 500 ms while the held direction can still move.
          // For example, with limits 1..5 and value 4 on plus, one run steps to 5, and the next
          // run sees that 5 is not below 5 and stops.
          if ((m_nMatchPointsDelta > 0
                  && common().preferences(GameSetupActivity.this).getMatchPoints()
                      < getMaxMatchPoints())
              || (m_nMatchPointsDelta < 0
                  && common().preferences(GameSetupActivity.this).getMatchPoints()
                      > getMinMatchPoints())) {
            changeMatchPoints(m_nMatchPointsDelta);
            s_handler.postDelayed(m_runContinuously, 500);
          }
        }
      };

  /**
   * The default limits of 1..1 keep the value fixed and both buttons disabled unless a subclass
   * widens them.
   */
  public int getMinMatchPoints() {
    return 1;
  }

  public int getMaxMatchPoints() {
    return 1;
  }

  public short getMatchPointsIncrement() {
    return 1;
  }

  public View.OnTouchListener onPlusMinusTouchListener =
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              // show interest in events resulting from ACTION_DOWN
              m_nMatchPointsDelta = 0;
              // The delta is set only if the touched button can still move the value, so pressing
              // minus at the minimum leaves it at 0.
              if (v.getId() == resMinusBtnMatchPoints()
                  && common().preferences(GameSetupActivity.this).getMatchPoints()
                      > getMinMatchPoints()) {
                m_nMatchPointsDelta = -getMatchPointsIncrement();
              } else if (v.getId() == resPlusBtnMatchPoints()
                  && common().preferences(GameSetupActivity.this).getMatchPoints()
                      < getMaxMatchPoints()) m_nMatchPointsDelta = getMatchPointsIncrement();
              // The button shows as pressed for the touch, and the pressed state is cleared at
              // once when no step is possible.
              v.setPressed(true);
              if (m_nMatchPointsDelta != 0) {
                // first repeat after a short delay
                s_handler.postDelayed(m_runContinuously, 400);
              } else v.setPressed(false);

              return true;

            case MotionEvent.ACTION_UP:
              // The release counts as one step, so a quick tap changes the value by exactly one
              // increment. The queued repeat is removed, so it cannot step during a next press.
              changeMatchPoints(m_nMatchPointsDelta);

              // fall through to clean up
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
              s_handler.removeCallbacks(m_runContinuously);
              v.setPressed(false);
              m_nMatchPointsDelta = 0;
              return true;
          }

          return false;
        }
      };

  /**
   * The stored value plus the delta is clamped into [min, max]; for example, value 1 with delta -1
   * gives 0, which is raised to 1. A delta of 0 just re-applies the current value.
   */
  public void changeMatchPoints(int nMatchPointsDelta) {
    setMatchPoints(
        (short)
            Math.min(
                getMaxMatchPoints(),
                Math.max(
                    getMinMatchPoints(),
                    (short)
                        (common().preferences(GameSetupActivity.this).getMatchPoints()
                            + nMatchPointsDelta))));
  }

  public void setMatchPoints(int nMatchPoints) {

    common().preferences(GameSetupActivity.this).setMatchPoints(nMatchPoints);
    TextView lblMatchPointsLabel = findViewById(resMatchPointsValueLabel());
    if (lblMatchPointsLabel != null)
      lblMatchPointsLabel.setText(String.format(Locale.ENGLISH, "%2d", nMatchPoints));
    enableButton(resMinusBtnMatchPoints(), nMatchPoints > getMinMatchPoints());
    enableButton(resPlusBtnMatchPoints(), nMatchPoints < getMaxMatchPoints());
  }

  @Override
  public void onCreate(Bundle savedInstanceState, int layoutResID, AppCommon appCommon) {
    super.onCreate(savedInstanceState, layoutResID, appCommon);
    int[] i_lstControls = {resMinusBtnMatchPoints(), resPlusBtnMatchPoints()};

    if (resStartBtn() != 0) {
      Button startBtn = findViewById(resStartBtn());
      if (startBtn != null) startBtn.setOnClickListener(new ClickDispatcher(this, 0));
    }

    int[] lstResIdPlayersNames = resPlayersNames();
    // Names are filled in only when exactly two name fields are declared.
    if (lstResIdPlayersNames != null && lstResIdPlayersNames.length == 2) {
      String s_Names[] = {
        common().preferences(this).getUsernameP1(), common().preferences(this).getUsernameP2()
      };
      // Player 1 falls back to the account username and then to the local username. Any name still
      // null, for either player, gets a random username, and an empty result leaves the field as
      // laid out.
      if (s_Names[0] == null) {
        s_Names[0] = common().preferences(this).getUsername();
        if (s_Names[0] == null) s_Names[0] = common().preferences(this).getUsernameLocal();
      }
      for (int i = 0; i < 2; i++) {
        if (s_Names[i] == null)
          s_Names[i] = common().preferences(this).generateRandomUsername();
        if (s_Names[i] != null && s_Names[i].length() > 0) {
          EditText txtNamePlayer = findViewById(lstResIdPlayersNames[i]);
          if (txtNamePlayer != null) txtNamePlayer.setText(s_Names[i]);
        }
      }
    }

    if (resSwapBtn() != 0) {
      ImageButton swapBtn = findViewById(resSwapBtn());
      if (swapBtn != null)
        swapBtn.setOnClickListener(new ClickDispatcher(this, 1));
    }

    // Plus and minus share one touch listener, which tells them apart by view id.
    for (int i_res : i_lstControls)
      if (i_res != 0) {
        Button plusMinusBtn = findViewById(i_res);
        if (plusMinusBtn != null) plusMinusBtn.setOnTouchListener(onPlusMinusTouchListener);
      }

    // Applying the stored value at start makes the label and the button states match it.
    setMatchPoints(common().preferences(this).getMatchPoints());
  }

  @Override
  public void onPause() {
    super.onPause();

    if (s_bTraceLog) {
      Debug.stopMethodTracing();
    }
  }

  /**
   * The two texts are swapped only when both name fields are found.
   */
  private void onSwapClicked(View view) {

    int[] lstResIdPlayersNames = resPlayersNames();
    EditText[] lstPlayerNames = {
      findViewById(lstResIdPlayersNames[0]),
      findViewById(lstResIdPlayersNames[1])
    };

    if (lstPlayerNames[0] != null && lstPlayerNames[1] != null) {

      Editable s_Temp;
      s_Temp = lstPlayerNames[0].getText();
      lstPlayerNames[0].setText(lstPlayerNames[1].getText());
      lstPlayerNames[1].setText(s_Temp);
    }
  }

  /**
   * A typed name, trimmed, replaces the stored one; a blank field keeps the previously stored
   * name, which may be null. Both names are saved before the game activity starts in two-player
   * mode.
   */
  public void startNewGame(View view) {

    int[] lstResIdPlayersNames = resPlayersNames();
    if (lstResIdPlayersNames != null && lstResIdPlayersNames.length == 2) {
      String s_PreviousNames[] = {
        common().preferences(this).getUsernameP1(), common().preferences(this).getUsernameP2()
      };

      for (int i = 0; i < 2; i++) {
        EditText txtNamePlayer = findViewById(lstResIdPlayersNames[i]);
        if (txtNamePlayer != null) {
          String sTypedName = txtNamePlayer.getText().toString().trim();
          if (sTypedName.length() > 0) {
            s_PreviousNames[i] = sTypedName;
          }
        }
      }

      // save user names for future usage
      common().preferences(this).setUsernameP1(s_PreviousNames[0]);
      common().preferences(this).setUsernameP2(s_PreviousNames[1]);
    }

    Bundle bundle = new Bundle();
    bundle.putInt(GAME_MODE, GameMode.twoPlayers.ordinal());

    Intent intent = new Intent(this, common().m_ActivityGame);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  public abstract int resStartBtn();

  public abstract int resSwapBtn();

  public int resMinusBtnMatchPoints() {
    return 0;
  }

  public int resPlusBtnMatchPoints() {
    return 0;
  }

  public int resMatchPointsValueLabel() {
    return 0;
  }

  public abstract int[] resPlayersNames();


  // Static wrapper around onSwapClicked.
  public static void swapPlayerNames(GameSetupActivity activity,View view) { activity.onSwapClicked(view); }

}
