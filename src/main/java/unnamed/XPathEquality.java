/*
 * Binary XPath node for '=': it passes itself to a visitor and builds its text through
 * formatOperator.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class  XPathEquality extends XPathBinary
{
	
	public XPathEquality(String literal)
	{
		super(literal);
	}

	@Override
	public void accept(XPathVisitor visitor) throws XPathException
	{
		visitor.visit(this);
	}
	@Override
	public String toString()
	{
		return formatOperator("=");
	}
}
