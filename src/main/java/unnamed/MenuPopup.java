/*
 * Shows a drop-down popup of menu rows under an anchor view. The constructor inflates the
 * container layout and configures the PopupWindow. addItem appends to the item list and rebuilds
 * every row view from it, and each row click goes to the listener before the popup closes. The
 * context must be an Activity, because setup casts it to get the window whose alpha is reset to
 * 1.0 on dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galdevex.common.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPopup implements PopupWindow.OnDismissListener {
	public final View anchor;
	public final LinearLayout itemContainer; // 菜单项容器
	public final List<MenuItem> items = new ArrayList<>();
	public PopupWindow popupWindow;
	public Context context;
	public Window window;

	public MenuPopup(Context context, View anchor) {
		this.context = context;
		this.anchor = anchor;

		// 加载菜单容器布局
		View contentView = LayoutInflater.from(context).inflate(R.layout.com_layout_menu_popup, null);
		itemContainer = contentView.findViewById(R.id.contain);

		// 初始化 PopupWindow
		popupWindow = new PopupWindow(contentView);
		setupPopup();
	}

	/**
	 * 动态添加菜单项
	 */
	public void addItem(MenuItem item) {
		items.add(item);
		rebuildItems();
	}

	/**
	 * 重建菜单项显示
	 */
	public final void rebuildItems() {
		itemContainer.removeAllViews();
		for (MenuItem item : items) {
			// Row views are recreated for every item on each rebuild, so findItemView only sees
			// holders from the latest rebuild.
			MenuItemClickHolder holder = new MenuItemClickHolder(this.context);
			holder.setData(item);
			holder.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View v) {
					// With no listener set, a click does nothing and the popup stays open.
					if (listener != null) {
						listener.onItemClick(holder, item);
						dismissPopup();
					}
				}
			});

			itemContainer.addView(holder);
		}
	}

	public final void setupPopup() {
		// The cast throws ClassCastException if the popup was built with a non-Activity context.
		window = ((Activity) context).getWindow();
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		// 设置 PopupWindow 的关闭监听器
		popupWindow.setOnDismissListener(this);
	}

	public void show() {
		if (popupWindow != null) {
			popupWindow.showAsDropDown(anchor);
		}
	}

	public MenuItemClickHolder findItemView(int itemId) {
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			// Every child is cast to MenuItemClickHolder, which holds as long as rows are added
			// only by rebuildItems; null is returned when no row's view id equals itemId.
			MenuItemClickHolder menuItemView = (MenuItemClickHolder) itemContainer.getChildAt(i);
			if (menuItemView.getId() == itemId) {
				return menuItemView;
			}
		}
		return null;
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onDismiss() {
		// 在 PopupWindow 关闭时，恢复背景透明度为 1.0f
		if (window != null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.alpha = 1.0f;
			window.setAttributes(layoutParams);
		}
	}

	public interface OnMenuItemClickListener {
		void onItemClick(MenuItemClickHolder itemClickHolder, MenuItem item);
	}

	public void setListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}

	public OnMenuItemClickListener listener;

	public void clearItems() {
		items.clear();
		itemContainer.removeAllViews();
	}
}
