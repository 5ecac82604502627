/*
 * ViewModel holding two independent integer LiveData values that callers read through the getters
 * and change through the setters. The setters use setValue, which LiveData requires to be called
 * on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IntValuesViewModel extends ViewModel {

    public final MutableLiveData<Integer> firstValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondValue = new MutableLiveData<>();

    public MutableLiveData<Integer> getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue.setValue(secondValue);
    }

    public void setFirstValue(int value) {
        firstValue.setValue(value);
    }

    public MutableLiveData<Integer> getFirstValue() {
        return firstValue;
    }
}
