/*
 * Builds and writes a conditional-formatting rule record: a fixed 12-byte header, optional
 * formatting blocks chosen by option bits, and then two token formulas. The SharedInstance2 fields
 * are bit masks from InstancePool. hasFormula1, hasFormula2 and hasFormula3 test three of those
 * masks against options. getDataSize, serialize and clone all use those same three tests, so the
 * size reported and the bytes written stay in step. The constructor starts with no formatting
 * blocks and empty formulas. Callers set options and the block fields, and must set a block
 * whenever its bit is on, because serialize and clone then dereference it.
 */
package unnamed;

public final class ConditionalRule extends BiffRecord {
   /**
    * 4194303 is 2^22 - 1, so this mask covers bits 0 through 21 of options.
    */
   public static final SharedInstance2 optionMask = InstancePool.getOrCreate(4194303);

   static {
      // option bits without a field of their own
      InstancePool.getOrCreate(1);
      InstancePool.getOrCreate(2);
      InstancePool.getOrCreate(4);
      InstancePool.getOrCreate(8);
      InstancePool.getOrCreate(16);
      InstancePool.getOrCreate(32);
      InstancePool.getOrCreate(64);
      InstancePool.getOrCreate(128);
      InstancePool.getOrCreate(256);
      InstancePool.getOrCreate(512);
   }

   /**
    * These are single-bit masks whose names give their values; for example, flag1024 is bit 10 and
    * flag262144 is bit 18.
    */
   public static final SharedInstance2 flag1024 = InstancePool.getOrCreate(1024);
   public static final SharedInstance2 flag2048 = InstancePool.getOrCreate(2048);
   public static final SharedInstance2 flag4096 = InstancePool.getOrCreate(4096);
   public static final SharedInstance2 flag8192 = InstancePool.getOrCreate(8192);
   public static final SharedInstance2 flag16384 = InstancePool.getOrCreate(16384);
   public static final SharedInstance2 flag32768 = InstancePool.getOrCreate(32768);
   public static final SharedInstance2 flag65536 = InstancePool.getOrCreate(65536);
   public static final SharedInstance2 flag131072 = InstancePool.getOrCreate(131072);
   public static final SharedInstance2 flag262144 = InstancePool.getOrCreate(262144);

   static {
      InstancePool.getOrCreate(3670016);
   }

   /**
    * These are multi-bit masks: 62914560 spans bits 22–25 and 2080374784 spans bits 26–30, which
    * hold the single bits 67108864 through 1073741824 declared below.
    */
   public static final SharedInstance2 flag62914560 = InstancePool.getOrCreate(62914560);
   public static final SharedInstance2 flag2080374784 = InstancePool.getOrCreate(2080374784);
   public static final SharedInstance2 flag67108864 = InstancePool.getOrCreate(67108864);
   public static final SharedInstance2 flag134217728 = InstancePool.getOrCreate(134217728);
   public static final SharedInstance2 flag268435456 = InstancePool.getOrCreate(268435456);
   public static final SharedInstance2 flag536870912 = InstancePool.getOrCreate(536870912);
   public static final SharedInstance2 flag1073741824 = InstancePool.getOrCreate(1073741824);

   static {
      // Integer.MIN_VALUE is bit 31 alone, the sign bit of an int option word.
      InstancePool.getOrCreate(Integer.MIN_VALUE);
   }

   public byte conditionType;
   public byte comparisonType;
   /**
    * Packed option bits, read through the masks above; bits 26, 28 and 29 decide which of
    * formula1, formula2 and formula3 are written.
    */
   public int options;
   public short unused;
   public PrimaryFormatting formula1;
   public SecondaryFormatting formula2;
   public TertiaryFormatting formula3;
   public FormulaData thenFormula;
   public FormulaData elseFormula;

   @Override
   public short getSid() {
      return 433;
   }

