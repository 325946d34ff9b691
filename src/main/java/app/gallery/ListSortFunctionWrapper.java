package app.gallery;

import androidx.lifecycle.Observer;

import base.Function;

import collections.ListUtils;

import java.util.ArrayList;

import runtime.FunctionBase;
import runtime.Intrinsics;

import shared.ListComparator;

/**
 * Observer that applies the same ListComparator(4) sort to each emitted list; equality and hash
 * follow ListSortFunction.INSTANCE.
 */
public final class ListSortFunctionWrapper implements Observer, FunctionBase {
    @Override
    public final Function getFunctionDelegate() {
        return ListSortFunction.INSTANCE;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNull(arrayList);
        ListUtils.sortWith(arrayList, new ListComparator(4));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
            z = ListSortFunction.INSTANCE.equals(((FunctionBase) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return ListSortFunction.INSTANCE.hashCode();
    }
}
