/*
 * Plugs an ItemTouchCallback listener into ItemTouchHelper so that RecyclerView items can be
 * long-press dragged in all four directions while swiping stays disabled. ItemTouchHelper calls
 * these overrides as a drag goes on: onSelectedChanged when an item is picked up, onMove for each
 * position change, and clearView when it is released. Each is forwarded to the listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragTouchCallback extends ItemTouchHelper.Callback {
    public ItemTouchCallback dragListener;

    /**
     * The listener is not checked, so a null one fails at the first forwarded callback.
     */
    public DragTouchCallback(ItemTouchCallback listener) {
        this.dragListener = listener;
    }

    //是否长按拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //是否允许滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //设置触摸拖拽方向
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //设置上下左右拖拽
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    /**
     * Always returns true, so ItemTouchHelper treats every move as done whatever the listener did
     * with it.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {

        dragListener.onItemMove(source, target);
        return true;
    }

    //滑动删除拖拽了视图会回调此方法
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 选中Item的时候回调
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        /**
         * actionState : 拖动状态
         * ACTION_STATE_IDLE : 默认状态
         * ACTION_STATE_DRAG : 拖动状态
         * ACTION_STATE_SWIPE : 滑动状态
         */
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only non-idle states are forwarded. Release reaches the listener through clearView
            // instead.
            dragListener.onItemSelected(viewHolder);
        }
    }

    /**
     * 取消选中Item回调
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);
        // While the RecyclerView is computing layout, the release is not passed to the listener at
        // all.
        if (!recyclerView.isComputingLayout()) {
            dragListener.onItemClear(viewHolder);
        }
    }

}
