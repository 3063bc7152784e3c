package app.identify;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import standin.RecognitionServerStandIn;

/** The recognition stand-in for a test: start() points the "vision.server" setting at it; after the test the setting goes and it stops. */
public class VisionServer extends ExternalResource {
    private final RecognitionServerStandIn server = new RecognitionServerStandIn();

    public void start() throws IOException {
        System.setProperty("vision.server", "http://127.0.0.1:" + server.start(0));
    }

    @Override
    protected void after() {
        System.clearProperty("vision.server");
        try {
            server.stop();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
