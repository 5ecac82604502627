/*
 * Holds shared Android interpolator instances so callers reuse one object of each kind, plus an
 * integer lerp helper.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * 插值器工具
 */
public class Interpolators {

  /**
   * 线性插值器
   */
  public static final Interpolator linear = new LinearInterpolator();

  /**
   * 先快后慢插值器
   */
  public static final Interpolator fastOutSlowIn = new FastOutSlowInInterpolator();

  /**
   * 加速插值器
   */
  public static final Interpolator fastOutLinearIn = new FastOutLinearInInterpolator();

  /**
   * 先匀后慢插值器
   */
  public static final Interpolator linearOutSlowIn = new LinearOutSlowInInterpolator();

  /**
   * 先快后慢插值器
   * <p>
   * 这个插值器在开始时速度较快，中间速度逐渐减慢直至结束时停止。
   */
  public static final Interpolator decelerate = new DecelerateInterpolator();

  /**
   * 使用线性插值来计算一个在起始值和结束值之间的中间值
   */
  public static int lerp(int startValue, int endValue, float amount) {
    // Rounds the scaled difference before adding the start, so lerp(10, 20, 0.25f) computes 2.5,
    // rounds it to 3 and returns 13. Amounts outside 0 to 1 extrapolate past the endpoints, as
    // lerp(0, 10, 1.5f) returns 15.
    return startValue + Math.round(amount * (endValue - startValue));
  }
}
