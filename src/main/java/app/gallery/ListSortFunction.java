package app.gallery;

import compare.ComparatorLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton one-argument function: sorts the given ArrayList with ComparatorLambda(4) and returns
 * the unit value instead of the list.
 */
public final class ListSortFunction extends Lambda implements Function1 {
    public static final ListSortFunction INSTANCE = new ListSortFunction(1);

    public ListSortFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNull(arrayList);
        // The sorted result is not returned, so callers rely on the passed list being the one
        // reordered.
        CollectionsKt.sortWith(arrayList, new ComparatorLambda(4));
        return Unit.INSTANCE;
    }
}
