// Stand-in for the collection library's sparse array: only the members this project calls.
package app.collection;

public final class SparseObjectArray {
    public int size;
    public Object[] values = new Object[0];
}
