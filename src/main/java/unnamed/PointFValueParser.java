/*
 * Stateless Lottie JSON value parser that reads a PointF by passing the reader and scale to
 * JsonValues. It is shared through the INSTANCE singleton.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFValueParser implements JsonValueParser<PointF> {
  public static final PointFValueParser INSTANCE = new PointFValueParser();

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonValues.toPointF(reader, scale);
  }
}
