/*
 * Collects the data-binding mappers of two libraries so their generated bindings can be looked up
 * through this application's mapper.
 */
package zenrevo.tvcast.casttotv.screencast.miracast;

import android.util.SparseIntArray;

import androidx.databinding.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        // The capacity of 2 matches the two mappers added, and they are returned in the order they
        // are added.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.shady.billing.DataBinderMapperImpl());
        return arrayList;
    }
}
