package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obmeren.app.bean.result.IdCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.error.IdentifyException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OcrRequestParamsTest {

    @Test
    public void idCardFieldsAreReadAndServerErrorsRaised() throws Exception {
        IdCardInfo info = new OcrRequestParams("front").parse("{\"log_id\":7,\"words_result_num\":2,"
                + "\"words_result\":{\"姓名\":{\"words\":\"张三\"},\"公民身份号码\":{\"words\":\"110101199001011234\"}}}");
        assertEquals(2, info.getWordsResultNumber());
        assertEquals("张三", info.getName());
        assertEquals("110101199001011234", info.getIdNumber());
        assertEquals("", info.getAddress());
        try {
            new OcrRequestParams("front").parse("{\"error_code\":110,\"error_msg\":\"Access token invalid\"}");
            fail();
        } catch (IdentifyException e) {
            assertEquals(110, e.getError_code());
        }
    }
}
