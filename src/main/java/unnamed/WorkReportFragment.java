/*
 * Report screen for a work, handing the shared reason-report base type 2 and this layout's
 * inflater.
 */
package unnamed;

import com.galdevex.poem.mine.databinding.MineFragmentReportPoemBinding;

/**
 * 举报作品 (ReportActivity type 2).
 */
public class WorkReportFragment extends ReasonReportFragment<MineFragmentReportPoemBinding> {
  public WorkReportFragment() {
    super(2, MineFragmentReportPoemBinding::inflate);
  }
}
