/*
 * Mutates each emitted ArrayList in place, so every holder of that list sees the new order. A null
 * value fails the not-null check before any sorting.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import compare.ComparatorLambda;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that applies the same ComparatorLambda(4) sort to each emitted list; equality and hash
 * follow ListSortFunction.INSTANCE.
 */
public final class ListSortFunctionWrapper implements Observer, FunctionAdapter {
    @Override
    public final Function getFunctionDelegate() {
        return ListSortFunction.INSTANCE;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNull(arrayList);
        CollectionsKt.sortWith(arrayList, new ComparatorLambda(4));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // ListSortFunction does not override equals, so a match requires the other observer's
            // delegate to be that same singleton. Any two ListSortFunctionWrapper objects
            // therefore compare equal.
            areEqual = ListSortFunction.INSTANCE.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return ListSortFunction.INSTANCE.hashCode();
    }
}
