/*
 * Reports a comment through ReasonReportFragment, passing type 3 and the inflater of the
 * comment-report binding.
 */
package unnamed;

import com.galdevex.poem.mine.databinding.MineFragmentReportCommentBinding;

/**
 * 举报评论 (ReportActivity type 3).
 */
public class CommentReportFragment extends ReasonReportFragment<MineFragmentReportCommentBinding> {
  public CommentReportFragment() {
    super(3, MineFragmentReportCommentBinding::inflate);
  }
}
