/*
 * Routes a main-menu button click to the MainMenuActivity launch method chosen by the index given
 * at construction.
 */
package app.game.ui;

import android.view.View;

/**
 * OnClickListener that starts one of the MainMenuActivity modes, chosen by index.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final int index;
    public final MainMenuActivity owner;

    public IndexedClickListener(MainMenuActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 map to one player, two players, online and analysis; any other index,
        // such as the 4 that MainMenuActivity passes, starts the Bluetooth mode.
        switch (index) {
            case 0:
                this.owner.startActivity_1PlayerMode(view);
                return;
            case 1:
                this.owner.startActivity_2PlayersMode(view);
                return;
            case 2:
                this.owner.startActivity_2PlayersOnline(view);
                return;
            case 3:
                this.owner.startActivity_analyze(view);
                return;
            default:
                this.owner.startActivity_2PlayersModeBT(view);
        }
    }
}
