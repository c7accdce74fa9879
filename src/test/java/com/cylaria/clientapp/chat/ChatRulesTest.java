/*
 * Checks chat rules under Robolectric: a JSON push mapped into a Message, the order of message
 * statuses, the round trip between the domain Message and the app's stored ChatMessage, the
 * store's renaming of a locally created message to the server's id, and two loading flows that
 * must finish rather than wait. The message helper puts every built message in channel "ch-7" with
 * author "10000". The tests that touch the store build it through freshRepository. The last test
 * drives ChatInteractor over an inline Chat whose reload raises its answer event before it
 * completes.
 */
package com.cylaria.clientapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.domain.ChannelInteractor;
import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.domain.event.GetLastKnowMessageIdChatEvent;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.chat.data.mqtt.MqttMapper;
import com.cylaria.chat.data.mqtt.dto.OnNewMessageResponse;
import com.cylaria.clientapp.FreshDaos;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.db.DatabaseManagerImpl;
import com.cylaria.clientapp.data.model.Account;
import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The rules the chat jobs rest on: message mapping, status transitions, the rename to the server's id. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * Status is left at its default, which statusNeverGoesBack shows is PENDING. The channel
     * "ch-7" must match the channel that getPrevious is asked for further down.
     */
    private static Message message(String id, String text) {
        Message m = new Message();
        m.setId(id);
        m.setText(text);
        Channel channel = new Channel();
        channel.setId("ch-7");
        m.setChannel(channel);
        User author = new User();
        author.setId("10000");
        m.setAuthor(author);
        return m;
    }

    @Test
    public void pushedMessageKeepsItsChannelAndAttachments() {
        // The channel sits on the outer envelope, the id and author on the first "body", and the
        // text and attachments on the nested "body". So the mapper has to gather all three levels
        // into one Message.
        OnNewMessageResponse push = new Gson().fromJson("{\"type\":\"onNewMessage\",\"channel\":\"ch-7\",\"body\":{"
                + "\"messageId\":\"m1\",\"authorUserId\":\"operator\",\"createdDate\":1700000000000,"
                + "\"body\":{\"text\":\"Снимок\",\"attachments\":[{\"id\":\"a1\",\"filename\":\"scan.png\",\"filesize\":7}]}}}",
                OnNewMessageResponse.class);
        Message m = new MqttMapper().getMessage(push);
        assertEquals("ch-7", m.getChannel().getId());
        assertEquals("operator", m.getAuthor().getId());
        assertEquals(Message.MessageStatus.DELIVERED, m.getStatus()); // not PENDING: the retry sends none back
        // assertSame checks the attachment holds this very Message object as its owner, not an
        // equal copy.
        Attachment a = m.getAttachments().iterator().next();
        assertEquals("scan.png", a.getFileName());
        assertSame(m, a.getMessage());
    }

    /**
     * Statuses only move forward. Here the message goes PENDING, then READED, then a later
     * DELIVERED, which arrives out of order, is ignored and READED stays.
     */
    @Test
    public void statusNeverGoesBack() {
        Message m = new Message();
        assertEquals(Message.MessageStatus.PENDING, m.getStatus());
        m.setStatus(Message.MessageStatus.READED);
        m.setStatus(Message.MessageStatus.DELIVERED);
        assertEquals(Message.MessageStatus.READED, m.getStatus());
    }

    @Test
    public void appModelRoundTripKeepsIdsStatusAndAttachmentOwner() {
        Message m = message("m2", "Добрый день");
        m.setStatus(Message.MessageStatus.DELIVERED);
        Attachment a = new Attachment();
        a.setId("a2");
        a.setFileName("report.pdf");
        a.setMessage(m);
        m.getAttachments().add(a);
        ChatMapper mapper = new ChatMapper();
        ChatMessage row = mapper.getChatMessage(m);
        // The owner of the mapped attachment must be the same ChatMessage row object, so the
        // attachment is linked to the row that is stored with it.
        assertSame(row, row.getAttachments().iterator().next().getMessage());
        // Mapping the row back must restore the id, the channel id taken from the nested Channel,
        // the DELIVERED status and the attachment's file name.
        Message back = mapper.getMessage(row);
        assertEquals("m2", back.getId());
        assertEquals("ch-7", back.getChannel().getId());
        assertEquals(Message.MessageStatus.DELIVERED, back.getStatus());
        assertEquals("report.pdf", back.getAttachments().iterator().next().getFileName());
    }

    /** The app's message store on an empty table. */
    private static ChatMessageRepository freshRepository() throws Exception {
        // Both tests that use the store come through here, and each opens the same "rules.db"
        // file. FreshDaos.forget is called for both row classes before the database manager is
        // built.
        FreshDaos.forget(ChatMessage.class, ChatAttachment.class);
        return new ChatMessageRepository(
                new DatabaseManagerImpl(RuntimeEnvironment.getApplication(), "rules.db"), new ChatMapper());
    }

    @Test
    public void renameToServerIdWhenTheServerCopyIsAlreadyStoredAndWhenTheAcknowledgementRepeats() throws Exception {
        ChatMessageRepository repository = freshRepository();
        repository.create(message("local-1", "Когда приём?")).blockingAwait();
        // the history page brought the server's copy before the answer to the send
        repository.create(message("srv-1", "Когда приём?")).blockingAwait();

        // Even though a row with "srv-1" already exists, the rename must end with a single row
        // under the server id. The returned message carries that id.
        Message renamed = repository.changeChatModelId("local-1", "srv-1").blockingGet();

        assertEquals("srv-1", renamed.getId());
        assertEquals("Когда приём?", repository.findByKey("srv-1").blockingGet().getText());
        // Nothing is left under the local id, so the same text is not listed twice.
        assertNull(repository.findByKey("local-1").blockingGet());

        // a repeated acknowledgement: only the server's id is stored now
        repository.changeChatModelId("local-1", "srv-1").blockingGet();
        // On the second call the local id is no longer stored, yet the call must still return and
        // leave the server's row as it was.
        assertEquals("Когда приём?", repository.findByKey("srv-1").blockingGet().getText());
    }

    @Test
    public void olderStoredPageEndsWhenTheUndeliveredBatchesAreDone() throws Exception {
        ChatMessageRepository repository = freshRepository();
        repository.create(message("srv-1", "Когда приём?")).blockingAwait();
        Settings settings = new Settings(RuntimeEnvironment.getApplication());
        settings.setLastKnowMessageId(null); // the last undelivered batch had no next id
        // Collaborators that this flow leaves out are passed as null. The repository holds the one
        // stored "srv-1" message.
        ChannelInteractor interactor = new ChannelInteractor(RuntimeEnvironment.getApplication(), settings,
                new BaseMqttClient(RuntimeEnvironment.getApplication(), new ChatSettings()), null, repository, null, null, null);

        // With no next id saved, the older page must emit exactly one list and complete. The
        // five-second bound makes a stream that keeps waiting fail here instead of hanging.
        interactor.getPrevious("ch-7", 50, null).test().awaitDone(5, TimeUnit.SECONDS)
                .assertValueCount(1).assertComplete();
    }

    @Test
    public void undeliveredReloadEndsWhenTheAnswerComesBeforeTheAcknowledgement() {
        // connect completes at once and each observer is a fresh subject. Only the reload does
        // work: it publishes the answer event with next id "srv-9" before its Completable
        // finishes.
        Chat chat = new Chat() {
            @Override public Completable connect(String userId, String userToken) { return Completable.complete(); }
            @Override public PublishSubject<Message> getNewMessageObserver() { return PublishSubject.create(); }
            @Override public PublishSubject<MessageInteractor.ChangeMessageInfo> getMessageChangeObserver() { return PublishSubject.create(); }
            @Override public PublishSubject<RestInteractor.ChangeAttachmentInfo> getAttachmentChangedObserver() { return PublishSubject.create(); }
            @Override public Completable loadUndeliveredMessages(Channel channel) {
                return Completable.fromAction(() -> { // the answer is stored, then the request is acknowledged
                    GetLastKnowMessageIdChatEvent answer = new GetLastKnowMessageIdChatEvent();
                    answer.lastKnowMessageId = "srv-9";
                    getChatEventObserver().onNext(answer);
                });
            }
        };
        // These are the account fields connect reads: chat user id, token and channel.
        Account account = new Account();
        account.setChatUserId("10000");
        account.setChatUserToken("token");
        account.setChannelId("ch-7");
        // setAccount returns the Session, so it chains straight into the constructor. The
        // collaborators this flow leaves out are null.
        ChatInteractor interactor = new ChatInteractor(new Session(RuntimeEnvironment.getApplication()).setAccount(account),
                null, chat, new ChatMapper(), null, null);
        interactor.connect().blockingAwait();

        // The reload must complete even though the answer was published before the request was
        // acknowledged.
        interactor.loadUndeliveredMessages().test().assertComplete();
        // The event observer is subscribed only after the event was published, yet it must hold
        // exactly one value. So that observer has to hand its latest event to new subscribers.
        interactor.getChatEventObserver().test().assertValue(ChatInteractor.ChatEvent.NEW_UNDELIVERED_MESSAGES);
    }
}
