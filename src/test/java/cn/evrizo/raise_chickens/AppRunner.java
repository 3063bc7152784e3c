package cn.evrizo.raise_chickens;

import com.tencent.mmkv.ShadowMMKV;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.RecognitionServerStandIn;

/**
 * Runs the app in Robolectric from the launcher to the main screen, printing each activity
 * reached and writing a PNG and the views' text of each screen to target/app-run/. The recognition
 * stand-in answers the identify tools on 127.0.0.1 ("vision.server").
 * Start: mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false
 * (not part of the normal test run: the class name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AppRunner {

    @Test
    public void run() throws Exception {
        File out = new File("target/app-run");
        File[] old = out.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        System.setProperty("vision.server", "http://127.0.0.1:" + new RecognitionServerStandIn().start(0));
        new AppWalk(out).run("cn.evrizo.raise_chickens.web.MyWebViewActivity", 200);
    }
}
