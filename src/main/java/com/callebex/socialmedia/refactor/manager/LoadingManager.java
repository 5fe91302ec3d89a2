/*
 * Holds a single shared loading flag that callers set with showLoading and hideLoading and observe
 * as a read-only StateFlow that starts at false.
 */
package com.callebex.socialmedia.refactor.manager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class LoadingManager {

    /**
     * Calls do not nest: one hideLoading clears the flag however many showLoading calls came
     * before it, and StateFlow does not re-emit a value equal to the current one.
     */
    private final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(false);

    public final void showLoading() {
        this.loadingState.setValue(true);
    }

    public final void hideLoading() {
        this.loadingState.setValue(false);
    }

    public final StateFlow<Boolean> observeLoading() {
        return this.loadingState;
    }
}
