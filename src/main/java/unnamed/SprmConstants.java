/*
 * Holds a shared static string-to-integer map and six static int fields, all publicly mutable and
 * left at defaults.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SprmConstants {

    public static final Map<String, Integer> lookupTable = new HashMap<>();
    public static int firstIndex;
    public static int secondIndex;
    public static int thirdIndex;
    public static int fourthIndex;
    public static int fifthIndex;
    public static int sixthIndex;
}
