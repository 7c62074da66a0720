/* Stand-in for Play Billing (not served by Maven Central): the library's immutable list, only the members the billing code calls. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu<E> extends AbstractList<E> {
    private final List<E> items;

    public zzu(Collection<? extends E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** The empty list. */
    public static <E> zzu<E> zzl() {
        return new zzu<>(Collections.<E>emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
