// Runs the app on this machine, with Robolectric as the device and the stand-in servers of stubs/, from its
// launcher activity (see Host), doing the steps given as a person would and printing each screen's texts:
//   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.steps="step;step;..."
// Steps: type:<view id>=<text> | click:<view id or shown text> | code:<phone> | keys:<digits> | wait:<ms> | back |
// png:<file> (a picture of the window).
package com.cylaria.stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        try (Host host = Host.device().launch(null)) {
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
