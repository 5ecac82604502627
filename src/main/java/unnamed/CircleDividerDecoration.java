/*
 * Draws a vertical timeline in the RecyclerView's left margin: each item is inset to the right,
 * then a circle is drawn near its top with line segments above and below, so consecutive items
 * look linked.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CircleDividerDecoration extends RecyclerView.ItemDecoration {
	public Paint linePaint;
	public Paint circlePaint;
	public float radius = 10;
	public int lineLength = 20;
	public int leftPadding = 15;
	public int rightPadding = 15;

	public CircleDividerDecoration() {
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(Color.BLACK);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.GRAY);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// With the defaults this is 15 + 15 + 10*2 = 50 pixels; the cast applies to radius before
		// doubling.
		outRect.left = leftPadding + rightPadding + (int) radius*2;
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(c, parent, state);
		final int childCount = parent.getChildCount();
		// 遍历每个子 View 进行装饰
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			// 计算圆圈的中心点
			float cx = radius + leftPadding;
			int position = parent.getChildAdapterPosition(child);
			// The first adapter item gets no upper segment, so the line starts at the first
			// circle.
			if (position != 0) {
				// 绘制顶部的线段
				c.drawLine(cx, child.getTop(), cx, child.getTop() + lineLength, linePaint);
			}
			// The last item gets no lower segment; otherwise it starts just below the circle (top
			// + 20 + 20 = top + 40 by default) and runs to the child's bottom.
			if (position != state.getItemCount()-1) {
				// 绘制底部的线段
				c.drawLine(cx, child.getTop() + lineLength + radius*2, cx, child.getBottom(), linePaint);
			}

			// 绘制圆圈
			c.drawCircle(cx, child.getTop() + lineLength +radius, radius, circlePaint);
		}
	}

}
