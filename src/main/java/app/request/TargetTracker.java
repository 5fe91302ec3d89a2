package app.request;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking Targets so that lifecycle calls can be forwarded to all Targets.
 */
public final class TargetTracker implements LifecycleListener {
    /**
     * Weak keys: a target no longer referenced elsewhere drops out and gets no further lifecycle
     * calls.
     */
    private final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    @Override
    public void onStart() {
        // Snapshot, so a target's callback can add or remove targets without modifying the set
        // being iterated.
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    /**
     * Clears all current Targets.
     */
    public void clearTargets() {
        targets.clear();
    }

    /**
     * Returns a snapshot list of all tracked targets.
     */
    public List<Target<?>> getTargets() {
        return Util.getSnapshot(targets);
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    /**
     * Adds the given Target to the list of Targets to forward lifecycle events to.
     */
    public void addTarget(Target<?> target) {
        targets.add(target);
    }

    /**
     * Removes the given target from the list of Targets to forward lifecycle events to.
     */
    public void removeTarget(Target<?> target) {
        targets.remove(target);
    }
}
