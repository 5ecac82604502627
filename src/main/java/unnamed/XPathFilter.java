/*
 * Abstract filter that reports whether it is positional and applies itself to a NodeTestVisitor.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;
import com.hp.hpl.sparta.xpath.NodeTestVisitor;

public abstract class XPathFilter {

    public abstract boolean isPositional();
    public abstract void apply(NodeTestVisitor visitor) throws XPathException;

}
