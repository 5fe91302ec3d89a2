package app.request;

import android.util.Log;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker {
    private static final String TAG = "RequestTracker";

    // Tracked requests are held weakly, so requests no longer referenced elsewhere drop out of the set.
    private final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /**
     * Strong references: a request held here stays reachable, and so stays in the weakly held set,
     * until it is resumed, removed or cleared.
     */
    private final Set<Request> pendingRequests = new HashSet<>();
    private boolean paused;

    /**
     * Stops tracking the given request and clears it. Returns {@code true} if the request was removed or
     * is {@code null}, and {@code false} if the request was not found.
     *
     * @param request The request to remove.
     */
    public boolean removeRequest(Request request) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /**
     * Clears all tracked requests and stops tracking them.
     */
    public void clearRequests() {
        // Iterate a snapshot because removeRequest removes from the same set, which would break
        // iteration over the live set.
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Pauses tracking: clears requests that are running or for which {@code isComplete()} holds and keeps them pending.
     */
    public void pauseRequests() {
        paused = true;
        for (Request request : Util.getSnapshot(requests)) {
            // Requests not matching the condition stay tracked and are left as they are.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Pauses all running requests and keeps them pending.
     */
    public void pauseAllRequests() {
        paused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Clears and restarts requests for which neither {@code isComplete()} nor {@code isCleared()} holds; while paused they are
     * kept pending instead of being started.
     */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!paused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Restarts tracked requests that are not running and for which {@code isComplete()} does not hold.
     */
    public void resumeRequests() {
        paused = false;
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        // Every pending request also went into the tracked set, so the loop above already covered
        // them. Clearing only drops the strong references.
        pendingRequests.clear();
    }

    /**
     * Starts tracking the given request and starts it, or clears it and keeps it pending while paused.
     */
    public void runRequest(Request request) {
        // Tracked even while paused, so a later resumeRequests finds it in this set.
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
