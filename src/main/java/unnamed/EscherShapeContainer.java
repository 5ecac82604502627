/*
 * Shape that resolves its picture by reading property 260 from its child record with id -4085,
 * using that value as a 1-based index into the drawing group's -4095 child list, and matching the
 * found entry's offset against the slide show's pictures.
 */
package unnamed;

import java.util.List;

public class EscherShapeContainer extends BaseShape {
    public EscherShapeContainer(BoxContainer boxContainer, ShapeParent parent) {
        super(boxContainer, parent);
    }

    public ResourceTable getBlipEntry() {
        BoxContainer blipStore = (BoxContainer) EscherLookup.findChild(
                getSheet().getSlideShow().getDocument().getDrawingGroup().getContainer(),
                -4095);
        if (blipStore == null) return null;
        List<EscherRecord> entries = blipStore.getChildRecords();
        int styleIndex = getPictureIndex();
        // an index of 0 means no blip entry is referenced
        if (styleIndex == 0) {
            return null;
        }
        // Index 1 maps to the first entry; an index past the entry count throws
        // IndexOutOfBoundsException.
        return (ResourceTable) entries.get(styleIndex - 1);
    }

    public SizedShortWriter getOptRecord() {
        return (SizedShortWriter) EscherLookup.findChild(container, -4085);
    }

    public AbstractAdapter findBseForBlip() {
        AbstractAdapter[] bseRecords = getSheet().getSlideShow().getPictures();
        ResourceTable blipEntry = getBlipEntry();
        if (blipEntry != null) {
            for (int i = 0; i < bseRecords.length; i++) {
                // Matches by offset rather than identity, returning the first picture whose offset
                // equals the blip entry's.
                if (bseRecords[i].getOffset() == blipEntry.getOffset()) {
                    return bseRecords[i];
                }
            }
        }
        return null;
    }

    public int getPictureIndex() {
        ExtendedParameterEntry fopt = (ExtendedParameterEntry) EscherLookup.findProperty(
                (SizedShortWriter) EscherLookup.findChild(container, -4085),
                260
        );
        return fopt == null ? 0 : fopt.getPropertyValue();
    }
}
