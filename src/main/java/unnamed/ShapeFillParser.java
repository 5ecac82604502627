package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

/**
 * 形状图层填充对象解析器
 */
public class ShapeFillParser {

  /* <p>
   * ShapeFill资源文件 选择项
   * </p> */
  public static final JsonReader.Options FILL_KEYS = JsonReader.Options.of(
      "nm", // 填充名称
      "c", // 填充颜色
      "o", // 不透明度
      "fillEnabled", // 是否填充
      "r", // 填充样式
      "hd"); // 是否隐藏

  /**
   * 解析ShapeFill资源。
   * <p>
   * 属性说明：
   * <ul>
   *   <li>nm：填充名称</li>
   *   <li>c：填充颜色</li>
   *   <li>o：不透明度，缺省时为100</li>
   *   <li>fillEnabled：是否填充</li>
   *   <li>r：填充规则。1代表"winding"填充规则，其他值代表"evenodd"填充规则</li>
   *   <li>hd：是否隐藏</li>
   * </ul>
   *
   * @param reader      JSON输入流读取对象
   * @param composition Lottie 合成
   * @return ShapeFill对象
   * @throws IOException IO异常
   */
  public static ShapeFillContent parse(
      JsonReader reader, CompositionContext composition) throws IOException {
    //填充颜色帧
    AnimatedColor color = null;

    // Name and color stay null and fillEnabled stays false when their keys are absent.
    String name = null;
    boolean fillEnabled = false;
    // 缺省为1（winding）
    int fillType = 1;
    //不透明度帧
    AnimatedInteger opacity = null;
    //ShapeFillContent
    ShapeFillContent shapeFillContent;
    // 默认不隐藏
    boolean hd = false;

    // Keys may come in any order, and a key that appears twice keeps its last value.
    while (reader.hasNext()) {
      // 判断当前选择项 在 FILL_KEYS中的index值
      switch (reader.selectName(FILL_KEYS)) {
        // nm
        case 0:
          name = reader.nextString();
          break;
        // c
        case 1:
          color = AnimatableValueParsers.parseColor(reader, composition);
          break;
        // o
        case 2:
          opacity = AnimatableValueParsers.parseGradient(reader, composition);
          break;
        // fillEnabled
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        // r
        case 4:
          // Only exactly 1 gives WINDING below; any other number, such as 0 or 2, gives EVEN_ODD.
          fillType = reader.nextInt();
          break;
        // hd
        case 5:
          hd = reader.nextBoolean();
          break;
        default:
          // 解析到未知选择项，跳过
          reader.skipName();
          // The value is skipped as well so the reader lands on the next key.
          reader.skipValue();
      }
    }
    // Without "o", opacity is one constant keyframe of 100, so it is never null past this point.
    if (opacity == null) {
      opacity = new AnimatedInteger(Collections.singletonList(new Keyframe<>(100)));
    }

    //创建fill对象
    shapeFillContent =
        new ShapeFillContent(
            name,
            fillEnabled,
            fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD,
            color,
            opacity,
            hd);

    return shapeFillContent;
  }
}
