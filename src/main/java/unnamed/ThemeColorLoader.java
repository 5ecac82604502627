/*
 * Reads a workbook theme's colour scheme and registers its twelve colours with the workbook.
 * loadTheme parses the theme XML and converts each scheme entry through parseColor, which adds the
 * colour to the workbook and returns an index. That index is recorded both by scheme name and by
 * position 0 to 11. The first four entries are also stored under a second name.
 */
package unnamed;

import com.office.viewer.poi.dom4j.io.SAXReader;

import app.spreadsheet.model.Workbook;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.xml.sax.InputSource;

public class ThemeColorLoader {

  public static ThemeColorLoader instance = new ThemeColorLoader();

  public static ThemeColorLoader getInstance() {
    return instance;
  }

  public void loadTheme(ThemePart themePart, Workbook workBook) throws IOException {
    SAXReader reader = new SAXReader();
    // Every external entity resolves to an empty input, so parsing never fetches anything a
    // DOCTYPE refers to.
    reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
    InputStream is = themePart.openStream();
    XmlDocument xmlDocument;
    // The stream is closed in finally, including when parsing throws.
    try {
      xmlDocument = reader.read(is);
    } finally {
      is.close();
    }

    // Assumes themeElements and clrScheme exist; a theme without them fails here with
    // NullPointerException.
    XmlElement rootElement = xmlDocument.getRootElement();
    XmlElement themeElements = rootElement.element("themeElements");
    XmlElement clrScheme = themeElements.element("clrScheme");

    // The light and dark entries double as background and text names: lt1 is also bg1, dk1 is also
    // tx1, lt2 is also bg2, and dk2 is also tx2. Each map write holds the workbook's lock.
    int color0 = parseColor(clrScheme.element("lt1"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("lt1", color0);
    }
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("bg1", color0);
    }
    workBook.putExtraIndex(0, color0);
    int color1 = parseColor(clrScheme.element("dk1"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("dk1", color1);
    }
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("tx1", color1);
    }
    workBook.putExtraIndex(1, color1);
    int color2 = parseColor(clrScheme.element("lt2"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("lt2", color2);
    }
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("bg2", color2);
    }
    workBook.putExtraIndex(2, color2);
    int color3 = parseColor(clrScheme.element("dk2"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("dk2", color3);
    }
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("tx2", color3);
    }
    workBook.putExtraIndex(3, color3);
    // Accents take positions 4 to 9, followed by hlink at 10 and folHlink at 11.
    int accent1 = parseColor(clrScheme.element("accent1"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent1", accent1);
    }
    workBook.putExtraIndex(4, accent1);
    int accent2 = parseColor(clrScheme.element("accent2"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent2", accent2);
    }
    workBook.putExtraIndex(5, accent2);
    int accent3 = parseColor(clrScheme.element("accent3"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent3", accent3);
    }
    workBook.putExtraIndex(6, accent3);
    int accent4 = parseColor(clrScheme.element("accent4"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent4", accent4);
    }
    workBook.putExtraIndex(7, accent4);
    int accent5 = parseColor(clrScheme.element("accent5"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent5", accent5);
    }
    workBook.putExtraIndex(8, accent5);
    int accent6 = parseColor(clrScheme.element("accent6"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("accent6", accent6);
    }
    workBook.putExtraIndex(9, accent6);
    int hlink = parseColor(clrScheme.element("hlink"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("hlink", hlink);
    }
    workBook.putExtraIndex(10, hlink);
    int folHlink = parseColor(clrScheme.element("folHlink"), workBook);
    synchronized (workBook) {
      workBook.sheetIndexesByName.put("folHlink", folHlink);
    }
    workBook.putExtraIndex(11, folHlink);

  }

  /**
   * srgbClr takes precedence over sysClr, and for sysClr the lastClr attribute holds the colour. A
   * missing attribute or text that is not hex makes parseInt throw NumberFormatException.
   */
  public final int parseColor(XmlElement element, Workbook workBook) {
    // opaque black when neither an sRGB nor a system colour is given
    int color = 0xFF000000;
    if (element.element("srgbClr") != null) {
      String sVal = element.element("srgbClr").attributeValue("val");
      color = Integer.parseInt(sVal, 16);
    } else if (element.element("sysClr") != null) {
      String sVal = element.element("sysClr").attributeValue("lastClr");
      color = Integer.parseInt(sVal, 16);
    }
    // Alpha is forced to full: "4472C4" parses to 0x4472C4 and becomes 0xFF4472C4 before the
    // workbook assigns its index.
    color |= 0xFF000000;
    return workBook.addColorIndex(color);
  }
}
