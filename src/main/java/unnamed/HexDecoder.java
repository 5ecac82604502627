/*
 * Decodes hexadecimal text into bytes, reading one character at a time and pairing digits high
 * nibble first. The String overload wraps the text in an in-memory stream and delegates with -1,
 * so only the end of the text stops it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HexDecoder {

    /**
     * Reads pairs of hex digits into bytes until {@code endByte} or the end of the stream.
     * 1. ignore # until a line end
     * 2. ignore char not in 0~9a~fA~F
     * 3. a single digit left at the end is dropped
     *
     * 将成对的十六进制数字读取为字节，直到 {@code endByte} 或流结束。
     * 1. 忽略 # 直到行尾
     * 2. 忽略 不是 0~9a~fA~F 的字符
     * 3. 末尾剩下的单个数字被丢弃
     */
    public static byte[] decodeHex(InputStream inputStream, int endByte) throws IOException {
        // n counts the digits in the current pair and result accumulates them; both reset after
        // each completed byte.
        int n = 0;
        byte result = 0;
        ArrayList<Byte> bytes = new ArrayList<>();
        int i;
        while (true) {
            i = inputStream.read();
            // The end byte is checked first. Inside a comment it is consumed by the skip loop and
            // does not stop decoding.
            if (i == endByte || i == -1) {
                break;
            }
            if (i == 35) {
                // skip the comment up to the line end
                do {
                    // The skip loop also consumes the line end itself. If the stream ends inside a
                    // comment, the next outer read returns -1 and decoding ends.
                    i = inputStream.read();
                } while (i != -1 && i != 10 && i != 13);
                continue;
            }
            int k = 0;
            switch (i) {
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case '9':
                    k = i - '0';
                    break;
                default:
                    switch (i) {
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                            k = (i + 10) - 65;
                            break;
                        default:
                            switch (i) {
                                case 97:
                                case 98:
                                case 99:
                                case 100:
                                case 101:
                                case 102:
                                    k = (i + 10) - 97;
                                    break;
                                default:
                                    // continue resumes the outer while loop and skips the digit
                                    // count, so separators do not split a pair: "a b" still yields
                                    // the single byte 0xAB.
                                    continue;
                            }
                    }
            }
            // Example "3f": '3' makes result 3, then 'f' makes (3<<4)+15 = 63, the byte 0x3F. "ff"
            // gives 255, stored as -1 by the byte cast.
            result = (byte) ((result << 4) + k);
            n++;
            if (n == 2) {
                bytes.add(result);
                n = 0;
                result = 0;
            }
        }
        // A trailing unpaired digit stays in result and is never added.
        Byte[] data = bytes.toArray(new Byte[0]);
        byte[] unboxed = new byte[data.length];
        for (int j = 0; j < data.length; j++) {
            unboxed[j] = data[j];
        }
        return unboxed;
    }

    public static byte[] decodeHex(String hex) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(hex.getBytes());
            return decodeHex(inputStream, -1);
        } catch (IOException e) {
            // ByteArrayInputStream reads do not throw IOException, but the delegate declares it,
            // so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

}
