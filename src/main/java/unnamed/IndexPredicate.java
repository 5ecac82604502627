/*
 * XPath position predicate holding a fixed index; accept calls the visitor's overload for this
 * type, and toString prints it in brackets, e.g. index 3 gives "[3]".
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class IndexPredicate extends PredicateExpr {
    public final int index;

    public IndexPredicate(int index) {
        this.index = index;
    }

    @Override
    public void accept(PredicateExprVisitor v) throws XPathException {
        v.visit(this);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "[" + index + "]";
    }
}
