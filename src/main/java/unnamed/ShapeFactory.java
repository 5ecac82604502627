/*
 * Builds the concrete factory for a drawing shape, then exposes its group and container. The
 * static create method picks a subclass from the layer's runtime type, and for an EscherContainer
 * from its shape type, then flags the new container's format record when the layer has a parent.
 * writeShapeProperties writes five fixed property entries plus optional line-width and glow
 * entries and returns how many it wrote.
 */
package unnamed;

public abstract class ShapeFactory {
    public abstract BoxGroup getGroup();

    public abstract BoxContainer getContainer();

    public static ShapeFactory create(ShapeLayer layer, int shapeId) {
        ShapeFactory factory;
        // The type checks run in order, so a layer matching more than one type gets the first
        // factory listed.
        if (layer instanceof CommentLayer) {
            factory = new CommentShapeFactory((CommentLayer)layer, shapeId);
        } else if (layer instanceof TextBox) {
            factory = new ChartSheet((TextBox)layer, shapeId);
        } else if (layer instanceof SampleTable) {
            factory = new TableShapeFactory((SampleTable)layer, shapeId);
        } else if (layer instanceof EscherContainer) {
            EscherContainer container = (EscherContainer)layer;
            // Only shape types 1, 2, 3, 8 and 20 get a factory; every other value throws.
            switch(container.getShapeType()) {
                case 1:
                    factory = new LineShapeFactory(container, shapeId);
                    break;
                case 2:
                case 3:
                    factory = new DrawingPartBuilder(container, shapeId);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                default:
                    throw new IllegalArgumentException("Do not know how to handle this type of shape");
                case 8:
                    factory = new ObjectRecordSet(container, shapeId);
                    break;
                case 20:
                    factory = new TrackDescriptorHolder(container, shapeId);
            }
        } else {
            throw new IllegalArgumentException("Unknown shape type");
        }

        // Runs after construction, so it reads the property the chosen factory's container already
        // holds; a non-FormatRecord there fails the cast.
        FormatRecord record = (FormatRecord)factory.getContainer().getProperty((short)-4086);
        // flag shapes that have a parent
        if (layer.getParent() != null) {
            // OR keeps existing bits and sets value 2, e.g. flags 5 become 7.
            record.setFlags(record.getFlags() | 2);
        }

        return factory;
    }

    public EscherRecord createFormatter(LayerContext context) {
        return BorderConverter.convert(context);
    }

    /**
     * E.g. 1030 becomes 6 and 1000 becomes -24.
     */
    public int toIndex(int value) {
        return value - 1024;
    }

    // returns the number of properties written
    public int writeShapeProperties(ShapeLayer layer, SizedShortWriter writer) {
        // Starts at the five unconditional writes; e.g. line width 12700 and glow radius 4 give 5
        // + 1 + 3 = 9.
        byte count = 5;
        writer.write(new ParameterSetEntry((short)191, 524288));
        ParameterSetEntry dirtyEntry = layer.isDirty() ? new ParameterSetEntry((short)447, 1114112) : new ParameterSetEntry((short)447, 65536);
        writer.write(dirtyEntry);
        writer.write(new ColorParameterEntry((short)385, layer.getLineColor()));
        writer.write(new ParameterSetEntry((short)959, 524288));
        writer.write(new ColorParameterEntry((short)448, layer.getFillColor()));
        if (layer.getLineWidth() != 9525) {
            // Assigned rather than incremented, which is correct only because this branch runs
            // before the glow branch.
            count = 6;
            writer.write(new ExtendedParameterEntry((short)459, layer.getLineWidth()));
        }

        if (layer.getGlowRadius() != 0) {
            writer.write(new ExtendedParameterEntry((short)462, layer.getGlowRadius()));
            writer.write(new ExtendedParameterEntry((short)471, 0));
            // A radius of -1 selects a different value for this entry than any other nonzero
            // radius.
            writer.write(layer.getGlowRadius() == -1 ? new ParameterSetEntry((short)511, 524288) : new ParameterSetEntry((short)511, 524296));
            count += 3;
        }

        writer.flush();
        return count;
    }
}
