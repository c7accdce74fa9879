/*
 * Queues actions that need dangerous runtime permissions and runs them once those permissions are
 * held. A caller adds actions, then calls checkAndRequestPermissions: if every queued action
 * already has its permissions, all run at once; otherwise one system request is made for the
 * missing ones and the whole queue waits. The activity must pass its permission result to
 * onRequestPermissionsResult, which checks the stored request code and then runs each action or
 * its denied callback.
 */
package com.cylaria.clientapp.domain.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cylaria.clientapp.presentation.ui.base.BaseActivity;

import java.util.ArrayList;

public class PermissionActionHelper {

    /**
     * Pending actions in the order added; contains compares by identity, since the action class
     * defines no equals.
     */
    private ArrayList<PermissonableDelayedAction> actions = new ArrayList<>();
    private BaseActivity activity;
    /**
     * Code of the latest request. It stays -1 until the first request, and generated codes run
     * from 0 to 254, so no result can match before a request is made.
     */
    private int lastRequestCode = -1;

    public PermissionActionHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void addAction(PermissonableDelayedAction action) {
        if (action == null) return;
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // A different code means the result belongs to some other request, so returning false lets
        // the caller handle it.
        if (requestCode != lastRequestCode) {
            return false;
        }

        // The queue is emptied before the actions run, so actions added by a runnable wait for
        // the next call.
        ArrayList<PermissonableDelayedAction> pendingActions = new ArrayList<>(actions);
        actions.clear();
        actionLoop:
        for (PermissonableDelayedAction action : pendingActions) {
            String[] dangerousPermissions = action.getDangerousPermissions();
            Context context = action.getContext();
            if (dangerousPermissions != null && dangerousPermissions.length > 0) {
                for (String dangerousPermission : dangerousPermissions) {
                    // The passed grantResults are not read. Each permission is checked again here,
                    // and the first missing one sends the action to its denied callback.
                    int grantResult = ContextCompat.checkSelfPermission(context, dangerousPermission);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        action.getPermissionDeniedRunnable().run();
                        continue actionLoop;
                    }
                }
            }
            action.getRunnable().run();
        }
        return true;
    }

    public void checkAndRequestPermissions() {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        ArrayList<PermissonableDelayedAction> allowedActions = new ArrayList<>();

        actionLoop:
        for (PermissonableDelayedAction action : actions) {
            String[] dangerousPermissions = action.getDangerousPermissions();
            Context context = action.getContext();
            if (dangerousPermissions != null && dangerousPermissions.length > 0) {
                boolean granted = true;
                for (String permission : dangerousPermissions) {
                    int grantResult = ContextCompat.checkSelfPermission(context, permission);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        if (!deniedPermissions.contains(permission)) {
                            deniedPermissions.add(permission);
                        }
                    }
                }
                if (!granted) {//Permission denied
                    continue actionLoop;
                }
            }
            allowedActions.add(action);
        }

        // Equal sizes mean no action lacked a permission. With an empty queue both sizes are zero,
        // so nothing runs and nothing is requested.
        if (allowedActions.size() == actions.size()) {
            actions.clear();
            for (PermissonableDelayedAction allowedAction : allowedActions) {
                allowedAction.getRunnable().run();
            }
        } else {
            // Each denied permission is listed once even when several actions need it. Actions
            // that already had their permissions stay queued and run when the result arrives.
            lastRequestCode = (int) (Math.random() * 255.0);
            String[] deniedPermissionsArr = new String[deniedPermissions.size()];
            deniedPermissions.toArray(deniedPermissionsArr);
            ActivityCompat.requestPermissions(this.activity, deniedPermissionsArr, lastRequestCode);
        }
    }
}
