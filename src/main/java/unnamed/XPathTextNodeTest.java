/*
 * Shared singleton node test rendered as text(). apply dispatches to the visitor's overload for
 * this type, and isPositional always reports true.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.NodeTestVisitor;
import com.hp.hpl.sparta.xpath.XPathException;

public class XPathTextNodeTest extends XPathFilter
{
	public static final XPathTextNodeTest INSTANCE = new XPathTextNodeTest();

	@Override
	public void apply(NodeTestVisitor nodeTestVisitor) throws XPathException
	{
		nodeTestVisitor.visit(this);
	}

	@Override
	public boolean isPositional()
	{
		return true;
	}

	@Override
	public String toString()
	{
		return "text()";
	}
}
