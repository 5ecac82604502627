/*
 * Builds a shape container that carries a property writer and an optional picture index. The
 * constructor sets version 8 after the superclass call, then runs defaults, geometry, fill and
 * line setup in that order. getPicture resolves the index against the blip store of the global
 * AppContext document.
 */
package unnamed;

import app.office.core.drawing.model.shape.DrawingDocument;

public final class ShapeRecord extends EscherContainer {

  public SizedShortWriter properties;
  public int blipIndex;

  public ByteRecordWrapper getPicture() {
    // An index of 0 or below yields null even when hasBlip is true.
    if(hasBlip() && blipIndex > 0) {
      final BlobRecord r = ((DrawingDocument) AppContext.instance.document).blipStore.getEntry(blipIndex).getBlob();
      return new ByteRecordWrapper(r);
    }
    return null;
  }

  public SizedShortWriter getProperties() {
    return properties;
  }

  public ShapeRecord(final DrawingDocument context,
                     final BoxContainer box,
                     final ShapeLayer layer,
                     final LayerContext layerContext,
                     final SizedShortWriter properties) {
    super(box, layer, layerContext);

    this.setVersion(8);
    this.properties = properties;

    initDefaults();
    initGeometry(box, context);
    initFill(box, context);
    initLines(box);
  }

  public void setBlipIndex(final int blipIndex) {
    this.blipIndex = blipIndex;
  }

  public int getBlipIndex() {
    return blipIndex;
  }
}
