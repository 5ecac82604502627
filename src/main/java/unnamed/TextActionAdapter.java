/*
 * Lets a caller of TextStyleHelper.setActionListener handle only copy or only lookup.
 */
package unnamed;

/**
 * OnTextActionListener 的空实现, 子类只重写需要的回调.
 */
public class TextActionAdapter implements OnTextActionListener {
    @Override
    public void onCopy(CharSequence selectedText) {
    }

    @Override
    public void onLookup(CharSequence selectedText) {
    }
}
