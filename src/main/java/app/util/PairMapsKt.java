package app.util;

import app.core.Pair;

import java.util.Map;

public class PairMapsKt {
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
