/* Stand-in for the Tencent GDT ad SDK, which no public registry serves: settings only; no ads. */
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendLossNotification(Map<String, Object> map);
}
