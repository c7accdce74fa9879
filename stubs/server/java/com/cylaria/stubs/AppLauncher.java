// Runs the app on this machine, with Robolectric as the device and the stand-in servers of stubs/, from its
// launcher activity (see Host), doing the steps given as a person would and printing each screen's texts:
//   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.steps="step;step;..."
// Steps: type:<view id>=<text> | click:<view id, shown text or content description> | code:<phone> | keys:<digits> |
// wait:<ms> | back | launch (the launcher activity again) | finger:touch | finger:cancel | png:<file> (a picture of the window).
// -Dlaunch.type=<type> starts it as a tapped notification does, with that "type" extra (e.g. chat).
package com.cylaria.stubs;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(StandInRunner.class)
@Config(shadows = Fingerprint.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        String type = System.getProperty("launch.type");
        try (Host host = Host.device().launch(type == null ? null : new Intent().putExtra("type", type))) {
            host.print();
            for (String step : System.getProperty("launch.steps", "").split(";")) {
                if (!step.isBlank()) {
                    host.step(step.trim());
                    host.settle(2000);
                    host.print();
                }
            }
        }
    }
}
