// Stand-in for the Zopim chat screen: the chat service can't be had, so it only shows who the chat
// would be for (the visitor info set through ZopimChat).
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Chat with support");
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        if (visitor != null) {
            if (visitor.getName() != null) text.append('\n').append(visitor.getName());
            if (visitor.getEmail() != null) text.append('\n').append(visitor.getEmail());
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(this);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        view.setTextSize(18);
        view.setText(text);
        setContentView(view);
    }
}
