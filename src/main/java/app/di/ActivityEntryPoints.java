package app.di;

/**
 * Groups the interfaces of one generated component.
 */
public abstract class ActivityEntryPoints implements
    t9.b_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2,
    z9.a_2 {}
