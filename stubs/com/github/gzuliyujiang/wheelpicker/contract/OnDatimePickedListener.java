// Stands in for com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener (AndroidPicker). Caller: SurveyActivity.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
