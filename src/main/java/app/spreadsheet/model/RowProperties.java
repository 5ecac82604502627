/*
 * Keyed store for row attributes. ROW_SHAPE is special: put appends to a shape list created on
 * first use, while every other key holds one value that the last put replaces.
 */
package app.spreadsheet.model;

import app.office.core.spreadsheet.shape.Shape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowProperties
{

	public static final short ROW_SHAPE = 3;
	public static final short IS_HIDDEN = 1;
	public static final short IS_LOCKED = 2;
	public static final short IS_FIXED = 0;

	public Map<Short, Object> properties = new HashMap<Short, Object>();

	public void put(short key, Object value)
	{
		if (key != ROW_SHAPE)
		{
			properties.put(key, value);
		}
		else
		{
			List<Shape> shapes = (List<Shape>) properties.get(key);
			if (shapes == null)
			{
				shapes = new ArrayList<Shape>();
				properties.put(key, shapes);
			}
			shapes.add((Shape) value);
		}
	}

}
