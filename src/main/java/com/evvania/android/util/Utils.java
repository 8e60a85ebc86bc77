/*
 * Intersections of two collections, one for generic lists and one for int arrays.
 */
package com.evvania.android.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    /**
     * Keeps list1's order and its duplicates, e.g. [1, 1, 2] and [1] give [1, 1]; matching uses
     * contains, so each element of list1 scans list2.
     */
    public static <T> List<T> intersection(List<T> list1, List<T> list2) {
        List<T> list = new ArrayList<>();

        for (T t : list1) {
            if (list2.contains(t)) {
                list.add(t);
            }
        }

        return list;
    }

    public static int[] intersection(int [ ] array1, int [] array2) {
        // Both input arrays are sorted in place, so callers see them reordered; sorting lets the
        // loop skip repeats by comparing neighbours and lets binarySearch find values in array2.
        Arrays.sort(array1);
        Arrays.sort(array2);

        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i < array1.length; i++) {

            // Skip duplicates
            if(i == 0 || (i > 0 && array1[i] != array1[i-1])){
                int index = Arrays.binarySearch(array2, array1[i]);
                // binarySearch returns a negative value when the value is absent, so any index of
                // 0 or more is a hit; e.g. {3, 1, 3} and {3, 5} give {3}.
                if(index > -1){
                    list.add(array1[i]);
                }
            }
        }

        int [] intersection = new int[list.size()];
        int i = 0;
        for (Integer item : list) {
            intersection[i++] = item;
        }

        return intersection;
    }
}
