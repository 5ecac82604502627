/*
 * Shared code tables sized 512 for 9-bit and 4096 for 12-bit codes.
 */
package unnamed;

public interface LzwConstants {
    CodeTable CODES_9_BIT = new CodeTable(1 << 9, (short) 9);
    CodeTable CODES_12_BIT = new CodeTable(1 << 12, (short) 12);
}
