/*
 * Holds strings produced by passing fixed long values to LongTextDecoder.decode, all computed once
 * when the class is first initialized, in declaration order. It exposes 37 final strings, one
 * reassignable string and five public arrays of 1, 3, 3, 2 and 3 entries.
 */
package unnamed;

public class LookupStrings {
    /**
     * Because each value comes from a method call, these are not compile-time constants: callers
     * read them at run time instead of having them inlined, and any exception from decode surfaces
     * as an ExceptionInInitializerError on first use of the class.
     */
    public static final String text01 = LongTextDecoder.decode(-64863262623514L);
    public static final String text02 = LongTextDecoder.decode(-64420880992026L);
    public static final String text03 = LongTextDecoder.decode(-64528255174426L);
    public static final String text04 = LongTextDecoder.decode(-64120233281306L);
    public static final String text05 = LongTextDecoder.decode(-64176067856154L);
    public static final String text06 = LongTextDecoder.decode(-64090168510234L);
    public static final String text07 = LongTextDecoder.decode(-64287737005850L);
    public static final String text08 = LongTextDecoder.decode(-63879715112730L);
    public static final String text09 = LongTextDecoder.decode(-64021449033498L);
    public static final String text10 = LongTextDecoder.decode(-63965614458650L);
    public static final String text11 = LongTextDecoder.decode(-65748025886490L);
    public static final String text12 = LongTextDecoder.decode(-65928414512922L);
    public static final String text13 = LongTextDecoder.decode(-65838220199706L);
    public static final String text14 = LongTextDecoder.decode(-65430198306586L);
    public static final String text15 = LongTextDecoder.decode(-65636356736794L);
    public static final String text16 = LongTextDecoder.decode(-65614881900314L);
    public static final String text17 = LongTextDecoder.decode(-65245514712858L);
    public static final String text18 = LongTextDecoder.decode(-65262694582042L);
    public static final String text19 = LongTextDecoder.decode(-65378658699034L);
    public static final String text20 = LongTextDecoder.decode(-64880442492698L);
    public static final String text21 = LongTextDecoder.decode(-64914802231066L);
    public static final String text22 = LongTextDecoder.decode(-65129550595866L);
    public static final String text23 = LongTextDecoder.decode(-65035061315354L);
    public static final String text24 = LongTextDecoder.decode(-65043651249946L);
    public static final String text25 = LongTextDecoder.decode(-62505325578010L);
    public static final String text26 = LongTextDecoder.decode(-62440901068570L);
    public static final String text27 = LongTextDecoder.decode(-62651354466074L);
    public static final String text28 = LongTextDecoder.decode(-62535390349082L);
    public static final String text29 = LongTextDecoder.decode(-62548275250970L);
    public static final String text30 = LongTextDecoder.decode(-62595519891226L);
    public static final String text31 = LongTextDecoder.decode(-62569750087450L);
    public static final String text32 = LongTextDecoder.decode(-62191792965402L);
    public static final String text33 = LongTextDecoder.decode(-62226152703770L);
    public static final String text34 = LongTextDecoder.decode(-62127368455962L);
    public static final String text35 = LongTextDecoder.decode(-62355001722650L);
    public static final String text36 = LongTextDecoder.decode(-62367886624538L);
    public static final String text37 = LongTextDecoder.decode(-62260512442138L);
    /**
     * Unlike the fields above, text38 is not final, so any code can replace it and later readers
     * see the new value.
     */
    public static String text38 = LongTextDecoder.decode(-61916915058458L);

    /**
     * The array fields are not final and their elements can be changed by any caller, so a swapped
     * array or changed element is seen by every other reader.
     */
    public static String[] textArray1 = {
            LongTextDecoder.decode(-61989929502490L),
    };
    public static String[] textArray2 = {
            LongTextDecoder.decode(-61637742184218L),
            LongTextDecoder.decode(-63566182500122L),
            LongTextDecoder.decode(-63746571126554L),
    };
    public static String[] textArray3 = {
            LongTextDecoder.decode(-63248354920218L),
            LongTextDecoder.decode(-63424448579354L),
            LongTextDecoder.decode(-63158160607002L),
    };
    public static String[] textArray4 = {
            LongTextDecoder.decode(-63132390803226L),
            LongTextDecoder.decode(-62930527340314L),
    };
    public static String[] textArray5 = {
            LongTextDecoder.decode(-60224697943834L),
            LongTextDecoder.decode(-60396496635674L),
            LongTextDecoder.decode(-60130208663322L),
    };
}
