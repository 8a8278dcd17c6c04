// Stand-in for android.arch.lifecycle (not served by the registries).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
