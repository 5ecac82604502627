/*
 * Builds, once when the class loads, a fixed table of 368 ComparisonTest entries keyed by function
 * index, and serves lookups from it. The static block first puts specific objects at chosen
 * indices, some shared from holder classes and some newly created. It then walks every index and
 * fills each slot that is still empty with a DefaultFunction, but only when PtgRegistry.find knows
 * that index. getFunction reads the finished table, returns null for two reserved indices and
 * throws for any slot left empty.
 */
package unnamed;

import com.office.viewer.poi.hssf.formula.eval.NotImplementedException;

/**
 * Maps functionIndex to instances of {@link ComparisonTest}
 * 
 * @see #getFunction(int)
 */
public final class FunctionRegistry {

	/**
	 * The array reference is final, but its slots can still be reassigned by other code, and
	 * getFunction returns whatever is stored at the moment it is called.
	 */
	public static final ComparisonTest[] functions;

	static {
		// Length 368 gives valid indices 0 to 367; the fill loop repeats this literal, so both
		// must change together.
		functions = new ComparisonTest[368];
		// Explicit entries are placed before the fill loop, which touches only null slots, so none
		// of them is replaced; gaps such as 14 and 30 are left for that loop.
		functions[0] = new CountFunction();
		functions[1] = new IfFunction();
		functions[2] = OperandMatcher.MISSING_INSTANCE_TYPE;
		functions[3] = OperandMatcher.STRING_TYPE;
		functions[4] = StatisticsFunction.SUM;
		functions[5] = StatisticsFunction.AVERAGE;
		functions[6] = StatisticsFunction.MIN;
		functions[7] = StatisticsFunction.MAX;
		functions[8] = new RowOffsetFunction();
		functions[9] = new ColumnOffsetFunction();
		functions[10] = new ArithmeticFunction();
		functions[11] = new StatisticFunction();
		functions[12] = StatisticsFunction.STDEV;
		functions[13] = MathFunctions.ABS;
		functions[15] = MathFunctions.ACOS;
		functions[16] = MathFunctions.ASIN;
		functions[17] = MathFunctions.LOG;
		functions[18] = MathFunctions.ATAN;
		functions[19] = MathFunctions.COS;
		functions[20] = MathFunctions.SIN;
		functions[21] = MathFunctions.EXP;
		functions[22] = MathFunctions.LN;
		functions[23] = MathFunctions.FLOOR;
		functions[24] = MathFunctions.CEILING;
		functions[25] = MathFunctions.ROUNDUP;
		functions[26] = MathFunctions.ROUNDDOWN;
		functions[27] = MathFunctions.TAN;
		functions[28] = new LookupFunction();
		functions[29] = new IndexedFunction();
		functions[31] = TextFunctions.FUNC_IX_31;
		functions[32] = TextFunctions.LEFT;
		functions[33] = new FuncIx33Function();
		functions[34] = LogicFunctions.FUNC_IX_34;
		functions[35] = LogicFunctions.FUNC_IX_35;
		functions[36] = LogicFunctions.FUNC_IX_36;
		functions[37] = LogicFunctions.FUNC_IX_37;
		functions[38] = LogicFunctions.FUNC_IX_38;
		functions[39] = MathFunctions.FUNC_IX_39;
		functions[46] = StatisticsFunction.FUNC_IX_46;
		functions[48] = TextFunctions.FUNC_IX_48;
		functions[56] = FinanceFunctions.FUNC_IX_56;
		functions[57] = FinanceFunctions.FUNC_IX_57;
		functions[58] = FinanceFunctions.FUNC_IX_58;
		functions[59] = FinanceFunctions.FUNC_IX_59;
		functions[62] = new FuncIx62Function();
		functions[63] = MathFunctions.FUNC_IX_63;
		functions[64] = new FuncIx64Function();
		functions[65] = DateFunction.FUNC_IX_65;
		functions[66] = new FuncIx66Function();
		functions[67] = DateFieldFunction.FUNC_IX_67;
		functions[68] = DateFieldFunction.FUNC_IX_68;
		functions[69] = DateFieldFunction.FUNC_IX_69;
		functions[70] = new FuncIx70Function();
		functions[71] = DateFieldFunction.FUNC_IX_71;
		functions[72] = DateFieldFunction.FUNC_IX_72;
		functions[73] = DateFieldFunction.FUNC_IX_73;
		functions[74] = new FuncIx74Function();
		functions[76] = new FuncIx76Function();
		functions[77] = new FuncIx77Function();
		functions[78] = new FuncIx78Function();
		functions[82] = TextFunctions.FUNC_IX_82;
		functions[97] = MathFunctions.FUNC_IX_97;
		functions[98] = MathFunctions.FUNC_IX_98;
		functions[99] = MathFunctions.FUNC_IX_99;
		functions[100] = new FuncIx100Function();
		functions[101] = new FuncIx101Function();
		functions[102] = new FuncIx102Function();
		functions[105] = OperandMatcher.FUNC_IX_105;
		functions[109] = MathFunctions.FUNC_IX_109;
		functions[111] = TextFunctions.FUNC_IX_111;
		functions[112] = TextFunctions.FUNC_IX_112;
		functions[113] = TextFunctions.FUNC_IX_113;
		functions[115] = TextFunctions.FUNC_IX_115;
		functions[116] = TextFunctions.FUNC_IX_116;
		functions[117] = TextFunctions.FUNC_IX_117;
		functions[118] = TextFunctions.FUNC_IX_118;
		functions[119] = new FuncIx119Function();
		functions[120] = new FuncIx120Function();
		functions[121] = TextFunctions.FUNC_IX_121;
		functions[124] = TextFunctions.FUNC_IX_124;
		functions[127] = OperandMatcher.FUNC_IX_127;
		functions[128] = OperandMatcher.FUNC_IX_128;
		functions[129] = OperandMatcher.FUNC_IX_129;
		functions[130] = new FuncIx130Function();
		functions[144] = StatisticsFunction.FUNC_IX_144;
		// Assigning null on a fresh array changes nothing, and the fill loop may still put a
		// DefaultFunction here, but getFunction answers null for 148 before it reads the array.
		functions[148] = null;
		functions[162] = TextFunctions.FUNC_IX_162;
		functions[169] = new FuncIx169Function();
		functions[183] = StatisticsFunction.FUNC_IX_183;
		functions[184] = MathFunctions.FUNC_IX_184;
		functions[190] = OperandMatcher.FUNC_IX_190;
		functions[194] = StatisticsFunction.FUNC_IX_194;
		functions[197] = MathFunctions.FUNC_IX_197;
		functions[198] = OperandMatcher.FUNC_IX_198;
		functions[212] = MathFunctions.FUNC_IX_212;
		functions[213] = MathFunctions.FUNC_IX_213;
		functions[219] = new FuncIx219Function();
		functions[220] = new FuncIx220Function();
		functions[221] = new FuncIx221Function();
		functions[227] = StatisticsFunction.FUNC_IX_227;
		functions[228] = new FuncIx228Function();
		functions[229] = MathFunctions.FUNC_IX_229;
		functions[230] = MathFunctions.FUNC_IX_230;
		functions[231] = MathFunctions.FUNC_IX_231;
		functions[232] = MathFunctions.FUNC_IX_232;
		functions[233] = MathFunctions.FUNC_IX_233;
		functions[234] = MathFunctions.FUNC_IX_234;
		functions[247] = StatisticsFunction.FUNC_IX_247;
		// Same as 148: getFunction returns null for 255 whatever the slot holds.
		functions[255] = null;
		functions[261] = new FuncIx261Function();
		functions[269] = StatisticsFunction.FUNC_IX_269;
		functions[276] = MathFunctions.FUNC_IX_276;
		functions[279] = new FuncIx279Function();
		functions[285] = MathFunctions.FUNC_IX_285;
		functions[288] = MathFunctions.FUNC_IX_288;
		functions[298] = new FuncIx298Function();
		functions[300] = MathFunctions.FUNC_IX_300;
		functions[303] = new FuncIx303Function();
		functions[304] = new FuncIx304Function();
		functions[305] = new FuncIx305Function();
		functions[318] = StatisticsFunction.FUNC_IX_318;
		functions[321] = StatisticsFunction.FUNC_IX_321;
		functions[325] = StatisticsFunction.FUNC_IX_325;
		functions[326] = StatisticsFunction.FUNC_IX_326;
		functions[330] = new FuncIx330Function();
		functions[336] = TextFunctions.FUNC_IX_336;
		functions[337] = MathFunctions.FUNC_IX_337;
		functions[342] = MathFunctions.FUNC_IX_342;
		functions[343] = MathFunctions.FUNC_IX_343;
		functions[344] = new FuncIx344Function();
		functions[345] = new FuncIx345Function();
		functions[346] = new FuncIx346Function();
		functions[347] = new FuncIx347Function();
		functions[359] = new FuncIx359Function();
		functions[361] = new FuncIx361Function();
		functions[362] = ExtremaFunctions.FUNC_IX_362;
		functions[363] = ExtremaFunctions.FUNC_IX_363;

		// The remaining slots get a default function if the index is registered
		for(int i = 0; i < 368; i++){
			// Only empty slots are filled, so the explicit entries above always win. For example,
			// index 14 has no explicit entry: it gets a DefaultFunction if PtgRegistry.find(14)
			// returns info, and it stays null if find returns null.
			if(functions[i] == null){
				PtgTypeInfo info = PtgRegistry.find(i);
				if(info != null) {
					// The DefaultFunction is built from info.getIndex() rather than from i, so it
					// carries whatever index the registry entry reports.
					functions[i] = new DefaultFunction(info.getIndex());
				}
			}
		}

	}

	/**
	 * @return A {@link ComparisonTest} for the specified function index, or <code>null</code> if the
	 *         specified function index is a NOP
	 */
	public static ComparisonTest getFunction(int index) {
		// These indices are tested before the array is read, so a DefaultFunction stored there by
		// the fill loop is never returned.
		if (index == 148 || index == 255) {
			return null;
		}
		// An index below 0 or above 367 fails here with ArrayIndexOutOfBoundsException instead of
		// the NotImplementedException below.
		ComparisonTest result = functions[index];
		if (result == null) {
			// A null slot means the index had neither an explicit entry nor a registry entry; for
			// index 14 with no registry entry the message is FuncIx=14.
			throw new NotImplementedException("FuncIx=" + index + "");
		}
		return result;
	}
}
