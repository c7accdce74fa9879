/*
 * Runs the chat jobs end to end. Each test logs a new user in with PIN 1234, opens the chat from
 * the navigation drawer and drives the screen through Host, while the chat server records what
 * arrives and can speak as the operator. Results are checked in three places: the server's
 * messages, the on-screen texts, and the status stored in the app's own database, read through
 * storedStatus. freshDaos runs before every test, so the chat models do not reuse a DAO bound to
 * an earlier test's database.
 */
package com.cylaria.clientapp.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.model.Message;
import com.cylaria.clientapp.FreshDaos;
import com.cylaria.clientapp.data.db.DatabaseManagerImpl;
import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatChannel;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.clientapp.data.model.ChatUser;
import com.cylaria.clientapp.data.model.Patient;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment;
import com.cylaria.stubs.Device;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;
import com.cylaria.stubs.api.ApiServer;
import com.cylaria.stubs.chat.ChatLogic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The chat jobs from the start (new user's log-in) against the stand-in chat servers. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    private static final String PHONE = "79161234567";

    @Before
    public void freshDaos() throws Exception {
        // FreshDaos sets each listed model's static dao field to null.
        FreshDaos.forget(ChatMessage.class, ChatAttachment.class, ChatChannel.class, ChatUser.class, Patient.class);
    }

    private static void openChat(Host host) throws Exception {
        ((DrawerLayout) host.find("full_content")).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, so the Chat item can be clicked at once, and the
        // wait gives the chat screen 3 s to load.
        host.steps("click:Чат", "wait:3000");
    }

    /**
     * Returns the first ChatFragment among the activity's fragments and throws when there is none.
     */
    private static ChatFragment chatFragment(Host host) {
        for (Fragment f : ((AppCompatActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) return (ChatFragment) f;
        }
        throw new IllegalStateException("no chat screen");
    }

    private static List<ChatLogic.Message> byUser(Host host, ApiServer.ChatUser user) {
        // The server's messages in the user's channel that the user wrote, which are the ones the
        // app sent, kept in the order the server lists them.
        return host.servers.chat.chat.messages(user.channelId()).stream()
                .filter(m -> m.authorUserId.equals(user.userId())).collect(Collectors.toList());
    }

    private static Message.MessageStatus storedStatus(String id) {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the app's database by its file name and looks the message up by id, blocking until
        // the lookup ends; the result is null when no message has that id.
        Message stored = new ChatMessageRepository(new DatabaseManagerImpl(app, "cylaria.db"), new ChatMapper())
                .findByKey(id).blockingGet();
        return stored == null ? null : stored.getStatus();
    }

    @Test
    public void chatScreenListsChannelMessagesAndClearsTheBadge() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            host.servers.chat.operatorSays(user.channelId(), "Здравствуйте!");
            host.servers.chat.operatorSays(user.channelId(), "Как самочувствие?");
            // The server now holds two unread operator messages for the user, so the badge should
            // read 2 after the return.
            host.leaveAndReturn(); // the app asks for its counters as it comes back
            ((DrawerLayout) host.find("full_content")).openDrawer(GravityCompat.START, false);
            host.settle(500);
            TextView badge = (TextView) ((com.google.android.material.navigation.NavigationView) host.find("nav_view"))
                    .getMenu().findItem(com.cylaria.clientapp.R.id.navigation_chat).getActionView();
            assertEquals("2", badge.getText().toString());

            host.steps("click:Чат", "wait:3000");

            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.contains("Здравствуйте!") && texts.contains("Как самочувствие?"));
            // The later message comes first in the screen's text order.
            assertTrue(texts.indexOf("Как самочувствие?") < texts.indexOf("Здравствуйте!"));
            // Opening the chat clears the badge to an empty text, not to 0.
            assertEquals("", badge.getText().toString());
            RecyclerView.Adapter<?> rows = ((RecyclerView) host.find("messageList")).getAdapter();
            int[] told = {rows.getItemCount()}; // the rows the list was told of
            // told follows every notification from the starting count. If the reload announced
            // inserts without removing the old rows, 2 rows plus 2 inserted would give told 4
            // while the adapter holds 2.
            rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() { told[0] = rows.getItemCount(); }
                @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
                @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
            });
            host.leaveAndReturn(); // read: the server counts them no more; the chat loads its messages again
            assertEquals("", badge.getText().toString());
            // Equality means every change to the adapter's rows was announced to the list with
            // matching notifications.
            assertEquals(rows.getItemCount(), told[0]);
        }
    }

    @Test
    public void operatorMessagesShowLiveAfterTheLinkReconnectsAndAreMarkedRead() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            openChat(host);
            host.servers.chat.dropConnections(); // the link drops on a steady network; the client reconnects itself
            // The operator writes only after this 3 s settle, so the messages can reach the screen
            // only over the new link.
            host.settle(3000);
            String first = host.servers.chat.operatorSays(user.channelId(), "Анализы готовы");
            String second = host.servers.chat.operatorSays(user.channelId(), "Зайдите в пятницу");
            host.settle(3000);

            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.contains("Анализы готовы") && texts.contains("Зайдите в пятницу"));
            // Every message in the channel, these two included, must be marked read on the server
            // once shown.
            for (ChatLogic.Message m : host.servers.chat.chat.messages(user.channelId())) {
                assertTrue(m.text, m.isRead());
            }
            // The app also stores both as READED under the ids the server gave them.
            assertEquals(Message.MessageStatus.READED, storedStatus(first));
            assertEquals(Message.MessageStatus.READED, storedStatus(second));
        }
    }

    @Test
    public void sentTextsGetServerIdsAndTicksAndAnEmptyOneIsRefused() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            openChat(host);
            // An empty send is refused with a toast, and nothing reaches the server, as the count
            // of two below confirms.
            host.steps("click:inputSend");
            assertEquals("Напишите текст или прикрепите файл", ShadowToast.getTextOfLatestToast());
            host.steps("type:inputText=Добрый день", "click:inputSend", "type:inputText=Когда приём?", "click:inputSend", "wait:3000");

            List<ChatLogic.Message> sent = byUser(host, user);
            assertEquals(2, sent.size());
            // The server keeps the texts in send order.
            assertEquals("Добрый день", sent.get(0).text);
            assertEquals("Когда приём?", sent.get(1).text);
            assertTrue(host.texts().containsAll(List.of("Добрый день", "Когда приём?")));
            // stored under the server's ids, read by the operator (double tick)
            for (ChatLogic.Message m : sent) {
                assertEquals(Message.MessageStatus.READED, storedStatus(m.id));
            }
        }
    }

    @Test
    public void attachmentIsUploadedThenSentAndAReceivedImageGetsItsPreview() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            openChat(host);
            Application app = RuntimeEnvironment.getApplication();
            File picked = new File(app.getFilesDir(), "report.pdf");
            // These bytes must reach the server unchanged as the attachment.
            byte[] pdf = "%PDF-1.4 report".getBytes();
            Files.write(picked.toPath(), pdf);
            // the picker's part: the chosen file handed to the screen
            ((ChatContract.Presenter) ((com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment) chatFragment(host)).getPresenter()).showAttachment(
                    new ChatContract.AttachmentPojo("local-1", picked.getName(), picked.getPath(), pdf.length, false));
            // Sending uploads the file and then sends the message that carries it, so the server's
            // message names report.pdf.
            host.steps("click:inputSend", "wait:3000");

            List<ChatLogic.Message> sent = byUser(host, user);
            assertEquals(1, sent.size());
            assertEquals("report.pdf", sent.get(0).attachments.get(0).filename);
            assertArrayEquals(pdf, sent.get(0).attachments.get(0).bytes);

            byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
            // The operator sends a text with an image attachment into the user's channel.
            host.servers.chat.chat.operatorSends(user.channelId(), "Снимок", "scan.png", "image/png", png);
            host.settle(3000);
            assertTrue(host.texts().contains("Снимок"));
            // The received image is written under its own file name to the Downloads folder of the
            // app's external files, with the same bytes.
            File preview = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "scan.png");
            assertArrayEquals(png, Files.readAllBytes(preview.toPath()));
        }
    }

    @Test
    public void picturesSentTogetherOpenAsAnAlbumAndOneOpensInAViewerAndSelectedMessagesAreShared() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            openChat(host);
            Application app = RuntimeEnvironment.getApplication();
            for (String name : new String[]{"left.png", "right.png"}) {
                File picture = new File(app.getFilesDir(), name);
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    // Each picture is a valid 8×8 PNG image, not just a file named like one.
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                ((ChatContract.Presenter) ((com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment) chatFragment(host)).getPresenter()).showAttachment(
                        new ChatContract.AttachmentPojo(name, name, picture.getPath(), (int) picture.length(), false));
            }
            host.steps("type:inputText=Два снимка", "click:inputSend", "wait:3000");
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            // Polls up to 40 times at 250 ms, so at most 10 s, until the server has the message
            // and the local copy is READED. Without this, the album and share steps below could
            // run on a message still being sent.
            for (int i = 0; i < 40 && (byUser(host, user).isEmpty() || storedStatus(byUser(host, user).get(0).id) != Message.MessageStatus.READED); i++) {
                host.settle(250); // sent, stored under the server's id and read by the operator
            }

            // Tapping the message text opens its album as the last fragment added.
            host.steps("click:Два снимка"); // the message opens its album
            List<Fragment> shown = ((AppCompatActivity) host.activity()).getSupportFragmentManager().getFragments();
            assertTrue(shown.toString(), shown.get(shown.size() - 1) instanceof ChatAlbumFragment);
            assertEquals(2, ((RecyclerView) host.find("albumListView")).getAdapter().getItemCount());
            host.steps("back");

            // The message row is found by climbing from its text view to the ancestor with the
            // messageContainer id.
            View message = (View) host.find("Два снимка").getParent();
            while (message.getId() != com.cylaria.clientapp.R.id.messageContainer) message = (View) message.getParent();
            // Tapping the first picture in the row hands it to an outside viewer.
            host.tap(((RecyclerView) message.findViewById(com.cylaria.clientapp.R.id.attachments)).getChildAt(0));
            host.settle(500);
            // The last intent in host.outside wraps the real one in EXTRA_INTENT. It must be a
            // view intent with a content uri to left.png, the first picture sent.
            Intent view = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("content", view.getData().getScheme());
            assertTrue(view.getData().toString(), view.getData().getPath().endsWith("left.png"));

            // A long click selects the message, so the selection count reads 1.
            message.performLongClick();
            host.settle(500);
            assertEquals("1", ((TextView) host.find("selectedMessagesCount")).getText().toString());
            host.steps("click:shareSelectedMessages");
            // Waits up to 40 × 250 ms for a second outside intent to follow the viewer's one.
            for (int i = 0; i < 40 && host.outside.size() < 2; i++) host.settle(250); // the files download first
            Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            assertEquals("Два снимка", share.getStringExtra(Intent.EXTRA_TEXT));
            ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals(2, files.size());
            // Both files are shared, in the order they were attached.
            assertTrue(files.toString(), files.get(0).getPath().endsWith("left.png") && files.get(1).getPath().endsWith("right.png"));
        }
    }

    @Test
    public void aTextWrittenOfflineIsSentWhenTheNetworkReturns() throws Exception {
        try (Host host = Host.device().launch(null).logIn("1234")) {
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            openChat(host);
            Application app = RuntimeEnvironment.getApplication();
            // Device.network turns the device's network off here and back on below.
            Device.network(app, false);
            host.steps("type:inputText=Буду через час", "click:inputSend", "wait:3000");
            // Nothing reaches the server while offline, yet the text already shows in the chat.
            assertEquals(List.of(), byUser(host, user));
            assertTrue(host.texts().toString(), host.texts().contains("Буду через час"));

            host.servers.chat.dropConnections(); // the connection did not outlive the network
            host.settle(300);
            Device.network(app, true);
            // The long settle gives the client time to reconnect and send the waiting text.
            host.settle(8000);
            List<ChatLogic.Message> sent = byUser(host, user);
            assertEquals(1, sent.size());
            assertEquals("Буду через час", sent.get(0).text);
            // The queued text ends up stored under the server's id and read, as texts sent online
            // are.
            assertEquals(Message.MessageStatus.READED, storedStatus(sent.get(0).id));
        }
    }

    @Test
    public void pushTokenIsRegisteredOnConnectAndClearedAtLogout() throws Exception {
        try (Host host = Host.device()) {
            // what Firebase hands the app at start
            new Settings(RuntimeEnvironment.getApplication()).setPushToken("fcm-token-42");
            host.launch(null).logIn("1234");
            ApiServer.ChatUser user = host.servers.api.chatUser(PHONE);
            // After log-in the chat server holds exactly that token for the user, registered when
            // the chat connected.
            assertEquals(List.of("fcm-token-42"), host.servers.chat.chat.pushTokens(user.userId()));

            host.steps("click:iv_toolbar_avatar", "click:Выйти", "wait:2000");
            // Logging out removes the token from the server and returns to AuthActivity.
            assertEquals(List.of(), host.servers.chat.chat.pushTokens(user.userId()));
            assertEquals("AuthActivity", host.activity().getClass().getSimpleName());
        }
    }
}
