/*
 * Checks that a reply without an extension object still parses: the model list is read, and getExt
 * is not null.
 */
package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;

import ad.sdk.core.data.model.response.ModelResponse;

public class BaseResponseTest {
    @Test
    public void replyWithoutExtensionObjectIsStillRead() throws Exception {
        ModelResponse response = new ModelResponse();
        // The JSON has status, msg and a one-element model array, but no ext key.
        response.jsonObjToJavaBean(new JSONObject("{\"status\":1,\"msg\":\"error\",\"model\":[{\"id\":1}]}"));

        assertNotNull(response.getExt());
        assertEquals(1, response.getModel().size());
    }
}
