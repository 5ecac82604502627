package unnamed;

import android.content.Context;

import com.galdevex.poem.data.bean.DuplicateCheckInfo.DataBean.AncientBean;

/**
 * Duplicate-check hits among ancient poems, the similar poems under each checked line.
 */
public class AncientAdapter extends DuplicateGroupAdapter<AncientBean, AncientBean.SimilarityBean> {
    public AncientAdapter(Context context) {
        super(context, AncientBean::getContent, AncientBean::getSimilarity, AncientBean.SimilarityBean::getTitle, AncientBean.SimilarityBean::getContent);
    }
}
