/*
 * Reads a Lottie text document object from JSON into DocumentData. parse walks the object's keys
 * and matches each against NAMES by position, so the case numbers in the switch must follow the
 * order of that list. Each matched key overwrites a local default, unknown keys are skipped, and
 * the collected values build one DocumentData at the end. Box position and size are multiplied by
 * the scale argument, while font size, tracking, line height and stroke width are kept as read.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements JsonValueParser<DocumentData> {

    /**
     * Holds no instance state, so one shared instance serves every caller.
     */
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * A key's index in this list is its case number in parse: t is 0 and sz is 12.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps" , "sz"
    );

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        // These defaults stand for any key absent from the object: text and font stay null,
        // justification is CENTER and strokeOverFill is true.
        String text = null;
        String fontName = null;
        float size = 0f;
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean strokeOverFill = true;
        PointF boxPosition = null;
        PointF boxSize = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = ((float) reader.nextDouble());
                    break;
                case 3:
                    int justificationInt = reader.nextInt();
                    // Only ordinals from 0 up to CENTER's ordinal are accepted; any other number,
                    // such as -1 or 7, falls back to CENTER.
                    if (justificationInt <= DocumentData.Justification.CENTER.ordinal() && justificationInt >= 0) {
                        justification = DocumentData.Justification.values()[justificationInt];
                    } else {
                        justification = DocumentData.Justification.CENTER;
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = JsonParseUtils.readColor(reader);
                    break;
                case 8:
                    strokeColor = JsonParseUtils.readColor(reader);
                    break;
                case 9:
                    strokeWidth = ((float) reader.nextDouble());
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                case 11:
                    // Expects exactly a two-number array; with scale 2, [10, 5] becomes (20, 10).
                    reader.beginArray();
                    boxPosition = new PointF(
                            ((float) reader.nextDouble()) * scale,
                            ((float) reader.nextDouble()) * scale
                    );
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    boxSize = new PointF(
                            ((float) reader.nextDouble()) * scale,
                            ((float) reader.nextDouble()) * scale
                    );
                    reader.endArray();
                    break;
                default:
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to move on to the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, boxPosition, boxSize);
    }
}
