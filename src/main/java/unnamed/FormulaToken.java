/*
 * Abstract token that fixes the base-token flag to true and the default operand class to 32, and
 * builds toString as the class name followed by the formula text in brackets.
 */
package unnamed;

public abstract class FormulaToken extends BaseFormulaToken
{
	@Override
	public final boolean isBaseToken()
	{
		return true;
	}

	@Override
	public final byte getDefaultOperandClass()
	{
		return 32;
	}

	@Override
	public final String toString()
	{
		StringBuffer sb = new StringBuffer(64);
		sb.append(getClass().getName()).append(" [");
		sb.append(toFormulaString());
		sb.append("]");
		return sb.toString();
	}

}
