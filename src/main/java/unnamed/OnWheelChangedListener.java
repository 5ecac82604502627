package unnamed;

import com.galdevex.common.view.cityPicker.wheel.WheelView;

/**
* 改变监听器
* 
*/
public interface OnWheelChangedListener {
	/**
	 * 回调方法
	 * @param wheel   滚轮控件
	 * @param oldValue   旧的值
	 * @param newValue 新的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
