/*
 * Builds keyframe animations for a list of Lottie masks. maskPaths and maskOpacities are
 * index-aligned with masks: entry i of each comes from masks.get(i). The getters return these same
 * lists rather than copies.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
  public final List<Mask> masks;
  public final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  public final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

  public MaskAnimations(List<Mask> masks) {
    this.masks = masks;

    maskPaths = new ArrayList<>(masks.size());
    maskOpacities = new ArrayList<>(masks.size());
    // Each mask creates one path animation and one opacity animation, so all three lists end up
    // the same length.
    for (int i = 0; i < masks.size(); i++) {
      this.maskPaths.add(masks.get(i).getMaskPath().createAnimation());
      this.maskOpacities.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<Mask> getMasks() {
    return masks;
  }
}
