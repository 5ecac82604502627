/*
 * Receives the selected text, either to copy it or to look it up.
 */
package unnamed;

/**
 * TextStyleHelper 选中文字后的操作回调.
 */
public interface OnTextActionListener {
    void onCopy(CharSequence selectedText);

    void onLookup(CharSequence selectedText);
}
