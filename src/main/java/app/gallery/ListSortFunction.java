package app.gallery;

import base.UnitValue;

import collections.ListUtils;

import functional.UnaryFunction;

import java.util.ArrayList;

import runtime.Intrinsics;
import runtime.Lambda;

import shared.ListComparator;

/**
 * Singleton one-argument function: sorts the given ArrayList with ListComparator(4) and returns
 * the unit value instead of the list.
 */
public final class ListSortFunction extends Lambda implements UnaryFunction {
    public static final ListSortFunction INSTANCE = new ListSortFunction(1);

    public ListSortFunction(int arity) {
        super(arity);
    }

    @Override // functional.UnaryFunction
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNull(arrayList);
        // The sorted result is not returned, so callers rely on the passed list being the one
        // reordered.
        ListUtils.sortWith(arrayList, new ListComparator(4));
        return UnitValue.INSTANCE;
    }
}
