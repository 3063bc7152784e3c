package process;

import app.ads2.AppLogger;

/** Process facts (isMainProcess) under the name the ads JS bridge uses. */
public class ProcessUtils extends AppLogger {
}
