/*
 * Type-test functions for spreadsheet formula evaluation. Each matcher resolves its single
 * argument at the given row and column and returns a BooleanValue from its own matches test.
 * refType instead inspects the argument as given.
 */
package unnamed;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

public abstract class OperandMatcher extends BaseFunction {
   public static final ComparisonTest boolType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value instanceof BooleanValue;
      }
   };
   /**
    * True for every value that is not a StringValue, including blanks, numbers, booleans and
    * errors.
    */
   public static final ComparisonTest notStringType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return !(value instanceof StringValue);
      }
   };
   public static final ComparisonTest numberType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value instanceof NumberValue;
      }
   };
   public static final ComparisonTest stringType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value instanceof StringValue;
      }
   };
   public static final ComparisonTest blankType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value instanceof BlankValue;
      }
   };
   public static final ComparisonTest errorType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value instanceof ErrorValue;
      }
   };
   /**
    * This is an identity comparison, so only the ErrorValue.NA instance matches and other error
    * values do not.
    */
   public static final ComparisonTest notAvailableType = new OperandMatcher() {
      @Override
      public boolean matches(Marker4 value) {
         return value == ErrorValue.NA;
      }
   };
   // checks the unresolved argument, so references are not dereferenced first
   public static final ComparisonTest refType = new BaseFunction() {
      @Override
      public Marker4 evaluate(int rowIndex, int columnIndex, Marker4 arg) {
         if (!(arg instanceof RefValue) && !(arg instanceof AreaValue)) {
            return BooleanValue.FALSE;
         }
         return BooleanValue.TRUE;
      }
   };

   /**
    * Receives the resolved value, or the error value when resolution threw.
    */
   public abstract boolean matches(Marker4 value);

   @Override
   public Marker4 evaluate(int rowIndex, int columnIndex, Marker4 arg) {
      Marker4 value;
      try {
         // A resolution failure becomes its error value, so errorType and notAvailableType can
         // match it.
         value = ReferenceResolver.resolve(arg, rowIndex, columnIndex);
      } catch (EvaluationException e) {
         value = e.getErrorEval();
      }

      return BooleanValue.valueOf(this.matches(value));
   }
}
