/*
 * A ViewModel owning a SparseObjectArray that is emptied when the ViewModel is cleared.
 */
package app.viewmodel;

import app.collection.SparseObjectArray;
import app.common.ViewModelFactory;

import androidx.lifecycle.ViewModel;

public class ObjectStoreViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
    public final SparseObjectArray store = new SparseObjectArray();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseObjectArray array = this.store;
        int size = array.size;
        Object[] values = array.values;
        // Nulls each used slot so the stored objects can be garbage-collected, then sets size to
        // zero. The backing array keeps its length.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        array.size = 0;
    }
}
