/*
 * Gives a read-only ListIterator over the string list held by an UnmodifiableStringList. It starts
 * at a chosen index and forwards every navigation call to the list's own iterator. The three
 * mutating calls always throw UnsupportedOperationException, so the wrapped list cannot be changed
 * through this iterator.
 */
package cast.ui;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final ListIterator<String> iterator;

    public StringListIterator(UnmodifiableStringList stringList, int index) {
        // An index outside 0..size makes listIterator throw IndexOutOfBoundsException here, at
        // construction.
        this.iterator = stringList.list.listIterator(index);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final Object next() {
        // Elements come back typed as Object because the class implements the raw ListIterator.
        return (String) this.iterator.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
