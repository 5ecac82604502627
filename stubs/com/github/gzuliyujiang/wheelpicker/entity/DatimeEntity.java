// Stands in for com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity (AndroidPicker). Caller: SurveyActivity.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A day and a time of day. */
public class DatimeEntity {
    private DateEntity date = DateEntity.today();
    private TimeEntity time = TimeEntity.now();

    public static DatimeEntity now() {
        return new DatimeEntity();
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }
}
