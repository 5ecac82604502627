/*
 * Stateless, non-positional filter shared as INSTANCE that prints as * and sends visitors to
 * visitWildcard.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.NodeTestVisitor;

public class WildcardFilter extends XPathFilter {
    public static final WildcardFilter INSTANCE = new WildcardFilter();

    @Override
    public boolean isPositional() {
        return false;
    }

    @Override
    public void apply(NodeTestVisitor visitor) {
        visitor.visitWildcard(this);
    }

    @Override
    public String toString() {
        return "*";
    }
}
