/*
 * Wraps an EditText so that typing and committing a value are reported to a single ValueListener,
 * with optional numeric lower and upper bounds. Every text change is forwarded as trimmed text
 * unless interruptChange is set. Each focus change is announced, and on losing focus the trimmed
 * text is checked against the bounds. The listener's onValidate answer decides whether the value
 * is then committed through onValueCommitted.
 */
package com.galdevex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 *目的：仿系统 EditText 的简单封装，提供最大、最小值校验及输入提交回调
 */

public class InputCheckEditText extends AppCompatEditText {
    private ValueListener valueListener;
    private String maxVal;
    private String minVal;
    private final static int CRITICAL_TYPE_MINI=1;
    private final static int CRITICAL_TYPE_MAX=2;
    private final static int CRITICAL_TYPE_EXCEPTION=-1;
    //为 true 时不回调输入变化
    private boolean interruptChange;

    /**
     * Both listeners are attached here, so they are active as soon as the view is inflated from
     * XML.
     */
    public InputCheckEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initListeners();
    }

    /**
     * 初始化 输入监听以及焦点监听
     */
    private void initListeners() {
        addTextChangedListener(textWatcher);
        setOnFocusChangeListener(focusListener);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Lets callers change the text from code (for example when filling in a stored value)
            // without it being reported as an edit.
            if(interruptChange)return;
            if(valueListener!=null){
                valueListener.onTextEdited(editable.toString().trim());
            }
        }
    };

    /**
     * 失去焦点时校验最大最小值，校验未拦截则提交输入值
     */
    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Called on both gaining and losing focus, before any validation.
            if(valueListener!=null){
                valueListener.onFocusChanged();
            }
            if(!hasFocus){
               boolean validCaseChaught=false;
               //最大最小值验证
               if(getText()!=null&&isNumeric(getText().toString().trim().replaceFirst("^-",""))){
                   try {
                       double currentVal=Double.parseDouble(getText().toString().trim());
                       // A bound is compared only when it is non-empty and a listener exists; for
                       // example text "-3.5" with minVal "0" gives -3.5 < 0 and reports type 1
                       // with the minimum message.
                       if(!TextUtils.isEmpty(minVal)&&currentVal<Double.parseDouble(minVal)&&valueListener!=null){
                           validCaseChaught=valueListener.onValidate(CRITICAL_TYPE_MINI,"最小输入值为 "+minVal,InputCheckEditText.this);
                       }
                       if(!TextUtils.isEmpty(maxVal)&&currentVal>Double.parseDouble(maxVal)&&valueListener!=null){
                           validCaseChaught=valueListener.onValidate(CRITICAL_TYPE_MAX,"最大输入值为 "+maxVal,InputCheckEditText.this);
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                       if(valueListener!=null)
                           validCaseChaught=valueListener.onValidate(CRITICAL_TYPE_EXCEPTION,"输入值比较出现异常",InputCheckEditText.this);
                   }
               }
               // The value is committed unless a validation callback returned true to intercept
               // it.
               if(valueListener!=null&&getText()!=null&&!validCaseChaught){
                   valueListener.onValueCommitted(getText().toString().trim());
               }
            }
        }
    };

    /**
     * 判断是否为非负数字
     */
    public boolean isNumeric(String checkStr){
        if(checkStr==null||checkStr.trim().equals("")){
            return false;
        }
        return checkStr.matches("\\d+(?:\\.\\d+)?");//正则表达式
    }


    /**
     * Gives no-op defaults so callers override only the callbacks they need; its onValidate
     * returns false, so the value is always committed.
     */
    public static class ValueListenerAdapter implements ValueListener{
        @Override
        public void onFocusChanged() {
        }

        @Override
        public boolean onValidate(int criticalType, String message, InputCheckEditText parent) {
            return false;
        }

        @Override
        public void onValueCommitted(String value) {
        }

        @Override
        public void onTextEdited(String value) {
        }
    }

    public interface ValueListener{
        void onFocusChanged();
        /**
         * Returning true stops the value from being committed after a failed bound check.
         */
        boolean onValidate(int criticalType, String message,InputCheckEditText parent);
        void onValueCommitted(String value);
        void onTextEdited(String value);
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public String getMinVal() {
        return minVal;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    /**
     * Silences only the text-change callback; focus, validation and commit callbacks still run.
     */
    public void setInterruptChange(boolean interruptChange) {
        this.interruptChange = interruptChange;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
