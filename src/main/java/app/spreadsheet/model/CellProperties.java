package app.spreadsheet.model;

import java.util.Map;
import java.util.TreeMap;

public class CellProperties
{

	// Cell parts.
	public static final short PROP_ROW_INDEX = 1;
	public static final short PROP_STRING_INDEX = 2;
	public static final short PROP_DRAWING = 4; // value is an Integer
	public static final short PROP_CELL_FLAGS = 0; // value is an Short

	/**
	 * Keys stay in ascending order, so clear() visits the values in key order.
	 */
	public Map<Short, Object> properties = new TreeMap<Short, Object>();

	public void put(short key, Object value)
	{
		properties.put(key, value);
	}

}
