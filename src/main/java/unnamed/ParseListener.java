/*
 * Callbacks for XPath parsing: a select step, comment, namespace, text and symbol nodes, and the
 * closing text test. onSelect may throw XPathException.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public interface ParseListener {

	public void onSelect(XPathSelect xs) throws XPathException;

	public void onComment(CommentNode cn);

	public void onNamespace(NamespaceNode nn);

	public void onText(TextNode tn);

	public void onSymbol(SymbolNode sn);

	public void onEnd(XPathTextNodeTest node);

}
