/*
 * Image view with one extra untyped field that callers set and read back; it adds no drawing or
 * touch behaviour.
 */
package com.galdevex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 携带一个数据对象的 ImageView：显示图片的同时保存它所对应的数据，点击时取回。
 */
public class ParamImageView extends AppCompatImageView {

    /**
     * Null until setObject is called; the view itself never reads it.
     */
    private Object object;

    public ParamImageView(Context context) {
        super(context);
    }

    public ParamImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
