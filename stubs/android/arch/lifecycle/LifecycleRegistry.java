// Stand-in for android.arch.lifecycle (not served by the registries): keeps the state that the events lead to.
package android.arch.lifecycle;

public class LifecycleRegistry extends Lifecycle {

    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void markState(State state) {
        this.state = state;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            case ON_DESTROY:
                state = State.DESTROYED;
                break;
            // ON_ANY leaves the state unchanged in this stub, whereas the library's registry
            // throws IllegalArgumentException for it.
            default:
                break;
        }
    }
}
