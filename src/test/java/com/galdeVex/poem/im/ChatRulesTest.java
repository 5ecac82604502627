/*
 * Checks that chat messages outlive the chat screen: each test opens the service chat through its
 * ARouter path, sends messages with the input field and send button, finishes the screen and opens
 * it again. The reopened screen must list the messages from oldest to newest with the history hint
 * appended last. The second test also triggers load-more by hand, since the first page holds
 * eight, and repeats the check for a conversation kept on the server that staff open by passing
 * the user as "chatUser". Both lean on ChatJobsTest's staff and contents helpers and on AppTest's
 * server and await.
 */
package com.galdevex.poem.im;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.poem.data.bean.ChatUserInfo;
import com.galdevex.poem.im.ui.ServerChatActivity;
import com.galdevex.poem.study.Ui;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the chat rests on: what was said is kept on the device and comes back as history. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends AppTest {

    /**
     * Every screen a test opened is closed here, so the next test's Ui.next and Ui.open do not
     * pick up a leftover chat.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    /** Reopening the chat lists the stored messages from the device in the order said, above the history hint. */
    @Test
    public void sentMessagesComeBackAsHistory() {
        ChatJobsTest.staff("13913300101");
        // The staff account is made first and the user logs in after it, so the chat below is
        // opened by the user.
        Session.login(server, "13913300102", "rules33");
        ServerChatActivity chat = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        // chatUser arrives asynchronously; sending only after it is set keeps both messages in the
        // same conversation.
        await(() -> chat.chatUser != null);
        for (String text : new String[]{"第一问", "第二问"}) {
            ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
            Ui.tap(chat.findViewById(R.id.send_btn));
        }
        // Finishing the first screen means the second one cannot reuse its adapter and has to
        // rebuild the list from stored messages.
        chat.finish();

        ServerChatActivity again = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        await(() -> ChatJobsTest.contents(again).contains("第一问"));
        // Exact equality also pins the order: the two sent texts as sent, then the hint as the
        // last row.
        assertEquals(List.of("第一问", "第二问", "以上为历史消息"), ChatJobsTest.contents(again));
    }

    /** Nine messages, on the device or on the server: the first page holds eight, pulling up brings the oldest one. */
    @Test
    public void pullingUpShowsTheOldestMessage() {
        ChatJobsTest.staff("13913300111");
        Session.login(server, "13913300112", "rules33");
        ServerChatActivity chat = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        await(() -> chat.chatUser != null);
        List<String> said = new ArrayList<>();
        // Nine messages are one more than the first page, so exactly one message, the oldest, is
        // left for load-more.
        for (int i = 1; i <= 9; i++) {
            said.add("问" + i);
            ((EditText) chat.findViewById(R.id.chat_message_input)).setText("问" + i);
            Ui.tap(chat.findViewById(R.id.send_btn));
        }
        chat.finish();
        ServerChatActivity again = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity"));
        await(() -> ChatJobsTest.contents(again).contains("问9"));
        // The listener is invoked directly with the refresh layout, which stands in for the user's
        // pull-up gesture.
        again.refreshListener.onLoadMore(again.binding.refreshLayout); // as pulling up does
        await(() -> ChatJobsTest.contents(again).contains("问1"));
        List<String> shown = new ArrayList<>(said);
        shown.add("以上为历史消息");
        assertEquals(shown, ChatJobsTest.contents(again));

        // staff read another user's conversation, kept on the server
        String user = Session.login(server, "13913300113", "rules33");
        // Calling staff again logs the staff account back in, so the conversation below is read
        // from the staff side.
        String staff = ChatJobsTest.staff("13913300111");
        for (int i = 1; i <= 9; i++) {
            // The gid and the create_time seconds both follow i, so 问1 is stamped :01 and 问9 :09,
            // which gives the server history a defined order.
            server.chatMessage("{\"type\":3,\"action\":4,\"gid\":\"g" + i + "\",\"uid\":\"" + user + "\",\"s_uid\":\"" + staff
                    + "\",\"from_uid\":\"" + user + "\",\"msg_type\":1,\"content\":\"问" + i + "\",\"create_time\":\"2024-05-01 10:00:0" + i + "\"}");
        }
        // A bean holding only the uid is enough to name the conversation, and passing it as
        // "chatUser" opens that user's conversation.
        ChatUserInfo.DataBean asker = new ChatUserInfo.DataBean();
        asker.setUid(user);
        ServerChatActivity history = Ui.open(ARouter.getInstance().build("/chat/ServerChatActivity").withSerializable("chatUser", asker));
        await(() -> ChatJobsTest.contents(history).contains("问9"));
        history.refreshListener.onLoadMore(history.binding.refreshLayout);
        await(() -> ChatJobsTest.contents(history).contains("问1"));
        // The server-kept history must come back identical to the device-kept one, with the same
        // order and the same trailing hint.
        assertEquals(shown, ChatJobsTest.contents(history));
    }
}
