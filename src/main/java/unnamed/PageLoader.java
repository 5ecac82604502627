/*
 * Keeps a whole txt book in memory as one string and pages it for a PageView. openBook decodes the
 * file, records each chapter as start and end offsets into that string, then opens the saved
 * chapter and page. openChapter paginates only the chapter being read, using the current width,
 * height and text size, and draw paints its current page. Navigation and re-layout act only while
 * status is 2, and changes are reported through the optional ChapterCallback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;

import com.galdevex.poem.study.weight.txt.bean.CollBookBean;
import com.galdevex.poem.study.weight.txt.page.PageView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out a local txt book for a PageView: reads the file in its detected charset, splits it
 * into chapters at "第…章/回/节/卷" headings (or every 5000 characters when there are none), breaks
 * the current chapter into pages and draws the current page. Status: 1 loading, 2 ready, 3 failed.
 */
public class PageLoader {

    /**
     * Each method is called synchronously from the loader method that caused the change.
     * chapterCallback may be null, and each call site checks it.
     */
    public interface ChapterCallback {
        void onStatusChanged(int status);

        void onChapterChanged(int pos);

        void onFirstChapter();

        void onLastChapter();

        void onPageChanged(int pos);

        void onChaptersLoaded(List<TxtChapter> chapters);
    }

    /**
     * MULTILINE makes ^ and $ match at each line, so a heading is a whole line. It has optional
     * spaces, tabs or ideographic spaces, then 第, digits or Chinese numerals, one unit character,
     * and at most 30 more characters. For example "第十二章 风起" matches.
     */
    private static final Pattern CHAPTER = Pattern.compile("^[ \\t\\u3000]*第[0-9零一二三四五六七八九十百千两]+[章回节卷集部篇].{0,30}$", Pattern.MULTILINE);
    private final PageView pageView;
    private final CollBookBean collBook;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private ChapterCallback chapterCallback;
    private final List<TxtChapter> chapters = new ArrayList<>();
    private List<List<String>> pages = new ArrayList<>();
    private String content = "";
    /**
     * width and height stay 0 until prepareDisplay, and a non-positive line width makes paginate
     * return a single empty page.
     */
    private int chapterPos, pagePos, status = 1, battery = 100, width, height;
    private boolean nightMode;
    private String time = now();

