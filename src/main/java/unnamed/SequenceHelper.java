/*
 * Subclasses a Kotlin standard library sequences class without adding members.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequencesKt;

public class SequenceHelper extends SequencesKt__SequencesKt {
}
