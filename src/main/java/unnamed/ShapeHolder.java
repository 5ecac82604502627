/*
 * Holds one shape object and reports a duration as a long.
 */
package unnamed;

public interface ShapeHolder {

  void setShape(com.google.android.exoplayer2.u4e28lL shape);

  com.google.android.exoplayer2.u4e28lL getShape();

  long getDuration();
}
