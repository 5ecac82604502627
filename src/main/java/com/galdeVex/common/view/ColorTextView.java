/*
 * A text view that colors parts of its text by building an HTML string of font tags and showing it
 * through Html.fromHtml. At construction, each substring listed in the color_texts attribute is
 * colored with the color_arrays entry at the same position. highlight colors one more substring
 * per call and can build on its own last result. colorize colors the second line one character at
 * a time. Newlines are rewritten as <br> so line breaks survive the HTML parse.
 */
package com.galdevex.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galdevex.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class ColorTextView extends AppCompatTextView {
    /**
     * Parallel lists split from the attributes on '|': entry i of colorTexts is painted with entry
     * i of colorArrays.
     */
    public final List<String> colorTexts = new ArrayList<>();
    public final List<String> colorArrays = new ArrayList<>();
    public String htmlText;
    private CharSequence highlightedText;
    /**
     * Equal to the smaller list size, so unmatched entries are ignored; for example, 3 texts and 2
     * colors give 2 pairs.
     */
    public int pairCount;

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTextView, 0, 0);
        String colorTexts = attributes.getString(R.styleable.ColorTextView_color_texts);
        String colorArrays = attributes.getString(R.styleable.ColorTextView_color_arrays);
        attributes.recycle();
        parseLists(colorTexts, colorArrays);
        applyColors();
    }

    @SuppressLint("SetTextI18n")
    public final void applyColors() {
        try {
            if (!TextUtils.isEmpty(htmlText = getText().toString())) {
                for (int i = 0; i < pairCount; i++) {
                    // Pairs are applied in list order to the already modified string, and each
                    // replace covers every literal occurrence. For example, with texts
                    // "apple|pear" and colors "#f00|#0f0", the text "apple pear" becomes two
                    // font-wrapped words.
                    htmlText = htmlText.replace(colorTexts.get(i), wrapWithColor(colorArrays.get(i), colorTexts.get(i)));
                }
            }
            if (!TextUtils.isEmpty(htmlText)) {
                htmlText = htmlText.replaceAll("\n", "<br>");
                setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseLists(String textList, String colorList) {
        try {
            if (!TextUtils.isEmpty(textList)) {
                String[] texts = textList.split("\\|");
                // Entries are appended rather than replacing earlier ones, so a second call would
                // extend the lists.
                Collections.addAll(colorTexts, texts);
            }
            if (!TextUtils.isEmpty(colorList)) {
                String[] colors = colorList.split("\\|");
                Collections.addAll(colorArrays, colors);
            }
            pairCount = Math.min(colorArrays.size(), colorTexts.size());
            htmlText = getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public ColorTextView highlight(String text, String color) {
        // An empty target leaves the view untouched but still returns it, so chained calls keep
        // working.
        if (TextUtils.isEmpty(text)) return this;
        try {
            // getText().toString() drops spans, so the stored HTML is reused while the text shown
            // is still the one this method set, which keeps colors applied by an earlier call.
            if (htmlText == null || getText() != highlightedText) {
                htmlText = getText().toString();
            }
            if (!TextUtils.isEmpty(htmlText)) {
                htmlText = htmlText.replaceAll("\n", "<br>");
                // String.replace matches text literally, so characters such as '.' or '(' are
                // matched as themselves.
                htmlText = htmlText.replace(text, wrapWithColor(color, text));
            }
            if (!TextUtils.isEmpty(htmlText)) {
                setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
                // Kept so that the next call can see by identity whether the shown text is still
                // this method's output.
                highlightedText = getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    public ColorTextView colorize(String normalColor, String[] originalText, String alternativeColor) {
        if (originalText == null || originalText.length == 0) {
            return this;
        }
        try {
            if (!TextUtils.isEmpty(htmlText = getText().toString())) {
                String[] strings = htmlText.split("\n");
                // Only text with exactly two lines is recolored: the first line is kept as is and
                // the second is colored.
                if (strings.length == 2) {
                    strings[0] += "<br>";
                    StringBuilder middleResult = new StringBuilder();
                    // split("") yields one string per character, so "ab" becomes {"a","b"}; with
                    // originalText {"a"}, "a" gets alternativeColor and "b" gets normalColor.
                    for (String s : strings[1].split("")) {
                        middleResult.append(containsText(originalText, s) ? wrapWithColor(alternativeColor, s) : wrapWithColor(normalColor, s));
                    }
                    htmlText = strings[0] + middleResult.toString();
                }
                // Text with any other number of lines is set through fromHtml with no color added.
                setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public boolean containsText(String[] original, String compareText) {
        for (String s : original) {
            // The match is an exact equals, so in colorize only one-character entries can ever
            // match.
            if (s.equals(compareText)) {
                return true;
            }
        }
        return false;
    }

    public String wrapWithColor(String color, String text) {
        // For example, ("#f00", "apple") returns <font color="#f00">apple</font>; neither argument
        // is altered before insertion.
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
