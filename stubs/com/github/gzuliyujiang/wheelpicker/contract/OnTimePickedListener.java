// Stands in for com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener (AndroidPicker). Caller: SurveyActivity.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
