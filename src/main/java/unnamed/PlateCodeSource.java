/*
 * Serves a fixed table of 31 region characters as the item list and, for each one, a page of
 * letter codes built on demand in getPage. A page number selects a region by its position in
 * getItems(), which copies regions on every call. findIndex searches within one page, and indexOf
 * searches regions itself. Both compare against value.toString() and return -1 on null or no
 * match. Nothing is cached, so every lookup rebuilds its list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlateCodeSource implements PagedDataSource {

    /**
     * Position in this array is the page number used by getPage and findIndex, so reordering
     * entries changes which letters each page returns.
     */
    public static final String[] regions = new String[]{
            "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑",
            "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫",
            "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵",
            "云", "藏", "陕", "甘", "青", "宁", "新"
    };
    @Override
    public int findIndex(int page, Object value) {
        // Null is rejected first because calling toString() on it would throw.
        if(value == null){
            return -1;
        }
        // The page is rebuilt here, so an out-of-range page throws from getItems().get inside
        // getPage, while -1 is read as page 0.
        List<String> l = getPage(page);
        int size = l.size();
        for (int i = 0; i < size; i++) {
            String s = l.get(i);
            // Matching is by text, so any object whose toString() equals an entry matches, and the
            // first equal entry wins; for page 0 ("京"), "Y" is found at index 12.
            if(s.equals(value.toString())){
                return i;
            }
        }
        return -1;
    }
    @Override
    public int indexOf(Object value) {
        if(value == null){
            return -1;
        }
        // Searches the array directly, without the copy getItems() makes; the index equals the
        // page number for getPage, e.g. "云" is 24.
        int length = regions.length;
        for (int i = 0; i < length; i++) {
            if(regions[i].equals(value.toString())){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int findIndexInRange(int from, int to, Object value) {
        return 0;
    }

    @Override
    public boolean hasMore() {
        return true;
    }
    @NonNull
    @Override
    public List<String> getPage(int page) {
        List<String> l = new ArrayList<>();
        // -1 is taken as the first page ("京"); other negatives, or values of 31 and above, throw
        // IndexOutOfBoundsException from the list lookup.
        if(page == -1){
            page = 0;
        }
        String s = getItems().get(page);
        // Each case fills a contiguous letter run with the char loop, then adjusts it.
        // remove(String) resolves to the remove(Object) overload, deleting by value rather than by
        // index, and add appends after the run.
        switch (s){
            case "云":
                l.add("A-V");
                for(char i = 'A'; i <= 'S';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("B");
                l.remove("I");
                l.remove("O");
                break;
            case "京":
                for(char i = 'A'; i <= 'M';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.add("Y");
                break;
            case "冀":
                for(char i = 'A'; i <= 'H';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.add("J");
                l.add("R");
                l.add("S");
                l.add("T");
                break;
            case "吉":
            case "闽":
                for(char i = 'A'; i <= 'K';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                break;
            case "宁":
            case "琼":
                for(char i = 'A'; i <= 'E';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                break;
            case "川":
                for(char i = 'A'; i <= 'Z';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("G");
                l.remove("I");
                l.remove("O");
                break;
            case "新":
            case "黑":
                for(char i = 'A'; i <= 'R';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                break;
            case "晋":
                for(char i = 'A'; i <= 'M';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("G");
                l.remove("I");
                break;
            case "桂":
                for(char i = 'A'; i <= 'P';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                l.add("R");
                break;
            case "沪":
                for(char i = 'A'; i <= 'D';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.add("R");
                break;
            case "津":
            case "青":
                for(char i = 'A'; i <= 'H';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                break;
            case "浙":
                for(char i = 'A'; i <= 'L';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                break;
            case "渝":
                for(char i = 'A'; i <= 'D';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("D");
                l.remove("E");
                break;
            case "湘":
                for(char i = 'A'; i <= 'N';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                l.add("U");
                break;
            case "甘":
            case "辽":
                for(char i = 'A'; i <= 'P';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                break;
            case "皖":
            case "鄂":
                for(char i = 'A'; i <= 'S';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                break;
            case "粤":
                for(char i = 'A'; i <= 'Z';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                break;
            case "苏":
                for(char i = 'A'; i <= 'N';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                break;
            case "蒙":
            case "赣":
                for(char i = 'A'; i <= 'M';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                break;
            case "藏":
            case "贵":
                for(char i = 'A'; i <= 'J';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                break;
            case "豫":
                for(char i = 'A'; i <= 'U';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                break;
            case "陕":
                for(char i = 'A'; i <= 'K';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.add("V");
                break;
            case "鲁":
                for(char i = 'A'; i <= 'V';i = (char)(i + 1)){
                    l.add(String.valueOf(i));
                }
                l.remove("I");
                l.remove("O");
                l.add("Y");
                break;
            // Yields an empty list. Every current entry of regions has its own case, so this
            // branch runs only if the array gains a character without one.
            default:
                break;
        }
        return l;
    }

    @NonNull
    @Override
    public List<String> getItems() {
        // A fresh copy on each call, so callers may change it without touching regions.
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, regions);
        return list;
    }

    @Override
    public boolean isCountUnknown() {
        return false;
    }

    @NonNull
    @Override
    public List<?> getRange(int from, int to) {
        return new ArrayList<Object>();
    }
}
