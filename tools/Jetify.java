// Rewrites a support-library jar to androidx names with jetifier-processor's default mapping.
// Run by tools/android-prep.sh: java -cp <jetifier-processor and its deps> tools/Jetify.java IN.jar OUT.jar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
