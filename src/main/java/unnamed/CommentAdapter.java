/*
 * Shows a two-level comment list in a grouped adapter. Each top-level comment is a group with a
 * header row, and its replies are child rows; no group has a footer. setItems replaces the list,
 * addItems appends to it, and both call invalidateData to refresh. Clicks on the avatar and on the
 * "more" label go to the single OnItemClickListener with group and child positions.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdevex.poem.data.bean.CommentListInfo;
import com.groupedadapter.holder.BaseViewHolder;
import com.galdevex.poem.work.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends GroupedAdapter {
    public ArrayList<CommentListInfo.DataBean.CommentBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group whose child list is null reports zero children.
        List<CommentListInfo.DataBean.CommentBean.ChildBean> child = items.get(groupPosition).getChild();
        return child == null ? 0 : child.size();
    }

    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.core_item_comment;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return R.layout.core_item_comment_reply;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, final int position) {
        // position is used as the index into items, so it is the group index.
        final CommentListInfo.DataBean.CommentBean bean = items.get(position);
        if (null == bean) return;
        final ImageView avatar = holder.get(R.id.iv_avatar);
        // Both the loading placeholder and the failure image are the default avatar. dontAnimate
        // shows the result without a transition.
        Glide.with(context).load(StringUtils.safeString(bean.getUserAvatar()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate().into(avatar);
        avatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    // Avatar clicks always pass childPosition 0, which can coincide with the first
                    // child's "more" click. The listener must tell them apart by the view
                    // argument.
                    listener.onItemClick(avatar, position, 0);
                }
            }
        });
        holder.setText(R.id.tv_nickName, bean.getUserNickName());
        // Both branches set the badge visibility and the name color, so a recycled row never keeps
        // the previous comment's VIP styling.
        if (bean.isVIP()) {
            holder.setVisible(R.id.iv_vip_verify, true);
            holder.setTextColor(R.id.tv_nickName, ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            holder.setVisible(R.id.iv_vip_verify, false);
            holder.setTextColor(R.id.tv_nickName, ResourceHelper.getInstance().getColor(R.color.title_color));
        }
        // The pin icon is visible only when is_top is exactly 1.
        holder.setVisible(R.id.iv_ding, bean.getIs_top() == 1);
        holder.setText(R.id.tv_date, bean.getCreate_time());
        holder.setText(R.id.tv_content, bean.getContent());
    }

    @Override
    public void bindFooter(BaseViewHolder holder, final int position) {
    }

    @Override
    public void bindChild(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final CommentListInfo.DataBean.CommentBean.ChildBean bean = items.get(groupPosition).getChild().get(childPosition);
        if (null == bean) return;
        // A reply whose pid is non-zero and whose uid differs from to_uid renders as colored
        // "nick" + reply label + "target name" + content. Every other reply renders as
        // "nick：content" with no colors.
        if (bean.getPid() != 0 && !bean.getUid().equals(bean.getTo_uid())) {
            int colorText1 = ResourceHelper.getInstance().getColor(R.color.item_title_color);
            int colorText2 = ResourceHelper.getInstance().getColor(R.color.item_summary_color);
            holder.setText(R.id.tv_content, SpannableBuilder.append(bean.getNickName())
                    .color(colorText2)
                    .append(context.getString(R.string.com_reply)).color(colorText1)
                    .append(bean.getToNName()).color(colorText2)
                    .append(bean.getContent()).build());
        } else {
            holder.setText(R.id.tv_content, SpannableBuilder.append(bean.getNickName())
                    .append("：")
                    .append(bean.getContent()).build());
        }

        final CommentListInfo.DataBean.CommentBean commentBean = items.get(groupPosition);
        final TextView moreView = holder.get(R.id.tv_more);
        // The label shows the parent comment's child count, so every child row in a group shows
        // the same text. The listener is cleared when the label is hidden so a recycled view does
        // not fire a stale click.
        if (commentBean == null || commentBean.getChildCount() <= 0) {
            holder.setVisible(R.id.tv_more, false);
            moreView.setOnClickListener(null);
        } else {
            holder.setVisible(R.id.tv_more, true);
            // Fills the total reply count into the string resource's format placeholder.
            holder.setText(R.id.tv_more, String.format(context.getString(com.galdevex.poem.work.R.string.com_total_reply_num_), commentBean.getChildCount()));
            moreView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(moreView, groupPosition, childPosition);
                    }
                }
            });
        }
    }

    public CommentListInfo.DataBean.CommentBean getItem(int position) {
        // Out-of-range positions return null instead of throwing; with three items, indexes 0 to 2
        // are valid and 3 returns null.
        if (position < 0 || position > getGroupCount() - 1)
            return null;
        return items.get(position);
    }

    public void addItems(List<CommentListInfo.DataBean.CommentBean> repliesBeans) {
        // Unlike setItems, this does not guard against a null list.
        items.addAll(repliesBeans);
        invalidateData();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int groupPosition, int childPosition);
    }

    public void setItems(List<CommentListInfo.DataBean.CommentBean> list) {
        // Clearing first means a null list leaves the adapter empty.
        items.clear();
        if(list!=null){
            items.addAll(list);
        }
        invalidateData();
    }
}
