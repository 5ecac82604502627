/*
 * Rebuilds a string from a 64-bit value and a table of text segments read as 8191-character pages:
 * mixed state from the low half and the high half gives a start offset, the first character read
 * sets the length, and each following character is chained through the previous key.
 */
package unnamed;

/**
 * String cipher decryption
 */

public class StringCipher {
    public static long stepCipher(int index, String[] segments, long seed) {
        long mixed = HashMixer.scrambleLong(seed);
        return (long)(segments[index / 8191].charAt(index % 8191)) << 32 ^ mixed;
    }

    public static String decryptString(long encoded, String[] segments) {
        long state = HashMixer.scrambleLong(HashMixer.finalizeHash(encoded & 4294967295L));
        long nextState = HashMixer.scrambleLong(state);
        int offset = (int)(encoded >>> 32 ^ state >>> 32 & '\uffff' ^ nextState >>> 16 & -65536);
        long key = stepCipher(offset, segments, nextState);
        int len = (int)((int)(key >>> 32 & '\uffff'));
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            key = (long) stepCipher(offset + i + 1, segments, key);
            chars[i] = (char) ((int) (key >>> 32 & '\uffff'));
        }
        return new String(chars);
    }

}
