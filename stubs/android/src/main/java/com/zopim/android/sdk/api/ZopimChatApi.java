// Stand-in for the Zopim chat SDK's chat session API: there is no chat service, so there is no
// session to end.
package com.zopim.android.sdk.api;

import android.content.Context;

public class ZopimChatApi {

    public void endChat() {
    }

    public static class SessionConfig {
        public ZopimChatApi build(Context context) {
            return new ZopimChatApi();
        }
    }
}
