package app.di;

/**
 * Groups the service injectors and related interfaces of one generated component.
 */
public abstract class ServiceEntryPoints implements
    com.callebex.socialmedia.server.fcm.service.FcmServiceInjector,
    t9.d_2,
    z9.a_2 {}
