package com.elravan.admin;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper that only delegates to the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        // Creates an empty array and throws it away, so this block has no effect.
        new SparseIntArray(0);
    }

    @Override
    public List collectDependencies() {
        // Capacity 1 matches the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

}
