package app.camera.image;

import static org.junit.Assert.assertEquals;

import com.obmeren.app.bean.result.GeneralResultBeanBaidu;

import org.junit.After;
import org.junit.Test;

import app.result.SortedResultParser;
import standin.RecognitionServerStandIn;

public class HttpUtilTest {
    private final RecognitionServerStandIn server = new RecognitionServerStandIn();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("vision.server");
        server.stop();
    }

    @Test
    public void recognitionRequestGoesToTheServerTheSettingNames() throws Exception {
        int port = server.start(0);
        System.setProperty("vision.server", "http://127.0.0.1:" + port);

        String body = HttpUtil.postForm("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general",
                "token", "image=abc");
        GeneralResultBeanBaidu result = new SortedResultParser().parse(body);

        assertEquals("sample object", result.getMaxData().getKeyword());
    }
}
