package app.di;

/**
 * Groups the interfaces of one generated component.
 */
public abstract class ViewEntryPoints implements
    t9.e_2,
    x9.c_2.b_2,
    z9.a_2 {}
