// Stand-in for android.arch.lifecycle (not served by the registries): holds a value and hands each new
// one to its observers.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;

    /**
     * The owner's state is ignored here; the library skips inactive owners.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new java.util.ArrayList<>(observers.keySet())) {
            observer.onChanged(value);
        }
    }

    public T getValue() {
        return value;
    }
}
