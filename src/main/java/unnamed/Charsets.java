/*
 * Holds fixed Charset instances as static constants on one shared instance. The six standard
 * charsets are looked up by name once, when the class initializes, and every Java platform must
 * support them, so those lookups do not fail. The two UTF-32 variants are looked up only on first
 * request and kept in volatile fields, so later calls reuse the stored object.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class Charsets {
    public static final Charsets INSTANCE;
    public static final Charset UTF_8;
    public static final Charset UTF_16;
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;
    public static final Charset US_ASCII;
    public static final Charset ISO_8859_1;

    /**
     * Null until the first getter call; volatile so a charset stored by one thread is seen by
     * other threads.
     */
    public static volatile Charset utf32BeCache;
    public static volatile Charset utf32LeCache;

    public final Charset getUtf32BeCharset() {
        Charset charset = utf32BeCache;
        // Two threads can both see null and both look the charset up; each then stores an
        // equivalent charset, so the extra lookup costs only time.
        if (charset == null) {
            charset = Charset.forName("UTF-32BE");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            utf32BeCache = charset;
        }
        return charset;
    }

    public final Charset getUtf32LeCharset() {
        Charset charset = utf32LeCache;
        if (charset == null) {
            charset = Charset.forName("UTF-32LE");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            utf32LeCache = charset;
        }
        return charset;
    }

    static {
        Charsets charsets = new Charsets();
        INSTANCE = charsets;

        Charset charsetUtf8 = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charsetUtf8, "forName(...)");
        UTF_8 = charsetUtf8;

        Charset charsetUtf16 = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(charsetUtf16, "forName(...)");
        UTF_16 = charsetUtf16;

        Charset charsetUtf16be = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(charsetUtf16be, "forName(...)");
        UTF_16BE = charsetUtf16be;

        Charset charsetUtf16le = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(charsetUtf16le, "forName(...)");
        UTF_16LE = charsetUtf16le;

        Charset charsetUsAscii = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(charsetUsAscii, "forName(...)");
        US_ASCII = charsetUsAscii;

        Charset charsetIso88591 = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(charsetIso88591, "forName(...)");
        ISO_8859_1 = charsetIso88591;
    }
}
