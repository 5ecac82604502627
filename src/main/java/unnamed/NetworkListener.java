package unnamed;

/**
 * Told of connectivity changes: type 1 Wi-Fi, 2 mobile, 0 none; level 2 connected, 1 connecting,
 * 0 no network.
 */
public interface NetworkListener {
    void onNetworkChanged(int type, int level);
}
