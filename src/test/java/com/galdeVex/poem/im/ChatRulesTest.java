package com.galdevex.poem.im;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.poem.im.ui.ServerChatActivity;
import com.galdevex.poem.study.Ui;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the chat rests on: what was said is kept on the device and comes back as history. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends AppTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** Reopening the chat lists the stored messages from the device in the order said, above the history hint. */
    @Test
    public void sentMessagesComeBackAsHistory() {
        ChatJobsTest.staff("13913300101");
        Session.login(server, "13913300102", "rules33");
        ServerChatActivity chat = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        await(() -> chat.chatUser != null);
        for (String text : new String[]{"第一问", "第二问"}) {
            ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
            Ui.tap(chat.findViewById(R.id.send_btn));
        }
        chat.finish();

        ServerChatActivity again = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        await(() -> ChatJobsTest.contents(again).contains("第一问"));
        assertEquals(List.of("第一问", "第二问", "以上为历史消息"), ChatJobsTest.contents(again));
    }
}
