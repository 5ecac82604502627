/*
 * Two status callbacks; the detailed one also carries a count.
 */
package unnamed;

/**
 * Receives status callbacks.
 */
public interface TileListener {
    void onStatus(int op, short ptgSid, EscherRecord loc);

    void onStatusDetailed(int op, short ptgSid, int count, EscherRecord loc);
}
