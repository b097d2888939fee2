package com.google.ads.mediation.unity;

import java.util.Arrays;

/**
 * Array rank: b(values, n) returns the value that stands at index n once the values are ordered,
 * ascending when built with 1 and descending otherwise. WhistleDetectorThread takes index
 * size - k in ascending order, which is the k-th largest value. The values array is left as is.
 */
public final class b_2 {

    private final boolean ascending;

    public b_2(int order) {
        this.ascending = order == 1;
    }

    public double b(double[] values, int n) {
        double[] sorted = values.clone();
        Arrays.sort(sorted);
        return sorted[ascending ? n : sorted.length - 1 - n];
    }
}
