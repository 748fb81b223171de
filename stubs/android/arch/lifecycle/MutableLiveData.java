/*
 * Stand-in for android.arch.lifecycle.MutableLiveData (lifecycle livedata 1.1), which no registry
 * here serves: a LiveData whose value anyone may set.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
