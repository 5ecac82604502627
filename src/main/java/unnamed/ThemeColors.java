/*
 * Resolves theme color scheme names to integer colors stored in a workbook. Each name is looked up
 * in sheetIndexesByName, and the resulting key in colorIndexes, while holding the workbook's lock.
 * The name list and result map are static and shared, and the map is refilled on every call.
 */
package unnamed;

import app.spreadsheet.model.Workbook;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeColors {

	public static Map<String, Integer> colorValues;

	// Theme color scheme names; a color index is a position in this list.
	public static List<String> schemeNames;

	public static int getColor(Workbook workbook, int colorIndex) {
		loadColors(workbook);
		// Index 4 gives accent1. An index outside 0 to 15 gives -1, while a name with no stored
		// color gives opaque black 0xFF000000.
		if (colorIndex >= 0 && colorIndex < schemeNames.size()) {
			String name = schemeNames.get(colorIndex);
			Integer color;
			synchronized (workbook) {
				color = workbook.colorIndexes.get(workbook.sheetIndexesByName.get(name));
			}
			return (color != null) ? color : 0xFF000000;
		} else {
			return -1;
		}
	}

	public static void loadColors(Workbook workbook) {
		// The name list is built only the first time, while colorValues is still null.
		if (colorValues == null) {
			schemeNames = new ArrayList<>();
			schemeNames.add("bg1");
			schemeNames.add("tx1");
			schemeNames.add("bg2");
			schemeNames.add("tx2");
			schemeNames.add("accent1");
			schemeNames.add("accent2");
			schemeNames.add("accent3");
			schemeNames.add("accent4");
			schemeNames.add("accent5");
			schemeNames.add("accent6");
			schemeNames.add("hlink");
			schemeNames.add("folHlink");
			schemeNames.add("dk1");
			schemeNames.add("lt1");
			schemeNames.add("dk2");
			schemeNames.add("lt2");
			colorValues = new HashMap<>();
		}
		// Each call refills the map from the workbook passed in, so the returned map reflects the
		// most recent call.
		colorValues.clear();
		for (String name : schemeNames) {
			Integer color;
			synchronized (workbook) {
				color = workbook.colorIndexes.get(workbook.sheetIndexesByName.get(name));
			}
			colorValues.put(name, (color != null) ? color : 0xFF000000);
		}
	}

	public static Map<String, Integer> getColorMap(Workbook workbook) {
		loadColors(workbook);
		return colorValues;
	}

}
