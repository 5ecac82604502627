package unnamed;

import android.content.Context;

import com.galdevex.poem.data.bean.DuplicateCheckInfo.DataBean.ModernBean;

/**
 * Duplicate-check hits among modern works, the similar works under each checked line.
 */
public class ModernAdapter extends DuplicateGroupAdapter<ModernBean, ModernBean.SimilarityBean> {
    public ModernAdapter(Context context) {
        super(context, ModernBean::getContent, ModernBean::getSimilarity, ModernBean.SimilarityBean::getTitle, ModernBean.SimilarityBean::getContent);
    }
}
