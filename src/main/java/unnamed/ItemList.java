/*
 * Declares a read-only list contract: a size and indexed ListItem lookup.
 */
package unnamed;

public interface ItemList {

	public int getSize();
	
	public ListItem getItem(int index);

}
