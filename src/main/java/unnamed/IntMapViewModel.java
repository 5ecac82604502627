/*
 * Keeps an Integer-to-Integer map in LiveData, created lazily by getMap, and merges new entries
 * into it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class IntMapViewModel extends ViewModel {

    public final MutableLiveData<HashMap<Integer, Integer>> mapLiveData = new MutableLiveData<>();

    public void mergeMap(HashMap<Integer, Integer> map) {
        HashMap<Integer, Integer> existMap = getMap();
        // putAll changes the stored map in place, so an incoming value wins on a duplicate key;
        // setValue then republishes that same instance to observers.
        existMap.putAll(map);
        mapLiveData.setValue(existMap);
    }

    public HashMap<Integer, Integer> getMap() {
        if (null == mapLiveData.getValue()) {
            mapLiveData.setValue(new HashMap<>());
        }
        return mapLiveData.getValue();
    }

    public MutableLiveData<HashMap<Integer, Integer>> getMapLiveData() {
        return mapLiveData;
    }
}
