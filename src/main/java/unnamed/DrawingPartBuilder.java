/*
 * Builds, from a shape and its id, the drawing container and the object property group that
 * describe that shape. The constructor builds the container first, so an unsupported shape type
 * throws before any properties exist. The container holds four children in a fixed order: shape
 * record, option record, anchor and client data.
 */
package unnamed;

public class DrawingPartBuilder extends ShapeFactory {
   public BoxContainer container;
   public BoxGroup properties;

   @Override
   public BoxGroup getProperties() {
      return this.properties;
   }

   public DrawingPartBuilder(EscherContainer shape, int shapeId) {
      this.container = this.buildContainer(shape, shapeId);
      this.properties = this.buildProperties(shape, shapeId);
   }

   @Override
   public BoxContainer getShapeProperties() {
      return this.container;
   }

   /**
    * The cast means shape must be an EscherContainer. The object id is shapeId minus 1024, so
    * shapeId 1025 gives object id 1, and the end record closes the group after the common data.
    */
   public final BoxGroup buildProperties(ShapeLayer shape, int shapeId) {
      BoxGroup group = new BoxGroup();
      AxisRecord commonData = new AxisRecord();
      commonData.setObjectType((short)((EscherContainer)shape).getShapeType());
      commonData.setObjectId(shapeId - 1024);
      commonData.setLocked(true);
      commonData.setPrintable(true);
      commonData.setAutofill(true);
      commonData.setAutoline(true);
      FontEndRecord endRecord = new FontEndRecord();
      group.addSubRecord(commonData);
      group.addSubRecord(endRecord);
      return group;
   }

   public final BoxContainer buildContainer(EscherContainer shape, int shapeId) {
      byte options = 0;
      BoxContainer container = new BoxContainer();
      FormatRecord shapeRecord = new FormatRecord();
      SizedShortWriter optionRecord = new SizedShortWriter();
      EscherRecord clientData = new ClientDataRecord();
      container.setRecordId((short)-4092);
      container.setOptions((short)15);
      shapeRecord.setRecordId((short)-4086);
      int typeCode = shape.getShapeType();
      // Shape type 3 keeps its code, type 2 is stored as 1; anything else is rejected
      if (typeCode != 3) {
         if (typeCode != 2) {
            throw new IllegalArgumentException("Unable to handle an object of this type");
         }

         typeCode = 1;
      } else {
         typeCode = 3;
      }

      // The mapped type goes in the upper bits and 2 in the low four: type 3 gives 0x32 and type 2
      // gives 0x12.
      shapeRecord.setOptions((short)(typeCode << 4 | 2));
      shapeRecord.setShapeId(shapeId);
      shapeRecord.setFlags(2560);
      optionRecord.setRecordId((short)-4085);
      // addStandardOptions fills the option record from the shape before it is added as the
      // container's second child.
      this.addStandardOptions(shape, optionRecord);
      EscherRecord anchor = this.createAnchorRecord(shape.getAnchor());
      clientData.setRecordId((short)-4079);
      clientData.setOptions((short)options);
      container.addChildRecord(shapeRecord);
      container.addChildRecord(optionRecord);
      container.addChildRecord(anchor);
      container.addChildRecord(clientData);
      return container;
   }
}
