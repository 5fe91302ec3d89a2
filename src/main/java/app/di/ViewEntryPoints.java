package app.di;

/**
 * Groups the interfaces of one generated component.
 */
public abstract class ViewEntryPoints implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
