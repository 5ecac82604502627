/*
 * Holds one event stream's scheme URI, value and timescale with its presentation-time and event
 * arrays, which are stored by reference, not copied.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStreamData {

  public final String schemeIdUri;
  public final String value;
  public final long timescale;
  public final long[] presentationTimes;
  public final EventMessage[] events;

  public EventStreamData(
      String schemeIdUri,
      String value,
      long timescale,
      long[] presentationTimes,
      EventMessage[] events) {
    this.schemeIdUri = schemeIdUri;
    this.value = value;
    this.timescale = timescale;
    this.presentationTimes = presentationTimes;
    this.events = events;
  }

  /**
   * Joins scheme and value with a slash, so "urn:x" and "1" give "urn:x/1"; a null part appears as
   * the text "null".
   */
  public String getId() {
    return schemeIdUri + "/" + value;
  }
}
