package app.util;

import androidx.lifecycle.d0_2;

import app.core.Pair;

import java.util.Map;

public class PairMapsKt extends d0_2 {
    // Puts each pair's first and second into the map and returns that map.
    public static final Map putAllPairs(Iterable iterable, Map map) {
        // The given map is filled in place and returned; a repeated first keeps only the last
        // pair's second.
        for (Pair pair : (Iterable<Pair>) iterable) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
