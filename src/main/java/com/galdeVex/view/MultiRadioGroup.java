/*
 * Gives single-choice RadioGroup behaviour to RadioButtons that may sit at any depth inside this
 * LinearLayout. When a child is added, a recursive search finds every RadioButton inside it, gives
 * it an id if it has none and attaches a shared check listener. When a button becomes checked, the
 * previously recorded button is unchecked and the new id is stored and reported to the
 * CheckListener. The suppressing flag is raised around every check change made from code, so the
 * shared listener ignores those echoes instead of recursing.
 */
package com.galdevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的：支持在布局中嵌套 RadioButton 的 RadioGroup
 */

public class MultiRadioGroup extends LinearLayout {
    private CheckListener checkListener;
    /**
     * Id of the selected button, or NO_ID when none is selected.
     */
    private int checkedId=View.NO_ID;
    /**
     * True while this class is changing button states itself; RadioCheckListener returns early
     * while it is set.
     */
    private boolean suppressing=false;
    private HierarchyListener hierarchyListener;
    /**
     * One listener instance is shared by every managed button.
     */
    private CompoundButton.OnCheckedChangeListener internalListener;


    public MultiRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initListeners();
    }

    /**
     * 设置 radio 选中的id 并通知监听
     */
    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
        if(checkListener!=null)
            checkListener.onCheckedChanged(MultiRadioGroup.this,checkedId);
    }

    /**
     * 用于递归查找 child rb
     */
    private List<RadioButton> findRadioButtons(View view){
        List<RadioButton> radioButtons=new ArrayList<>();
        if(view instanceof RadioButton){
            radioButtons.add((RadioButton)view);
        }else if(view instanceof ViewGroup){
            ViewGroup viewGroup=(ViewGroup)view;
            for(int i=0;i<viewGroup.getChildCount();i++){
                radioButtons.addAll(findRadioButtons(viewGroup.getChildAt(i)));
            }
        }
        return radioButtons;
    }

    /**
     * 设置指定 id 的 RadioButton 的选中状态
     */
    private void setButtonChecked(int id, boolean checked) {
        // The lookup covers the whole subtree, so nested buttons are reached; ids that are missing
        // or not RadioButtons are ignored.
        View childView=MultiRadioGroup.this.findViewById(id);
        if(childView instanceof RadioButton){
            ((RadioButton)childView).setChecked(checked);
        }
    }

    /**
     * 在程序中选中指定 id，NO_ID 表示清除选中
     */
    public void check(int id){
        // Reselecting the current id does nothing, but check(NO_ID) always notifies, even when
        // nothing was selected.
        if(id!=NO_ID&&id==checkedId)return;
        // The flag keeps the setChecked(true) below from re-entering RadioCheckListener, so the
        // listener is notified exactly once, by setCheckedId.
        suppressing=true;
        if(checkedId!=NO_ID){
            setButtonChecked(checkedId,false);
        }
        if(id!=NO_ID){
            setButtonChecked(id,true);
        }
        suppressing=false;
        setCheckedId(id);
    }

    public String getButtonText(int checkId){
        View view=findViewById(checkId);
        if(view instanceof RadioButton){
            return ((RadioButton)view).getText().toString();
        }
        // An empty string is returned when the id is not a RadioButton in this group.
        return "";
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        // Runs before super.addView, so buttons already checked when inflated are recorded, and
        // ids are generated here before the hierarchy callback sees them; with several checked
        // buttons in one child, the last one found becomes checkedId.
        List<RadioButton> buttons=findRadioButtons(child);
        if(!buttons.isEmpty()){
            for(RadioButton button:buttons){
                if(button.isChecked()){
                    suppressing=true;
                    if(checkedId!=NO_ID){
                        setButtonChecked(checkedId,false);
                    }
                    suppressing=false;
                    if(button.getId()==View.NO_ID){
                        button.setId(View.generateViewId());
                    }
                    setCheckedId(button.getId());
                }
            }
        }
        super.addView(child, index, layoutParams);
    }

    private void initListeners(){
        internalListener=new RadioCheckListener();
        hierarchyListener=new HierarchyListener();
        // The internal listener is installed through super directly, because the override below
        // only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MultiRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MultiRadioGroup.class.getName());
    }

    /**
     * Same steps as check(), but checkedId is set without calling the CheckListener.
     */
    public void setCheckWithoutNotification(int id){
        if(id!=NO_ID&&id==checkedId)return;
        suppressing=true;
        if(checkedId!=NO_ID){
            setButtonChecked(checkedId,false);
        }
        if(id!=NO_ID){
            setButtonChecked(id,true);
        }
        checkedId=id;
        suppressing=false;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Default children wrap their content in both directions.
        return new MultiLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    }

    public void clearCheck(){
        check(NO_ID);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MultiLayoutParams;
    }

    public int getCheckedRadioButtonId(){
        return checkedId;
    }

    public void setOnCheckedChangeListener(CheckListener checkListener){
        this.checkListener=checkListener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Caller listeners are chained behind the internal one, so buttons keep being wired up
        // when a caller sets its own listener.
        hierarchyListener.setDelegate(listener);
    }

    @Override
    public MultiLayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MultiLayoutParams(getContext(),attributeSet);
    }

    public static class MultiLayoutParams extends LayoutParams {

        public MultiLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        /**
         * 设置初始宽高属性，未指定时为 WRAP_CONTENT
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Missing layout_width or layout_height attributes fall back to WRAP_CONTENT instead
            // of being required.
            if(a.hasValue(widthAttr)){
                this.width=a.getLayoutDimension(widthAttr,"layout_width");
            }else{
                this.width=WRAP_CONTENT;
            }
            if(a.hasValue(heightAttr)){
                this.height=a.getLayoutDimension(heightAttr,"layout_height");
            }else{
                this.height=WRAP_CONTENT;
            }
        }

        public MultiLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private class RadioCheckListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Ignores unchecks and changes this class makes itself. For example, tapping B while A
            // is selected unchecks A under suppression, then stores and reports B.
            if(suppressing||!isChecked)return;
            suppressing=true;
            if(checkedId!=View.NO_ID){
                setButtonChecked(checkedId,false);
            }
            suppressing=false;
            setCheckedId(compoundButton.getId());
        }
    }

    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener{
        private ViewGroup.OnHierarchyChangeListener delegate;
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only children added directly to this group are handled; each RadioButton inside them
            // is wired up.
            if(parent==MultiRadioGroup.this){
                List<RadioButton> radioButtons=findRadioButtons(child);
                if(!radioButtons.isEmpty()){
                   for(RadioButton button:radioButtons){
                       if(button.getId()==View.NO_ID){
                           button.setId(View.generateViewId());
                       }
                       button.setOnCheckedChangeListener(internalListener);
                   }
                }
            }
            if(delegate!=null){
                delegate.onChildViewAdded(parent,child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if(parent==MultiRadioGroup.this){
                List<RadioButton> radioButtons=findRadioButtons(child);
                if(!radioButtons.isEmpty()){
                    for(RadioButton button:radioButtons){
                        // Detaching the shared listener means a removed button no longer changes
                        // this group's selection.
                        button.setOnCheckedChangeListener(null);
                    }
                }
            }
            if(delegate!=null){
                delegate.onChildViewRemoved(parent,child);
            }
        }

        public void setDelegate(ViewGroup.OnHierarchyChangeListener delegate) {
            this.delegate = delegate;
        }
    }

    public interface CheckListener {
        void onCheckedChanged(MultiRadioGroup multiRadioGroup, int checkedId);
    }
}
