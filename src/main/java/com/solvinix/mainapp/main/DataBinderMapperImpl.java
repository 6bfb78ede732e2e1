/*
 * Data binding mapper for this package that maps no layouts of its own: its layout and view-type
 * tables are empty, and collectDependencies() passes lookups on to the base adapters mapper and
 * the bindPhone mapper. getLayoutId() and convertBrIdToString() read the static tables. Both
 * getDataBinder() overloads either return null or throw.
 */
package com.solvinix.mainapp.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and never filled in this class, so get() returns its default 0 for every id.
     */
    private static final SparseIntArray viewTypeCounts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.solvinix.mainapp.bindPhone.DataBinderMapperImpl());
        return arrayList;
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i10) {
        // Returns null when no layouts are counted for the id or when the view already has a tag.
        // Otherwise it throws, because an untagged root view cannot be bound.
        if (viewTypeCounts.get(i10) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Null names and names missing from the map both return 0.
        if (str == null || (num = LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    private static class BrIdMap {
        static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            // The only entry: BR id 0 maps to "_all".
            brIds.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int i10) {
        // Any id other than 0 returns null from SparseArray.get.
        return BrIdMap.brIds.get(i10);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i10) {
        // A null or empty array returns null before the first element is read. Otherwise the same
        // count and tag rule applies as for a single view.
        if (viewArr == null || viewArr.length == 0 || viewTypeCounts.get(i10) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