   @Override
   public int getDataSize() {
      // The 12 bytes match the header written by serialize: 1+1+2+2+4+2 for two bytes, two shorts,
      // an int and a short.
      int result = 12;
      result += this.hasFormula1() ? this.formula1.getRawData().length : 0;
      // formula2 and formula3 count as fixed sizes of 8 and 4 bytes, so their serialize methods
      // must write exactly that many or the reported size drifts.
      result += this.hasFormula2() ? 8 : 0;
      result += this.hasFormula3() ? 4 : 0;
      result += this.thenFormula.getEncodedSize();
      return result + this.elseFormula.getEncodedSize();
   }

   @Override
   public void serialize(RecordOutput out) {
      // Both formula lengths go into the header ahead of any block, so they are measured before
      // anything is written.
      int thenLen = this.thenFormula.getEncodedSize();
      int elseLen = this.elseFormula.getEncodedSize();
      out.writeByte(this.conditionType);
      out.writeByte(this.comparisonType);
      out.writeShort(thenLen);
      out.writeShort(elseLen);
      out.writeInt(this.options);
      out.writeShort(this.unused);
      // Blocks are written in the order 1, 2, 3, and each is written only when its bit is set,
      // matching the sums in getDataSize. For example, with only bit 28 set, the output is the 12
      // header bytes, 8 bytes of formula2, then both token lists.
      if (this.hasFormula1()) {
         out.write(this.formula1.getRawData());
      }

      if (this.hasFormula2()) {
         this.formula2.serialize(out);
      }

      if (this.hasFormula3()) {
         this.formula3.serialize(out);
      }

      this.thenFormula.serializeTokens(out);
      this.elseFormula.serializeTokens(out);
   }

   public boolean hasFormula1() {
      return flag67108864.isSet(this.options);
   }

   public boolean hasFormula2() {
      return flag268435456.isSet(this.options);
   }

   public boolean hasFormula3() {
      return flag536870912.isSet(this.options);
   }

   public ConditionalRule(byte conditionType, byte comparisonType) {
      this.conditionType = conditionType;
      this.comparisonType = comparisonType;
      // The second and third calls act on the bit 26–30 and bit 22–25 groups; the first group
      // holds the three bits hasFormula1/2/3 read, so a new rule's block state is fixed here.
      this.options = optionMask.setValue(this.options, -1);
      this.options = flag2080374784.setValue(this.options, 0);
      this.options = flag62914560.clear(this.options);
      // serialize writes this as the final short of the header.
      this.unused = -32766;
      this.formula1 = null;
      this.formula2 = null;
      this.formula3 = null;
      // Both formulas are built from the same shared empty token array.
      BaseFormulaToken[] emptyPtgs = BaseFormulaToken.EMPTY_PTG_ARRAY;
      this.thenFormula = FormulaData.create(emptyPtgs);
      this.elseFormula = FormulaData.create(emptyPtgs);
   }

   @Override
   public Object clone() {
      // The constructor resets options, so the source's options and unused are copied over
      // afterward; a block whose bit is clear stays null from the constructor.
      ConditionalRule result = new ConditionalRule(this.conditionType, this.comparisonType);
      result.options = this.options;
      result.unused = this.unused;
      if (this.hasFormula1()) {
         result.formula1 = (PrimaryFormatting)this.formula1.clone();
      }

      if (this.hasFormula2()) {
         result.formula2 = (SecondaryFormatting)this.formula2.clone();
      }

      if (this.hasFormula3()) {
         result.formula3 = (TertiaryFormatting)this.formula3.clone();
      }

      // Formulas are taken through copy() rather than assigned by reference.
      result.thenFormula = this.thenFormula.copy();
      result.elseFormula = this.elseFormula.copy();
      return result;
   }

   public int getOptions() {
      return this.options;
   }

   @Override
   public String toString() {
      // The output holds only the condition type and the option bits in hex, with no separator
      // between the two.
      StringBuffer buffer = new StringBuffer();
      buffer.append("[CFRULE]\n");
      buffer.append("    .condition_type   =" + this.conditionType);
      buffer.append("    OPTION FLAGS=0x" + Integer.toHexString(this.getOptions()));
      return buffer.toString();
   }
}
