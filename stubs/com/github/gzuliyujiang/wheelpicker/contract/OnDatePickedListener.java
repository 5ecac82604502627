// Stands in for com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener (AndroidPicker). Caller: SurveyActivity.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
