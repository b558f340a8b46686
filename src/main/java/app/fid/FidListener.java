package app.fid;

/**
 * Callback that receives the new fid string through onFidChanged.
 */
public interface FidListener {
    void onFidChanged(String newFid);
}
