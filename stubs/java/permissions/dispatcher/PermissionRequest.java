package permissions.dispatcher;

/**
 * Stand-in for the PermissionsDispatcher library: a pending permission request that the
 * rationale shown to the user goes on with or drops.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
