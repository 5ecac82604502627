/*
 * Subclass of Kotlin's indent string helpers that adds no members.
 */
package unnamed;

import kotlin.text.StringsKt__IndentKt;

public class IndentStrings extends StringsKt__IndentKt {
}
