/*
 * Makes Kotlin's static string helpers callable through this class name.
 */
package unnamed;

import kotlin.text.StringsKt__StringsKt;

public class TextStringUtils extends StringsKt__StringsKt {}
