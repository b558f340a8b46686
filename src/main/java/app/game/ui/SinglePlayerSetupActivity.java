/*
 * Setup screen for a one-player game against the computer. onCreate loads the stored name and
 * starting side, then connects the level seekbar and the four plus and minus buttons to setLevel
 * and setTimeXMove. Those two methods clamp the value, store it in the preferences at once,
 * refresh their label and enable or disable the buttons at the limits. startNewGame saves the name
 * and starting side, then launches the game activity with the extras from gameExtras. Subclasses
 * provide every view id and the time limits.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import dorvebex.games.turnBasedGames.gui.GameMode;

import java.util.Locale;

/**
 * Setup screen for a game against the computer: who starts, level (0-100, a seekbar and +/-
 * buttons), seconds per move, match points and the player's name. Each value is stored as it
 * changes; the name and who starts are stored on start.
 */
public abstract class SinglePlayerSetupActivity extends GameSetupActivity {

  public abstract int resStartCpuRadio();

  public abstract int resStartHumanRadio();

  /** Return 0 when the layout has no random start. */
  public abstract int resStartRandomRadio();

  public abstract int resPlusBtnLevel();

  public abstract int resMinusBtnLevel();

  public abstract int resLevelValueLabel();

  public abstract int resLevelSeekbar();

  public abstract int resPlusBtnTime();

  public abstract int resMinusBtnTime();

  public abstract int resTimeValueLabel();

  public abstract int resPlayerName();

  /**
   * setTimeXMove clamps the seconds per move to the range between this value and getMaxTimeXMove.
   */
  public abstract int getMinTimeXMove();

  public abstract int getMaxTimeXMove();

  /**
   * 0 tells the base screen that this layout has no swap button.
   */
  @Override
  public int resSwapBtn() {
    return 0;
  }

  @Override
  public int[] resPlayersNames() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState, int layoutResID, AppCommon appCommon) {
    // Runs first so the layout is in place before findViewById is used below.
    super.onCreate(savedInstanceState, layoutResID, appCommon);

    // The name field is filled only when a name was saved earlier; otherwise it keeps the layout's
    // text.
    String sName = common().preferences(this).getUsernameLocal();
    EditText etName = findViewById(resPlayerName());
    if (etName != null && sName != null) etName.setText(sName);
    ((CompoundButton) findViewById(common().preferences(this).isHumanBegin() ? resStartHumanRadio() : resStartCpuRadio())).setChecked(true);

    SeekBar seekBar = findViewById(resLevelSeekbar());
    // Matches the 0 to 100 clamp in setLevel.
    seekBar.setMax(100);
    seekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setLevel itself calls setProgress; the fromUser check skips those programmatic
            // changes and reacts only to drags.
            if (fromUser) setLevel(progress);
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    View.OnClickListener plusMinus =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Any id other than the two level buttons is treated as a time button, and only
            // resPlusBtnTime adds one.
            int id = v.getId();
            if (id == resPlusBtnLevel() || id == resMinusBtnLevel())
              setLevel(common().preferences(SinglePlayerSetupActivity.this).getLevel() + (id == resPlusBtnLevel() ? 1 : -1));
            else
              setTimeXMove(common().preferences(SinglePlayerSetupActivity.this).getTimeXMove() + (id == resPlusBtnTime() ? 1 : -1));
          }
        };
    // One listener serves all four buttons and tells them apart by view id.
    for (int id : new int[] {resPlusBtnLevel(), resMinusBtnLevel(), resPlusBtnTime(), resMinusBtnTime()})
      findViewById(id).setOnClickListener(plusMinus);

    // Clamps the stored values, shows them and sets the initial button states.
    setLevel(common().preferences(this).getLevel());
    setTimeXMove(common().preferences(this).getTimeXMove());
  }

  /**
   * For example, 101 becomes 100, shows as "100%" and disables the plus button; 7 shows as "  7%".
   */
  public void setLevel(int nLevel) {
    // Clamped before storing, so the preferences never hold a level outside 0 to 100.
    nLevel = Math.max(0, Math.min(100, nLevel));
    common().preferences(this).setLevel((short) nLevel);
    ((TextView) findViewById(resLevelValueLabel())).setText(String.format(Locale.ENGLISH, "%3d%%", nLevel));
    ((SeekBar) findViewById(resLevelSeekbar())).setProgress(nLevel);
    enableButton(resMinusBtnLevel(), nLevel > 0);
    enableButton(resPlusBtnLevel(), nLevel < 100);
  }

  /**
   * For example, with limits 1 and 30, an input of 0 becomes 1, shows as "  1" and disables the
   * minus button.
   */
  public void setTimeXMove(int nSeconds) {
    nSeconds = Math.max(getMinTimeXMove(), Math.min(getMaxTimeXMove(), nSeconds));
    common().preferences(this).setTimeXMove(nSeconds);
    ((TextView) findViewById(resTimeValueLabel())).setText(String.format(Locale.ENGLISH, "%3d", nSeconds));
    enableButton(resMinusBtnTime(), nSeconds > getMinTimeXMove());
    enableButton(resPlusBtnTime(), nSeconds < getMaxTimeXMove());
  }

  /** The game's extras: single player, and who begins from the radio buttons. */
  public Bundle gameExtras() {
    // HUMAN_BEGIN is true unless the computer radio is checked, so a random start also sends true;
    // RANDOM_BEGIN then flags the random case.
    Bundle bundle = new Bundle();
    bundle.putInt(GAME_MODE, GameMode.singlePlayer.ordinal());
    bundle.putBoolean(HUMAN_BEGIN, !isChecked(resStartCpuRadio()));
    bundle.putBoolean(RANDOM_BEGIN, isChecked(resStartRandomRadio()));
    return bundle;
  }

  /**
   * A resource id of 0 counts as unchecked, which is how a layout without a random radio gets
   * RANDOM_BEGIN false.
   */
  private boolean isChecked(int resId) {
    CompoundButton button = resId != 0 ? (CompoundButton) findViewById(resId) : null;
    return button != null && button.isChecked();
  }

  @Override
  public void startNewGame(View view) {
    EditText etName = findViewById(resPlayerName());
    // A blank or whitespace-only name leaves the stored name unchanged; otherwise the trimmed text
    // is saved.
    if (etName != null && etName.getText().toString().trim().length() > 0)
      common().preferences(this).setUsernameLocal(etName.getText().toString().trim());
    // A random start is stored as the human beginning, because only the computer radio makes this
    // false.
    common().preferences(this).setHumanBegin(!isChecked(resStartCpuRadio()));

    // The game activity class comes from the shared AppCommon, and the extras carry the mode and
    // starting side.
    Intent intent = new Intent(this, common().m_ActivityGame);
    intent.putExtras(gameExtras());
    startActivity(intent);
  }
}
