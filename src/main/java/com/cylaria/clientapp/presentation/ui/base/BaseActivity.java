/*
 * Base AppCompat activity that connects the support fragment back stack and runtime permission
 * results to shared helpers. onCreate registers the activity as its own back stack listener and
 * creates the PermissionActionHelper. Every permission result is then forwarded to that helper,
 * which subclasses can reach through a getter. Fragments are swapped into R.id.content, and each
 * fragment's tag also serves as its back stack entry name, so getTopFragmentTag can read it back.
 * The other methods show an error dialog, hide the soft keyboard and log task and back stack
 * contents for debugging.
 */
package com.cylaria.clientapp.presentation.ui.base;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.domain.permission.PermissionActionHelper;
import com.cylaria.utils.LogHelper;

import java.util.List;

public class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener{

    public static final String TAG = "BaseActivity";

    private PermissionActionHelper permissionActionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per creation; onBackStackChanged here is an empty hook that subclasses
        // override.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // onRequestPermissionsResult calls this helper without a null check, so it must be created
        // here before any result arrives.
        permissionActionHelper = new PermissionActionHelper(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionActionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a new dialog on every call, so repeated errors open separate dialogs.
     */
    public void showError(Integer message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .create();

        alertDialog.show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);

        // Flags 0 requests no extra hide options; the window token is taken from the given view.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackStackChanged() {

    }

    protected void replaceFragment(BaseFragment baseFragment) {
        replaceFragment(baseFragment, true);
    }

    /**
     * The tag both identifies the fragment and names its back stack entry, which getTopFragmentTag
     * relies on. With addToBackStack false, Back does not undo the replacement.
     */
    protected void replaceFragment(BaseFragment baseFragment, boolean addToBackStack) {
        FragmentTransaction fT = getSupportFragmentManager().beginTransaction()
            .replace(R.id.content, baseFragment, baseFragment.getFragmentTag())
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (addToBackStack) {
            fT.addToBackStack(baseFragment.getFragmentTag());
        }
        fT.commit();
    }

    /**
     * Returns the name of the newest back stack entry, or an empty string when the stack is empty.
     * For entries named A then B, the count is 2, so index 1 is read and B is returned.
     */
    protected String getTopFragmentTag() {
        String tag = "";

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            tag = getSupportFragmentManager().getBackStackEntryAt(
                getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        }
        return tag;

    }

    protected void showActivityTaskInfo() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Asks for at most 10 tasks.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(10);

        LogHelper.d(TAG, "showActivityTaskInfo------------------");

        for (ActivityManager.RunningTaskInfo task : taskList) {
            // Only tasks whose root activity lies in this app's package are logged.
            if (task.baseActivity.flattenToShortString().startsWith("com.cylaria.clientapp")) {
                LogHelper.d(TAG, "Count: " + task.numActivities);
                LogHelper.d(TAG, "Root: " + task.baseActivity.flattenToShortString());
                LogHelper.d(TAG, "Top: " + task.topActivity.flattenToShortString());
            }
        }
    }

    protected void showFragmentTaskInfo() {
        LogHelper.d(TAG, "showFragmentTaskInfo------------------");

        FragmentManager fM = getSupportFragmentManager();

        LogHelper.d(TAG, "Count: " + fM.getBackStackEntryCount());

        // Index 0 is the oldest entry, so entries print from bottom to top.
        for (int i = 0; i < fM.getBackStackEntryCount(); i++) {
            LogHelper.d(TAG, i + ": " + fM.getBackStackEntryAt(i).getName());
        }
    }

    public PermissionActionHelper getPermissionActionHelper() {
        return permissionActionHelper;
    }
}
