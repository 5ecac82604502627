/*
 * Drives a RecyclerView grid of pictures, with an optional trailing "add" cell that appears while
 * the picture count stays below maxCount. Drag callbacks swap entries in the pictures list and
 * scale the dragged view. A full bind loads each picture's local file with Glide, then shows
 * progress, success or failure from its state. A partial bind with a Bundle payload updates only
 * those state views. Taps go to OnItemClickListener, and readOnly hides the delete icon and
 * detaches the add cell's tap. The context is set in onCreateViewHolder and read by both binds.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.PictureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片Adapter
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> implements ItemTouchCallback {

    /**
     * Taken from the parent in onCreateViewHolder; Glide loading and the partial-bind failure text
     * both read it.
     */
    public Context context;

    /**
     * Positions 0 to size-1 are pictures and position size is the add cell when shown; getData
     * hands out this same list, so edits made through it need a notify call by the caller.
     */
    public final List<PictureInfo> pictures = new ArrayList<>();

    public OnItemClickListener itemClickListener;

    //最大图片个数
    public int maxCount = 1;

    /**
     * Gates only the delete icon's tap; taps on itemLayout ignore it.
     */
    public boolean clickable = true;

    /**
     * Applied at the end of each bind, after listeners are attached, so it can remove them.
     */
    public boolean readOnly;

    /**图片显示配置*/
    public DrawableCrossFadeFactory imageOptions = new DrawableCrossFadeFactory.Builder(400).setCrossFadeEnabled(true).build();

    /**
     * Both positions must fall inside pictures, so the add cell never swaps. With 3 pictures,
     * dragging position 1 onto position 3 (the add cell) fails 3 < 3 and nothing moves.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();

        int toPosition = target.getAdapterPosition();

        if (fromPosition < pictures.size() && toPosition < pictures.size()) {
            Collections.swap(pictures, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Enlarges the dragged cell by 20 percent; onItemClear resets the scale to 1.
     */
    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.2F);
        holder.itemView.setScaleY(1.2F);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0F);
        holder.itemView.setScaleY(1.0F);
    }

    /**
     * No notify method is called here, so the caller must refresh the view after removal.
     */
    public void removeItem(int position) {
        if (!pictures.isEmpty() && position <= getDataSize() - 1) {
            pictures.remove(position);
        }
    }

    public PictureAdapter() {
    }

    /**
     * 设置最大图片数量
     *
     * @param maxCount 最大图片数量
     */
    public void setMaxCount(int maxCount) {
        // Negative input falls back to 1. Zero is kept and hides the add cell, because
        // getItemCount then sees size+1 > 0.
        if (maxCount < 0) {
            this.maxCount = 1;
        } else {
            this.maxCount = maxCount;
        }
    }

    /**
     * 获取指定位置的图片本地路径
     *
     * @param position 图片索引
     * @return 图片路径
     */
    public String getFilePathAt(int position) {
        // Out-of-range positions return an empty string instead of throwing. For example, with 2
        // pictures, position 2 returns "".
        if (!pictures.isEmpty() && position <= getDataSize() - 1) {
            return pictures.get(position).getFilePath();
        } else {
            return "";
        }
    }

    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public List<PictureInfo> getData() {
        return pictures;
    }

    /**
     * 获取指定位置的图片缩略图路径
     *
     * @param position 图片索引
     * @return 图片缩略图路径
     */
    public String getThumbImgPathAt(int position) {

        if (!pictures.isEmpty() && position <= getDataSize() - 1) {
            return pictures.get(position).getThumbImgPath();
        } else {
            return "";
        }
    }

    /**
     * 添加图片
     *
     * @param pictureInfo 图片
     */
    public void addItem(PictureInfo pictureInfo) {
        // Rebinds every cell, so getItemCount can drop the add cell once this addition reaches
        // maxCount.
        pictures.add(pictureInfo);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return pictures.size();
    }


    /**
     * 设置图片点击事件监听器
     *
     * @param itemClickListener 图片点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置删除按钮是否可点击（默认可以点击）
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   RecycleView
     * @param viewType item类型
     * @return ViewHolder
     */
    @Override
    @NonNull
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for binds and Glide, which run after holders exist.
        context = parent.getContext();
        // The context is passed on so the holder can size its views from the screen width.
        return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.com_item_picture_add, parent, false), parent.getContext());
    }

    /**
     * 局部刷新绑定ViewHolder（payload为空时完整绑定）
     *
     * @param holder   ViewHolder
     * @param position 图片索引
     * @param payloads 局部刷新数据
     */
    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
            // Only the first payload is read. A Bundle without "state" reads 0, so it shows
            // progress.
            if (payloads.get(0) instanceof Bundle) {
                int state = ((Bundle) payloads.get(0)).getInt("state", 0);
                if (state == 0) {
                    // 进行中
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.stateText.setVisibility(View.GONE);
                } else if (state == 1) {
                    // 成功
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.stateText.setVisibility(View.GONE);
                } else if (state == 2) {
                    // 失败
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.stateText.setVisibility(View.VISIBLE);
                    // A partial bind always shows the fixed failure string, while a full bind
                    // shows the picture's own getDesc text.
                    holder.stateText.setText(context.getString(R.string.com_operation_fail));
                    holder.stateText.setTextColor(Color.RED);
                } else {
                    // 其他状态
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            // Listeners are set again on each bind and read the holder's position when tapped.
            holder.deleteIcon.setOnClickListener(view -> {
                if (itemClickListener != null && clickable) {
                    itemClickListener.onImageClick(this, holder.deleteIcon, holder.getAdapterPosition());
                }
            });

            holder.itemLayout.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    // The last argument is true only for the add cell, whose position equals
                    // pictures.size().
                    itemClickListener.onAddClick(this, holder.itemLayout, holder.getAdapterPosition(), holder.getAdapterPosition() >= pictures.size());
                }
            });


            // When the list is empty, the only cell is the add cell, and its tap is removed.
            // Otherwise, each cell hides addButton and only the add cell loses its tap.
            if (readOnly) {
                holder.deleteIcon.setVisibility(View.GONE);
                if (pictures.isEmpty()) {
                    holder.itemLayout.setOnClickListener(null);
                } else {
                    holder.addButton.setVisibility(View.GONE);
                    if (position >= pictures.size()) {
                        holder.itemLayout.setOnClickListener(null);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {

        // 图片项
        if (position < pictures.size()) {
            PictureInfo pictureInfo = pictures.get(position);
            // A null entry returns before any view or listener is set, so a recycled holder keeps
            // its previous content and listeners.
            if (pictureInfo == null) {
                return;
            }
            // The delete icon is shown here, but the state branches below can hide it again, as
            // state 0 does.
            holder.addButton.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            //显示本地图片
            Glide.with(context)
                    .load(StringUtils.toUri(pictureInfo.getFilePath()))
                    .transition(DrawableTransitionOptions.with(imageOptions))
                    .transform(new RoundedCorners(20))
                    .into(holder.imageView);

            if (pictureInfo.getState() == 0) {
                // 进行中
                holder.deleteIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.stateText.setVisibility(View.GONE);
            } else if (pictureInfo.getState() == 1) {
                // 成功
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.stateText.setVisibility(View.GONE);
            } else if (pictureInfo.getState() == 2) {
                // 失败
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText(pictureInfo.getDesc());
                holder.stateText.setTextColor(Color.RED);
            } else {
                // 其他状态
                holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            // 末尾的添加项
            holder.stateText.setVisibility(View.GONE);
            // Cancels any pending load so a recycled holder cannot later show an earlier picture
            // in the add cell.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.progressBar.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // Listeners read getAdapterPosition at tap time, so positions stay correct after moves
        // without rebinding.
        holder.deleteIcon.setOnClickListener(view -> {
            if (itemClickListener != null && clickable) {
                itemClickListener.onImageClick(this, holder.deleteIcon, holder.getAdapterPosition());
            }
        });

        holder.itemLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onAddClick(this, holder.itemLayout, holder.getAdapterPosition(), holder.getAdapterPosition() >= pictures.size());
            }
        });


        // Runs last so it overrides the visibility and listeners set above.
        if (readOnly) {
            holder.deleteIcon.setVisibility(View.GONE);
            if (pictures.isEmpty()) {
                holder.itemLayout.setOnClickListener(null);
            } else {
                holder.addButton.setVisibility(View.GONE);
                if (position >= pictures.size()) {
                    holder.itemLayout.setOnClickListener(null);
                }
            }
        }
    }

    //item的个数 + 添加项（超过最大数量时不显示添加项）
    @Override
    public int getItemCount() {
        // With maxCount 3 and 2 pictures, count is 3, which is not above 3, so 3 cells show,
        // including the add cell. With 3 pictures, count is 4 and only the 3 pictures show.
        int count = pictures.size() + 1;
        if (count > maxCount) {
            return pictures.size();
        } else {
            return pictures.size() + 1;
        }
    }

    /**
     * 图片点击事件监听器
     */
    public interface OnItemClickListener {

        /**
         * Called for taps on any cell's itemLayout; isNew marks the add cell.
         */
        void onAddClick(PictureAdapter adapter, View view, int position, boolean isNew);

        /**
         * Called from the delete icon, and only while clickable is true.
         */
        void onImageClick(PictureAdapter adapter, View view, int position);
    }

    /**
     * 图片ViewHolder
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageView deleteIcon;

        public FrameLayout progressBar;

        public TextView stateText;

        public ImageButton addButton;

        public FrameLayout itemLayout;

        /**
         * Finds the child views and makes the image, add button and progress frame the same
         * computed square.
         */
        public PictureViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            progressBar = itemView.findViewById(R.id.fl_progressBar);
            stateText = itemView.findViewById(R.id.tv_state);
            addButton = itemView.findViewById(R.id.iv_add);
            itemLayout = itemView.findViewById(R.id.fl_item);
            //动态调整图片宽高
            ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
            // Splits the screen width, minus the dp_16 dimension and 52 pixels, into three
            // columns. For example, with a 1080-pixel screen and dp_16 at 48, (1080 - 48 - 52) / 3
            // = 326 after integer division.
            imageLayoutParams.width = (DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp_16) - 52) / 3;
            // Height matches the width, so each cell is square.
            imageLayoutParams.height = imageLayoutParams.width;
            imageView.setLayoutParams(imageLayoutParams);
            // One LayoutParams instance is shared by three views, so a later change to it affects
            // all of them.
            addButton.setLayoutParams(imageLayoutParams);
            progressBar.setLayoutParams(imageLayoutParams);
        }
    }
}
