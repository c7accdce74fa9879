/*
 * Bundles a runnable with the dangerous permissions it needs, the context used to check them and a
 * runnable to call when any of them is denied. PermissionActionHelper queues these objects and
 * reads them back through the getters.
 */
package com.cylaria.clientapp.domain.permission;

import android.content.Context;

public class PermissonableDelayedAction {

    /**
     * Null or empty means the action needs no permission, so it runs as soon as the helper checks.
     */
    private final String[] dangerousPermissions;
    private Context context;
    private final Runnable runnable;
    private Runnable permissionDeniedRunnable;

    public PermissonableDelayedAction(String[] dangerousPermissions, Context context, Runnable runnable, Runnable permissionDeniedRunnable) {
        this.dangerousPermissions = dangerousPermissions;
        this.context = context;
        this.runnable = runnable;
        this.permissionDeniedRunnable = permissionDeniedRunnable;
    }

    public Context getContext() {
        return context;
    }

    public String[] getDangerousPermissions() {
        return dangerousPermissions;
    }

    public Runnable getPermissionDeniedRunnable() {
        return permissionDeniedRunnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
