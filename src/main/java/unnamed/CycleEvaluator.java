/*
 * Turns the day value from DateFieldFunction.DAY into a cycle number chosen by an optional mode
 * argument. The form without a mode behaves like mode 1.
 */
package unnamed;

import shared.office.sheet.formula.eval.func.args.OptionalArgFunction;

public class CycleEvaluator extends OptionalArgFunction {
  /**
   * Number 1.0, passed as the default mode so that the three-argument call returns the DAY result
   * unchanged.
   */
  public static final Key2 SHARED_EVALUATOR = new NumberValue2(1.0D);
  
  @Override
  public Key2 evaluate(int startDate, int endDate, Key2 date) {
    return evaluate(startDate, endDate, date, SHARED_EVALUATOR);
  }
  
  @Override
  public Key2 evaluate(int startDate, int endDate, Key2 date, Key2 mode) {
    Key2 result = ((DateFieldFunction) DateFieldFunction.DAY).evaluate(startDate, endDate, date);
    // A mode that is not a NumberValue2 leaves the DAY result as it is.
    if (mode instanceof NumberValue2) {
      int cycle;
      NumberValue2 modeNum = (NumberValue2)mode;
      int dayIndex = (int)Math.round(((NumberValue2)result).getDoubleValue());
      switch ((int)Math.round(modeNum.getDoubleValue())) {
        case 1:
          break;
        case 2:
          // Mode 2 shifts the value down by one and wraps 0 to 7; for example, 1 becomes 7 and 3
          // becomes 2.
          cycle = dayIndex - 1;
          if (cycle == 0)
            cycle = 7; 
          result = new NumberValue2(cycle);
          break;
        case 3:
          // Mode 3 shifts the value down by two and maps negatives to 6; for example, 1 becomes 6
          // and 3 becomes 1.
          cycle = dayIndex - 2;
          if (cycle < 0)
            cycle = 6; 
          result = new NumberValue2(cycle);
          break;
        default:
          // unsupported mode: error value 36
          result = ValueFactory.ofInt(36);
          break;
      } 
    } 
    return result;
  }
}
