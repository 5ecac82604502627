/*
 * XPath node-test filter that holds a string value. apply dispatches a visitor to this node, and
 * isPositional always reports true. toString prefixes the value with "@", so a value of "id"
 * prints as "@id".
 */
package unnamed;

import com.hp.hpl.sparta.xpath.NodeTestVisitor;

public class SymbolNode extends XPathFilter {
    public final String value;

    public SymbolNode(final String value) {
        super();
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public void apply(final NodeTestVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isPositional() {
        return true;
    }

    @Override
    public String toString() {
        return "@" + this.value;
    }

}
