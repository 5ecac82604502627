/*
 * Combines ParseNode and Frame with a single callback that takes a string type.
 */
package unnamed;

public interface TextCallback extends ParseNode, Frame {

	void onMessage(String type);
}
