package unnamed;

import com.galdevex.common.view.cityPicker.wheel.WheelView;

/**
 * Told which item of a wheel the user tapped.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int itemIndex);
}
