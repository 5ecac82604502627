/*
 * Collects hyperlink details for one text run. extractEntries gets the link table from the run's
 * workbook, then collectEntries walks the run's marker array. Each reference marker whose index
 * resolves in the table becomes one entry holding the address and friendly name. A sub marker
 * right after it adds its first index and end offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExternalLinkInfo {

    public String refPath;
    public String refName;

    public int firstIndex;

    public int startIndex;
    public int endOffset;

    public int selectedIndex = -1;


    /**
     * Returns null, not an empty array, both when the workbook has no link table and when the
     * markers are null or yield no entry, so callers must check for null.
     */
    public static ExternalLinkInfo[] extractEntries(TextRun run) {
        ArrayList<ExternalLinkInfo> list = new ArrayList<>();

        WorkbookStreamReader book = run.getSpanProps().getDocument().getSheet();
        LinkTable lt = book.getLinkTable();
        if (lt == null)
            return null;

        RecordTypeEnum[] arr = run.markers;
        if (arr != null) {
            collectEntries(arr, lt, list);
        }

        ExternalLinkInfo[] result = null;
        if (list.size() > 0) {
            result = new ExternalLinkInfo[list.size()];
            list.toArray(result);
        }
        return result;
    }

    // 마커로 있는 ExternRefRecord, ExternSubRecord 추출
    public static void collectEntries(RecordTypeEnum[] arr, LinkTable lt, List<ExternalLinkInfo> list) {

        for (int i = 0; i < arr.length; i++) {
            ExternalLinkInfo info;
            if (arr[i] instanceof ExternRefRecord) {
                ExternRefRecord ref = (ExternRefRecord) arr[i];
                RecordHeader header = ref.getHeader();
                // The header's record count is the lookup index. A reference with no matching
                // hyperlink is skipped, and a sub marker after it then reaches the next pass and
                // matches no branch.
                HyperlinkRecord link = lt.getHyperlink(header.getRecordCount());
                if (link != null) {
                    info = new ExternalLinkInfo();
                    info.refPath = link.getAddress();
                    info.refName = link.getFriendlyName();

                    // For markers [ref, sub, sub], the first sub is consumed with the reference
                    // and the second is ignored.
                    info.startIndex = header.getFlags();
                    // a sub marker following a reference is consumed together with it
                    // The sub marker is optional. Without it, firstIndex and endOffset stay 0, and
                    // selectedIndex always keeps its -1 default here.
                    if (i + 1 < arr.length && arr[i + 1] instanceof ExternSubRecord) {
                        i++;
                        ExternSubRecord exset = (ExternSubRecord) arr[i];
                        info.firstIndex = exset.getFirstIndex();
                        info.endOffset = exset.getEndOffset();
                    }
                    list.add(info);
                }
            }
        }
    }


    public String getRefName() {
        return refName;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getEndOffset() {
        return this.endOffset;
    }

}
