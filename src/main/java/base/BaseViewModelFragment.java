/*
 * Supplies a fragment with a Hilt component and a context wrapped around it, and injects
 * dependencies when the fragment attaches. Either onAttach first builds the context wrapper from
 * the host context, then calls inject. inject fetches the component through getComponentManager
 * and runs the injector on the first call only. getContext and onGetLayoutInflater hand out
 * wrapped contexts. The component manager is created lazily, shared across threads and guarded by
 * componentLock.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.callebex.socialmedia.refactor.ui.BaseFragmentRefactored;
import com.callebex.socialmedia.refactor.ui.error.noaccounts.NoAccountsFragment;
import com.callebex.socialmedia.refactor.ui.error.noaccounts.NoAccountsFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NoAccountsFragment: gives it the fragment component context and injects it once
 * through NoAccountsFragmentInjector.
 */
public abstract class BaseViewModelFragment extends BaseFragmentRefactored
        implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * volatile, so the double-checked read in getComponentManager sees a fully built manager from
   * any thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject. Both onAttach overloads call it, and a fragment may attach more than once, but
   * injection runs only on the first call.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once. Later attaches keep the first wrapper, and onAttach(Activity)
   * checks that it belongs to the same activity.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NoAccountsFragmentInjector) generatedComponent()).inject((NoAccountsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix flag is disabled. In that case it goes on to
    // return the wrapper, built on first use.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to a different activity fails here, since the wrapper and the injected objects
    // were set up for the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the fragment get a context wrapped with this fragment, so they can resolve
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
