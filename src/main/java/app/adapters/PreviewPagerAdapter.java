/*
 * Feeds a ViewPager2 with one PreviewImageFragment per pictureFacer. Three lists are kept
 * index-aligned: facers holds the items and sets the page count, itemIds holds each facer's
 * hashCode as a Long, and fragments holds the prebuilt pages. updateItems replaces all three lists
 * and then calls notifyDataSetChanged. getItemId and containsItem both use these hash-based ids,
 * so the state adapter can match pages to items across updates.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.casting.PreviewImageFragment;

import collections.CollectionUtils;

import exclusion.FieldExcluder;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import json.DoubleNumberPolicy;
import json.FieldNaming;
import json.FieldNamingRule;
import json.JsonMapper;
import json.LazyNumberPolicy;
import json.NumberPolicy;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PreviewFragment$Companion$getInstance$json$1;

import sqltypes.SqlTypeSupport;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
    public final ArrayList facers;
    public final ArrayList fragments;
    /**
     * Stable ids for FragmentStateAdapter; two facers with equal hashCode get the same id.
     */
    public final ArrayList itemIds;

    public PreviewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        KotlinIntrinsics.checkParameter(fragmentActivity, "fragmentActivity");
        this.facers = new ArrayList();
        this.fragments = new ArrayList();
        // facers is still empty here, so this loop adds nothing and itemIds starts as an empty
        // list.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(this.facers));
        Iterator it2 = this.facers.iterator();
        while (it2.hasNext()) {
            arrayList.add(Long.valueOf(((pictureFacer) it2.next()).hashCode()));
        }
        this.itemIds = arrayList;
    }

    @Override
    public final boolean containsItem(long j) {
        // Boxing to Long makes the lookup compare with Long.equals against values stored from
        // hashCode widened to long, e.g. hash -5 is stored and queried as -5L.
        return this.itemIds.contains(Long.valueOf(j));
    }

    @Override
    public final Fragment createFragment(int i) {
        // Returns the prebuilt fragment, not a new one; the index is valid only while fragments
        // and facers have the same length, which updateItems maintains.
        Object item = this.fragments.get(i);
        KotlinIntrinsics.checkNotNullExpressionValue(item, "get(...)");
        return (Fragment) item;
    }

    @Override
    public final int getItemCount() {
        return this.facers.size();
    }

    @Override
    public final long getItemId(int i) {
        return ((pictureFacer) this.facers.get(i)).hashCode();
    }

    /**
     * Clears and refills the existing lists in place, so an empty argument leaves zero pages.
     */
    public final void updateItems(ArrayList list) {
        KotlinIntrinsics.checkParameter(list, "list");
        this.facers.clear();
        this.facers.addAll(list);
        this.itemIds.clear();
        for (Object facer : list) {
            this.itemIds.add(Long.valueOf(((pictureFacer) facer).hashCode()));
        }
        this.fragments.clear();
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list));
        Iterator it2 = list.iterator();
        while (true) {
            boolean zHasNext = it2.hasNext();
            ArrayList arrayList2 = this.fragments;
            // Fragments are collected in a separate list and appended only after the loop ends,
            // right before the single notifyDataSetChanged.
            if (!zHasNext) {
                arrayList2.addAll(arrayList);
                notifyDataSetChanged();
                return;
            }
            pictureFacer pictureFacer = (pictureFacer) it2.next();
            int counter = PreviewImageFragment.counter;
            KotlinIntrinsics.checkParameter(pictureFacer, "pictureFacer");
            // Each page gets a new fragment whose arguments carry the facer serialised as JSON
            // under the key previewfragmentargs.
            Fragment previewImageFragment = new PreviewImageFragment();
            Bundle bundle = new Bundle();
            // A fresh mapper is assembled on every iteration from default settings: identity field
            // naming, double and lazily parsed number policies, and empty adapter, factory and
            // filter collections.
            FieldExcluder excluder = FieldExcluder.DEFAULT;
            FieldNamingRule namingRule = FieldNaming.IDENTITY;
            HashMap typeAdapters = new HashMap();
            ArrayList factories = new ArrayList();
            ArrayList hierarchyFactories = new ArrayList();
            DoubleNumberPolicy objectToNumber = NumberPolicy.DOUBLE;
            LazyNumberPolicy numberToNumber = NumberPolicy.LAZILY_PARSED_NUMBER;
            LinkedList filters = new LinkedList();
            int size = factories.size();
            // Both factory lists are empty, so the reversed copies add nothing and allFactories
            // stays empty; the capacity leaves 3 slots beyond them.
            int capacity = hierarchyFactories.size() + size + 3;
            ArrayList allFactories = new ArrayList(capacity);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);
            Collections.reverse(reversedHierarchy);
            allFactories.addAll(reversedHierarchy);
            boolean sqlTypesSupported = SqlTypeSupport.SUPPORTED;
            HashMap typeAdaptersCopy = new HashMap(typeAdapters);
            ArrayList factoriesCopy = new ArrayList(factories);
            ArrayList hierarchyCopy = new ArrayList(hierarchyFactories);
            ArrayList filtersCopy = new ArrayList(filters);
            // The type token from PreviewFragment's helper class selects the declared type used to
            // serialise the facer.
            bundle.putString("previewfragmentargs",
                    new JsonMapper(excluder, namingRule, typeAdaptersCopy, true, true, 1, factoriesCopy, hierarchyCopy, allFactories, objectToNumber, numberToNumber, filtersCopy)
                            .toJson(pictureFacer, new PreviewFragment$Companion$getInstance$json$1().getType()));
            previewImageFragment.setArguments(bundle);
            arrayList.add(previewImageFragment);
        }
    }
}
