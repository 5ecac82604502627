package com.galdevex.poem.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.poem.data.bean.CustomInfo;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.im.ui.ServerChatActivity;
import com.galdevex.poem.im.ui.ServerMsgListActivity;
import com.galdevex.poem.verify.ui.PeopleActivity;
import com.galdevex.poem.study.Ui;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.AlertDialog2;

/**
 * The customer-service chat, reached from the app's feedback shortcut. Text messages travel over the chat
 * socket that LiBaiService opens; its address is a hidden string with no table, so here a sent message is followed
 * up to its hand-over on the event bus, and an image up to the server's chat upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTest {
    private final List<ServerChatInfo> handedOver = new ArrayList<>();

    @Subscribe
    public void onChat(ServerChatInfo message) {
        handedOver.add(message);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        Ui.closeAll();
    }

    /** a user's text is stored, shown and handed to the chat socket; a picture reaches the server. */
    @Test
    public void userChatsWithService() throws IOException {
        staff("13903300001");
        String me = Session.login(server, "13903300002", "secret33");
        EventBus.getDefault().register(this);
        ServerChatActivity chat = service();
        await(() -> chat.chatUser != null);
        assertEquals(chat.chatUser.getNickName(), ((TextView) chat.findViewById(R.id.tv_page_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("请问怎样开通会员？");
        Ui.tap(chat.findViewById(R.id.send_btn));
        List<ServerChatInfo> stored = LitePal.where("uid=? and s_uid=?", me, chat.chatUser.getUid()).find(ServerChatInfo.class);
        assertEquals("请问怎样开通会员？", stored.get(0).getContent());
        assertTrue(contents(chat).contains("请问怎样开通会员？"));
        assertTrue(handedOver.stream().anyMatch(m -> "请问怎样开通会员？".equals(m.getContent()) && m.getType() == 3));

        File picture = new File(chat.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.uploadFile(picture.getAbsolutePath());
        await(() -> chat.chatAdapter.getItems().stream().anyMatch(m -> m.getMsg_type() == 2));
        ServerChatInfo image = LitePal.where("msg_type=2 and uid=?", me).find(ServerChatInfo.class).get(0);
        assertEquals(picture.length(), new URL(image.getUrl()).openConnection().getContentLengthLong());
    }

    /** service staff see a user's conversation, open its history and answer; the answer is stored and listed; a deleted session stays deleted. */
    @Test
    public void staffAnswersAConversation() {
        String user = Session.login(server, "13903400001", "secret34");
        String staff = staff("13903400002");
        server.chatMessage("{\"type\":3,\"action\":4,\"gid\":\"g34\",\"uid\":\"" + user + "\",\"s_uid\":\"" + staff + "\",\"from_uid\":\""
                + user + "\",\"from_name\":\"诗友0001\",\"msg_type\":1,\"content\":\"作品为何还没审核？\",\"create_time\":\"2024-05-01 10:00:00\"}");

        ServerMsgListActivity inbox = service();
        View rows = inbox.findViewById(R.id.recyclerView);
        await(() -> Ui.texts(rows).contains("作品为何还没审核？"));
        Ui.tap(Ui.item(rows, "作品为何还没审核？"));
        ServerChatActivity chat = Ui.next(inbox);
        await(() -> contents(chat).contains("作品为何还没审核？"));

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("已催审，请稍候");
        Ui.tap(chat.findViewById(R.id.send_btn));
        assertTrue(contents(chat).contains("已催审，请稍候"));
        ServerChatInfo answer = LitePal.where("uid=? and s_uid=?", user, staff).find(ServerChatInfo.class).get(0);
        assertEquals("已催审，请稍候", answer.getContent());
        assertEquals("已催审，请稍候", LitePal.where("uid=? and owner=?", user, staff).find(CustomInfo.class).get(0).getLast_msg());
        Ui.idle(200);
        assertTrue(Ui.texts(rows).contains("已催审，请稍候"));

        // a session deleted by long press leaves the list and the device, so the next reload from the device leaves it out
        Ui.item(rows, "已催审，请稍候").performLongClick();
        Ui.idle(100);
        Ui.tap(((AlertDialog2) Ui.fragment(inbox, "ServerMsgListActivity")).binding.btSure);
        assertFalse(Ui.texts(rows).contains("已催审，请稍候"));
        assertEquals(0, LitePal.where("uid=? and owner=?", user, staff).count(CustomInfo.class));
    }

    /** the inbox's "+" lists people for staff to find; the one picked opens a chat with them. */
    @Test
    public void staffPicksSomeoneToWrite() {
        Session.login(server, "13903400011", "secret34");
        staff("13903400012");
        ServerMsgListActivity inbox = service();
        Ui.tap(inbox.findViewById(R.id.iv_page_menu));
        PeopleActivity people = Ui.next(inbox);
        View rows = people.findViewById(R.id.recyclerView);
        await(() -> people.adapter.getItemCount() > 1); // the unfiltered page
        ((EditText) people.findViewById(R.id.et_key)).setText("无此人9999");
        Ui.tap(people.findViewById(R.id.tv_search));
        await(() -> people.adapter.getItemCount() == 0); // a key that finds no one leaves no rows
        ((EditText) people.findViewById(R.id.et_key)).setText("13903400011");
        Ui.tap(people.findViewById(R.id.tv_search));
        await(() -> Ui.texts(rows).contains("诗友0011"));
        assertEquals(1, people.adapter.getItemCount()); // only the match
        Ui.tap(Ui.item(rows, "诗友0011"));
        assertTrue(people.isFinishing());
        inbox.onActivityResult(15, Activity.RESULT_OK, shadowOf(people).getResultIntent()); // as the system hands the pick back
        ServerChatActivity chat = Ui.next(inbox);
        assertEquals("诗友0011", chat.chatUser.getNickName());
    }

    /** The customer service as the app reaches it: the launcher shortcut 反馈 (sc_fd) that MainActivity publishes, opened
     *  in the running app, then the feedback screen's service button (staff get their inbox, users the chat). */
    static <T extends Activity> T service() {
        bindAudioServiceAsDevice();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        Ui.start(main);
        main.newIntent(main.get().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(s -> s.getId().equals("sc_fd")).findFirst().get().getIntent());
        Activity feedback = Ui.next(null);
        await(() -> MMKV.mmkvWithID("init_tb").decodeBool("app_c_server", false)); // the server's settings, as MainActivity keeps them
        Ui.tap(feedback.findViewById(R.id.iv_page_menu));
        return Ui.next(feedback);
    }

    /** Registers a user, makes it service staff (the test's own call) and logs it in; returns its id. */
    static String staff(String phone) {
        Session.login(server, phone, "staff");
        server.setRole(phone, "service");
        return Session.login(server, phone, "staff");
    }

    static List<String> contents(ServerChatActivity chat) {
        List<String> out = new ArrayList<>();
        for (ServerChatInfo m : chat.chatAdapter.getItems()) out.add(m.getContent());
        return out;
    }
}
