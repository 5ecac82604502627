package unnamed;

/**
 * <p>Function token carrying a function index and its number of parameters.
 * {@link #sumFunction} is the <b>SUM</b> function with one parameter.</p>
 */
public final class SumFunctionToken extends PtgBase {
	/**
	 * Built once at class load through forName, so it also takes create's fallback for an index
	 * with no registry entry.
	 */
	public static final PtgFunctionInfo sumFunction = forName("SUM", 1);

	public SumFunctionToken(final int index, final int rc, final byte[] data, final int parametersCount) {
		super(index, rc, data, parametersCount);
	}

	/**
	 * Create a new {@link SumFunctionToken} for a function with the given name and number of parameters.
	 *
	 * @return a new {@link SumFunctionToken} used in formulas.
	 */
	public static SumFunctionToken forName(final String functionName, final int numberOfParameters) {
		int functionIndex = PtgBase.lookupFunctionIndex(functionName);
		return create(numberOfParameters, functionIndex);
	}


	/**
	 * Create a new {@link SumFunctionToken} using the supplied stream.
	 */
	public static SumFunctionToken readFrom(final RecordInput input) {
		// Reads the parameter count and then the index, the same order write uses after its first
		// byte.
		final int numberOfParameters = input.readByte();
		final int functionIndex = input.readShort();
		return create(numberOfParameters, functionIndex);
	}

	public static SumFunctionToken create(final int numberOfParameters, int functionIndex) {
		final PtgTypeInfo info = PtgRegistry.lookup(functionIndex);
		if (info == null) {
			// unknown function index: fall back to class 32
			return new SumFunctionToken(functionIndex, 32,
					new byte[] { 32 }, numberOfParameters);
		} else {
			return new SumFunctionToken(functionIndex, info.getPtgClass(), info.getData(), numberOfParameters);
		}
	}

	@Override
	public int getSize() {
		// One class byte, one argument-count byte and a two-byte function index.
		return 1 + 2 + 1;
	}

	@Override
	public void write(final RecordOutput output) {
		// The first byte is the ptg class plus 34, for example class 32 gives 66.
		output.writeByte(getPtgClass() + 34);
		output.writeByte(getNumArgs());
		output.writeShort(getFunctionIndex());
	}
}
