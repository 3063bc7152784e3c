/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

public class GlobalConfig {
    public static class Builder {
        public GlobalConfig build() {
            return new GlobalConfig();
        }
    }
}
