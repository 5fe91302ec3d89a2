package app.di;

/**
 * Groups the service injectors and related interfaces of one generated component.
 */
public abstract class ServiceEntryPoints implements
    com.callebex.socialmedia.server.fcm.service.FcmServiceInjector,
    dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent {}
