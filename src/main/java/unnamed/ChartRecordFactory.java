/*
 * Turns drawing containers into shape objects, picking the class from a shape type held in a child
 * record. createRecordOrSeries sends containers with record id -4093 to createSeries and all
 * others to createRecord. createSeries reads the group's settings from its first child, then feeds
 * each later child back through createRecordOrSeries with the new series as parent, so groups nest
 * to any depth. Both builders derive a LayerContext the same way: from the -4080 view property for
 * a top-level shape, and from the -4081 rectangle property for one inside a group. The map is read
 * only for shape type 202.
 */
package unnamed;

import app.office.reader.sheet.model.core.WorkbookModel;

import com.office.viewer.poi.hssf.usermodel.HSSFChart;

import java.util.List;
import java.util.Map;

/**
 * The type Chart record factory.
 */
public final class ChartRecordFactory {

    /**
     * Returns null when the container lacks the -4086 child, or for type 202 with a non-empty map
     * whose lookup fails; the layer context passed on may itself be null.
     */
    public static ShapeLayer createRecord(WorkbookModel workbook, Map<DrawingRecord, StreamRecord> map, BoxContainer boxContainer, ShapeLayer shapeLayer) {
        LayerContext layerContext;
        if (shapeLayer == null) {
            LayerView layerView = (LayerView) ShapeProps.getProperty(boxContainer, -4080);
            // A view wider than 255 or taller than 65535 gets no context, rather than one built
            // from it.
            if (layerView != null && layerView.getWidth() <= 255 && layerView.getHeight() <= 65535) {
                layerContext = ShapeLayer.fromView(layerView);
            } else {
                layerContext = null;
            }
        } else {
            RectangleRecord rectangleRecord = (RectangleRecord) ShapeProps.getProperty(boxContainer, -4081);
            if (rectangleRecord != null) {
                layerContext = ShapeLayer.copyState(rectangleRecord);
            } else {
                layerContext = null;
            }
        }

        ShapeInfoRecord shapeInfo = (ShapeInfoRecord) boxContainer.getChild((short) -4086);
        if (shapeInfo == null) {
            return null;
        }

        // the shape type is kept in the upper bits of the options
        int shapeType = shapeInfo.getOptions() >> 4;
        // The shift drops the low four bits, so options 3218 (0xC92) give type 201 and an
        // HSSFChart; a negative options value stays negative after the arithmetic shift and
        // reaches the default branch.
        switch (shapeType) {
            case 0:
            case 100:
                return new FallbackChartRecord(workbook, boxContainer, shapeLayer, layerContext, shapeType);
            case 20:
            case 32:
            case 33:
            case 34:
            case 38:
                return new FloatArrayKeyframe(workbook, boxContainer, shapeLayer, layerContext, shapeType);
            case 201:
                return new HSSFChart(workbook, boxContainer, shapeLayer, layerContext);
            case 202:
                // Looks up the -4079 property in the map and builds a chart only when the mapped
                // record is a BoxGroup whose first child is a ChartKindRecord of a type other than
                // 25; any other outcome returns null.
                if (map != null && map.size() > 0) {
                    StreamRecord streamRecord = map.get((BinaryRecord) ShapeProps.getProperty(boxContainer, -4079));
                    if (streamRecord instanceof BoxGroup) {
                        BoxGroup boxGroup = (BoxGroup) streamRecord;
                        if (boxGroup.getChildren().get(0) instanceof ChartKindRecord
                                && ((ChartKindRecord) boxGroup.getChildren().get(0)).getType() != 25) {
                            return new GenericChartRecord(workbook, boxContainer, shapeLayer, layerContext, shapeType);
                        }
                    }
                    return null;
                }
                // without a non-empty map, type 202 is handled like type 75
            case 75: {
                // Any entry 260 in the -4085 property sets the blip index on the new shape.
                SizedShortWriter sizedShortWriter = (SizedShortWriter) ShapeProps.getProperty(boxContainer, -4085);
                ExtendedParameterEntry entry = (ExtendedParameterEntry) sizedShortWriter.getEntry(260);
                ShapeRecord shapeRecord = new ShapeRecord(workbook, boxContainer, shapeLayer, layerContext, sizedShortWriter);
                if (entry != null) {
                    shapeRecord.setBlipIndex(entry.getValue());
                }

                return shapeRecord;
            }
            default: {
                // Unlike the type 202 path, the default path calls load on the container after
                // construction.
                GenericChartRecord genericRecord = new GenericChartRecord(workbook, boxContainer, shapeLayer, layerContext, shapeType);
                genericRecord.load(boxContainer);
                return genericRecord;
            }
        }
    }

     public static ShapeLayer createRecordOrSeries(WorkbookModel workbook, Map<DrawingRecord, StreamRecord> map, BoxContainer boxContainer, ShapeLayer shapeLayer) {
        if(boxContainer.getRecordId() == -4093) {
            return ChartRecordFactory.createSeries(workbook, map, boxContainer, shapeLayer);
        }

        return ChartRecordFactory.createRecord(workbook, map, boxContainer, shapeLayer);
    }

    /**
     * Returns null when the container has no children, or when the first child's -3806 property
     * parses to an entry with id 927 and value 1.
     */
    public static ChartSeries createSeries(WorkbookModel workbook, Map<DrawingRecord, StreamRecord> map, BoxContainer boxContainer, ShapeLayer shapeLayer) {
        List<DrawingRecord> children = boxContainer.getChildren();
        ChartSeries series = null;
        if (children.size() > 0) {
            BoxContainer firstChild = (BoxContainer) children.get(0);
            LayerContext layerContext;
            if (shapeLayer == null) {
                LayerView layerView = (LayerView) ShapeProps.getProperty(firstChild, -4080);
                if (layerView == null || layerView.getWidth() > 255 || layerView.getHeight() > 65535) {
                    layerContext = null;
                } else {
                    layerContext = ShapeLayer.fromView(layerView);
                }
            } else {
                RectangleRecord rectangleRecord = (RectangleRecord) ShapeProps.getProperty(firstChild, -4081);
                if (rectangleRecord != null) {
                    layerContext = ShapeLayer.copyState(rectangleRecord);
                } else {
                    layerContext = null;
                }
            }

            // Unlike createRecord, a series never receives a null context.
            if (layerContext == null) {
                layerContext = new DefaultLayerContext();
            }

            DrawingRecord prop = ShapeProps.getProperty(firstChild, -3806);
            if (prop == null) {
                series = new ChartSeries(firstChild, shapeLayer, layerContext);
            } else {
                // The property's serialized bytes are parsed from offset 8, and only the first
                // record is checked.
                ExtendedParameterEntry param = (ExtendedParameterEntry) new RecordParser().parseRecords(prop.serialize(), 8, prop.getVersion()).get(0);
                if (param.getId() != 927 || param.getValue() != 1) {
                    series = new ChartSeries(firstChild, shapeLayer, layerContext);
                }
            }

            if (series == null) {
                return null;
            }

            ChartAnchor chartAnchor = (ChartAnchor) ShapeProps.getProperty(firstChild, -4087);

            if (chartAnchor != null) {
                series.setRange(chartAnchor.getRowFrom(), chartAnchor.getColFrom(), chartAnchor.getRowTo(), chartAnchor.getColTo());
            }

            // the first child holds the group's own properties, the rest are its members
            for (int index = 1; index < children.size(); index++) {
                // Passing the series as parent makes each child take the -4081 branch; a null
                // result is still handed to addChild.
                series.addChild(ChartRecordFactory.createRecordOrSeries(workbook, map, (BoxContainer) children.get(index), series));
            }
        }

        return series;
    }
}