    public PageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.collBook = collBook;
        nightMode = ReadSettings.getInstance().isNightModeEnabled();
        tipPaint.setTextSize(sp(12));
        setTextSize(ReadSettings.getInstance().getTextSize());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, pageView.getResources().getDisplayMetrics());
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    public void setChapterCallback(ChapterCallback chapterCallback) {
        this.chapterCallback = chapterCallback;
    }

    public void openBook() {
        setStatus(1);
        chapters.clear();
        try {
            String path = collBook.getPath();
            // An unknown charset name throws, and the catch below turns that into an empty book.
            java.nio.charset.Charset charset = java.nio.charset.Charset.forName(CharsetDetector.detectCharset(path).getName());
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(data);
            }
            content = new String(data, charset);
        } catch (Exception e) {
            Logger.log("PageLoader", "openBook: " + e);
            // With empty content no chapter is added, so openBook ends with status 3.
            content = "";
        }
        Matcher matcher = CHAPTER.matcher(content);
        int last = -1;
        String lastTitle = null;
        while (matcher.find()) {
            // Each heading closes the chapter before it. Text before the first heading becomes a
            // chapter titled with the book title, unless the first heading is at offset 0. For
            // example, headings at 120 and 900 give 0–120, 120–900 and, after the loop, 900 to the
            // end.
            if (last >= 0 || matcher.start() > 0) addChapter(lastTitle, Math.max(last, 0), matcher.start());
            last = matcher.start();
            lastTitle = matcher.group().trim();
        }
        if (last >= 0) {
            addChapter(lastTitle, last, content.length());
        } else {
            // Without headings the text is cut into 5000-character blocks: 12000 characters give
            // 第1节 0–5000, 第2节 5000–10000 and 第3节 10000–12000. Blank blocks are skipped and do not
            // use up a number.
            for (int start = 0; start < content.length(); start += 5000) {
                addChapter("第" + (chapters.size() + 1) + "节", start, Math.min(content.length(), start + 5000));
            }
        }
        if (chapters.isEmpty()) {
            setStatus(3);
            return;
        }
        if (chapterCallback != null) chapterCallback.onChaptersLoaded(chapters);
        setStatus(2);
        int chapter = Math.min(Math.max(collBook.getChapterPos(), 0), chapters.size() - 1);
        openChapter(chapter, collBook.getPagePos());
    }

    private void addChapter(String title, int start, int end) {
        // Empty or whitespace-only ranges, such as the text between two adjacent headings, add no
        // chapter.
        if (end <= start || content.substring(start, end).trim().isEmpty()) return;
        TxtChapter chapter = new TxtChapter();
        chapter.title = title == null ? collBook.getTitle() : title;
        chapter.start = start;
        chapter.end = end;
        chapters.add(chapter);
    }

    private void setStatus(int status) {
        this.status = status;
        if (chapterCallback != null) chapterCallback.onStatusChanged(status);
        pageView.invalidate();
    }

    public int getPageStatus() {
        return status;
    }

    public void prepareDisplay(int width, int height) {
        this.width = width;
        this.height = height;
        // Re-paginates at the new size and keeps the page index, which openChapter clamps to the
        // new page count.
        if (status == 2) openChapter(chapterPos, pagePos);
    }

    private void openChapter(int pos, int page) {
        chapterPos = pos;
        pages = paginate(chapters.get(pos));
        // Clamped to the range 0 to pages-1, so prevPage's Integer.MAX_VALUE lands on the last
        // page; with 7 pages it gives index 6.
        pagePos = Math.min(Math.max(page, 0), Math.max(pages.size() - 1, 0));
        if (chapterCallback != null) {
            chapterCallback.onChapterChanged(chapterPos);
            chapterCallback.onPageChanged(pagePos);
        }
        pageView.invalidate();
    }

    private List<List<String>> paginate(TxtChapter chapter) {
        List<List<String>> result = new ArrayList<>();
        int margin = (int) sp(16);
        int lineWidth = width - 2 * margin;
        float lineHeight = textPaint.getFontSpacing() * 1.3f;
        // Height minus both margins and three tip line spacings, divided by the 1.3 line height,
        // with a minimum of 1. For example, height 1000, margin 40, tip spacing 30 and line height
        // 52 give 830 / 52 = 15 lines.
        int linesPerPage = Math.max(1, (int) ((height - 2 * margin - 3 * tipPaint.getFontSpacing()) / lineHeight));
        List<String> page = new ArrayList<>();
        if (lineWidth > 0) {
            for (String paragraph : content.substring((int) chapter.start, (int) chapter.end).split("\n")) {
                paragraph = paragraph.trim();
                if (paragraph.isEmpty()) continue;
                paragraph = "\u3000\u3000" + paragraph;
                while (!paragraph.isEmpty()) {
                    // breakText returns how many characters fit in lineWidth. At least 1 is taken
                    // so that a character wider than the line still moves the loop forward.
                    int count = Math.max(1, textPaint.breakText(paragraph, true, lineWidth, null));
                    page.add(paragraph.substring(0, count));
                    paragraph = paragraph.substring(count);
                    if (page.size() == linesPerPage) {
                        result.add(page);
                        page = new ArrayList<>();
                    }
                }
            }
        }
        // Adds the last, partly filled page, or one empty page when the chapter made no lines, so
        // every paginated chapter has at least one page.
        if (!page.isEmpty() || result.isEmpty()) result.add(page);
        return result;
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(getBackgroundColor());
        int textColor = nightMode ? 0xFF8A8A8A : 0xFF333333;
        textPaint.setColor(textColor);
        tipPaint.setColor(textColor);
        float margin = sp(16);
        if (status != 2) {
            String tip = status == 1 ? "正在加载…" : "文件读取失败";
            canvas.drawText(tip, (width - textPaint.measureText(tip)) / 2, height / 2f, textPaint);
            return;
        }
        canvas.drawText(chapters.get(chapterPos).title, margin, margin + tipPaint.getTextSize(), tipPaint);
        // The first text baseline lies one line height below this point, because y grows before
        // each line is drawn, matching the line height paginate uses.
        float y = margin + 2 * tipPaint.getFontSpacing();
        for (String line : pages.get(pagePos)) {
            y += textPaint.getFontSpacing() * 1.3f;
            canvas.drawText(line, margin, y, textPaint);
        }
        float bottom = height - margin;
        canvas.drawText(battery + "%  " + time, margin, bottom, tipPaint);
        String page = (pagePos + 1) + "/" + pages.size();
        canvas.drawText(page, width - margin - tipPaint.measureText(page), bottom, tipPaint);
    }

    public int getBackgroundColor() {
        return nightMode ? 0xFF1F1F1F : ReadSettings.BG_COLORS[Math.min(ReadSettings.getInstance().getBackgroundIndex(), ReadSettings.BG_COLORS.length - 1)];
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        ReadSettings.getInstance().setNightModeEnabled(nightMode);
        pageView.invalidate();
    }

    public void setTextSize(int sizeSp) {
        textPaint.setTextSize(sp(sizeSp));
        // The old page index would point at different text after re-layout, so the chapter reopens
        // at its first page.
        if (status == 2) openChapter(chapterPos, 0);
    }

    public void refresh() {
        pageView.invalidate();
    }

    public void updateBattery(int level) {
        battery = level;
        pageView.invalidate();
    }

    public void updateTime() {
        time = now();
        pageView.invalidate();
    }

    public void skipToChapter(int pos) {
        if (status == 2 && pos >= 0 && pos < chapters.size()) openChapter(pos, 0);
    }

    public int getCurrentPosition() {
        return chapterPos;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    /** Opens the previous chapter; false, with onFirstChapter, at the first one. */
    public boolean hasPrevChapter() {
        if (status != 2) return false;
        if (chapterPos == 0) {
            if (chapterCallback != null) chapterCallback.onFirstChapter();
            return false;
        }
        openChapter(chapterPos - 1, 0);
        return true;
    }

    /** Opens the next chapter; false, with onLastChapter, at the last one. */
    public boolean hasNextChapter() {
        if (status != 2) return false;
        if (chapterPos >= chapters.size() - 1) {
            if (chapterCallback != null) chapterCallback.onLastChapter();
            return false;
        }
        openChapter(chapterPos + 1, 0);
        return true;
    }

    public boolean prevPage() {
        if (status != 2) return false;
        if (pagePos > 0) {
            pagePos--;
            if (chapterCallback != null) chapterCallback.onPageChanged(pagePos);
            pageView.invalidate();
            return true;
        }
        if (chapterPos == 0) {
            if (chapterCallback != null) chapterCallback.onFirstChapter();
            return false;
        }
        // At a chapter's first page, going back opens the previous chapter at its last page.
        openChapter(chapterPos - 1, Integer.MAX_VALUE);
        return true;
    }

    public boolean nextPage() {
        if (status != 2) return false;
        if (pagePos < pages.size() - 1) {
            pagePos++;
            if (chapterCallback != null) chapterCallback.onPageChanged(pagePos);
            pageView.invalidate();
            return true;
        }
        // On the last page this moves to the next chapter's first page, or reports onLastChapter
        // and returns false.
        return hasNextChapter();
    }

    public void savePosition() {
        collBook.setChapterPos(chapterPos);
        collBook.setPagePos(pagePos);
        collBook.setChaptersCount(chapters.size());
        if (!chapters.isEmpty()) collBook.setLastChapter(chapters.get(chapterPos).title);
        collBook.saveOrUpdate("bookId = ?", collBook.getBookId());
    }

    public void close() {
        // The callback is dropped first so nothing is notified after close; then the book text,
        // chapter list and pages are cleared.
        chapterCallback = null;
        chapters.clear();
        pages.clear();
        content = "";
    }
}
