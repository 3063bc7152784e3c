/*
 * Checks that an AdInfo built without an app still produces a non-null toString.
 */
package ad.config;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class AdInfoTest {
    @Test
    public void adInfoWithoutAppStillPrints() {
        AdInfo info = new AdInfo("title", "code", 1, "text", "10", "coin");

        assertNotNull(info.toString());
    }
}
