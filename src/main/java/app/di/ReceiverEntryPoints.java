package app.di;

/**
 * Groups the application injector and related interfaces of one generated component.
 */
public abstract class ReceiverEntryPoints implements
    AppInjector,
    u9.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.g_2.a_2,
    z9.a_2 {}
