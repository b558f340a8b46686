/*
 * Runs one LobbyActivity action, passing the owning activity to the static method chosen by index.
 */
package app.game.ui;

/**
 * Runnable that runs one of the LobbyActivity actions, chosen by index.
 */
public final class IndexedRunnable implements Runnable {

    public final LobbyActivity owner;
    public final int index;

    public IndexedRunnable(LobbyActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Index 0 shows the too-many-matches dialog, 1 hides the rooms progress, and any other
        // index refreshes the current room.
        switch (index) {
            case 0:
                LobbyActivity.showTooManyOpenMatchesDialog(this.owner);
                return;
            case 1:
                LobbyActivity.hideLoadingRoomsProgress(this.owner);
                return;
            default:
                LobbyActivity.refreshCurrentRoom(this.owner);
        }
    }
}
