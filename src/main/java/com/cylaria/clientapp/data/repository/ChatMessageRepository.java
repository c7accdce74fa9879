/*
 * Stores chat messages in a local ORMLite table and converts between the stored ChatMessage rows
 * and the chat layer's Message objects through ChatMapper. The base class supplies findSync and
 * the shared store logic, while this class adds the DAO, the two-way mapping and message-specific
 * queries. Each query runs inside an RxJava create lambda, so the database is touched only when
 * the returned Maybe, Single or Observable is subscribed, and an SQLException thrown there reaches
 * the subscriber as an error. Re-keying a message also moves its attachments to the new id.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.utils.LogHelper;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ChatMessageRepository extends BaseChatModelRepository<ChatMessage, Message> implements MessageRepository {

    public static final String TAG = "ChatMessageRepository";

    /**
     * Converts in both directions between ChatMessage rows and Message objects; every method here
     * that returns Message goes through it.
     */
    private ChatMapper chatMapper;

    @Inject
    public ChatMessageRepository(OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
        super(databaseManager);
        this.chatMapper = chatMapper;
    }

    @Override
    public ChatMessage getModel(Message model) {
        return chatMapper.getChatMessage(model);
    }

    @Override
    public Message getChatModel(ChatMessage chatMessage) {
        return chatMapper.getMessage(chatMessage);
    }

    /**
     * Looked up from the helper's connection source on every call rather than kept in a field, so
     * each lambda gets its DAO at subscribe time.
     */
    @Override
    public SimpleDao<ChatMessage> getDao() throws SQLException {
        return ChatMessage.getDao(databaseManager.getConnectionSource());
    }

    @Override
    public Maybe<Message> changeChatModelId(final String oldId, final String newId) {
        LogHelper.d(TAG, String.format("changeChatModelId [%s]->[%s]", oldId, newId));
        return Maybe.create(emitter -> {
            ChatMessage chatModel = findSync(oldId);
            // The id is not updated in place: the row is deleted and written again under newId.
            // When no row has oldId, a message already under newId is kept, else an empty one is created.
            if (chatModel != null) {
                getDao().delete(chatModel);
            } else {
                chatModel = findSync(newId);
                if (chatModel == null) {
                    chatModel = new ChatMessage();
                }
            }
            chatModel.setId(newId);
            getDao().createOrUpdate(chatModel);
            // Attachments point at their message by the string in message_id, so every attachment
            // row still holding oldId is moved to newId; without this, re-keying "tmp-1" to "42"
            // would leave those attachments attached to an id that no longer exists.
            UpdateBuilder<ChatAttachment, Integer> updateBuilder = ChatAttachment.getDao(databaseManager.getConnectionSource()).updateBuilder();
            updateBuilder.where().eq("message_id", oldId);
            updateBuilder.updateColumnValue("message_id", newId).update();
            // Always succeeds with a value, even when an empty message had to be created, so this
            // Maybe never completes empty.
            emitter.onSuccess(chatMapper.getMessage(chatModel));
        });
    }

    @Override
    public Observable<Message> getNotUploaded() {
        LogHelper.d(getTag(), "getNotUploaded");
        return Observable.create(emitter -> {
            // Only rows whose status is PENDING are emitted, one onNext per row, followed by
            // onComplete; with no pending rows the stream completes without items.
            List<ChatMessage> notUploaded = getDao().queryBuilder().where()
                    .eq("status", Message.MessageStatus.PENDING).query();
            for (ChatMessage msg : notUploaded) {
                emitter.onNext(chatMapper.getMessage(msg));
            }
            emitter.onComplete();
        });
    }

    public Single<List<ChatMessage>> findAllInChannel(String channelId) {
        LogHelper.d(getTag(), String.format(Locale.ENGLISH, "findAllByQuiz in channel = [%s]", channelId));
        // Rows come back in whatever order the database returns, since no orderBy is set; an
        // unknown channel id gives an empty list, not an error.
        return Single.<List<ChatMessage>>create(emitter -> emitter.onSuccess(getDao().queryBuilder().where()
                .eq("channel_id", channelId).query()));
    }

    @Override
    public Single<List<Message>> findAll(Channel channel) {
        // Maps each row through ChatMapper, keeping the list's order and size.
        return findAllInChannel(channel.getId())
                .map(list -> {
                    List<Message> result = new ArrayList<>(list.size());
                    for (ChatMessage item: list) {
                        result.add(chatMapper.getMessage(item));
                    }
                    return result;
                });
    }

    @Override
    public Single<List<Message>> getPrevious(String channelId, Integer count, String start) {
        LogHelper.d(TAG, String.format(Locale.ENGLISH, "getPrevious channelId=[%s], limit=[%d], lastMessageId=[%s]",
                channelId, count, start));
        // Pages backward through a channel, newest first, returning at most count messages. With
        // start null the newest count messages come back; otherwise only messages created no later
        // than start, excluding start itself. Example: count 20 and a start message created at
        // time T give up to 20 other messages with createdDate at or before T. If start is not
        // stored locally, an empty list is returned rather than the newest page. A null count
        // makes longValue throw, which reaches the subscriber as an error.
        return Single.create(emitter -> {
            QueryBuilder<ChatMessage, Integer> qb = getDao().queryBuilder();
            // The reassignment keeps track of the extended clause; qb holds the full condition
            // either way, and the query is run through qb.
            Where<ChatMessage, Integer> where = qb.where().eq("channel_id", channelId);
            if (start != null) {
                ChatMessage lastMsg = findSync(start);
                if (lastMsg != null) {
                    where = where.and().ne("id", start).and().le("createdDate", lastMsg.getCreatedDate());
                } else {
                    emitter.onSuccess(new ArrayList<>());
                    return;
                }
            }
            // false means descending by createdDate, so the limit keeps the newest matching rows.
            List<ChatMessage> list = qb.orderBy("createdDate", false).limit(count.longValue()).query();
            List<Message> result = new ArrayList<>(list.size());
            for (ChatMessage item: list) {
                // refresh re-reads each row from the database by its id before it is mapped.
                getDao().refresh(item);
                result.add(getChatModel(item));
            }
            emitter.onSuccess(result);
        });
    }

    /**
     * Returns the stored ChatMessage with the latest createdDate in the channel, or completes
     * empty when the channel has no messages.
     */
    public Maybe<ChatMessage> findLast(String channelId) {
        return Maybe.create(emitter -> {
            QueryBuilder<ChatMessage, Integer> query = getDao().queryBuilder();
            query.where().eq("channel_id", channelId);
            ChatMessage chatModel = query.orderBy("createdDate", false).queryForFirst();
            if (chatModel != null) {
                emitter.onSuccess(chatModel);
            } else {
                emitter.onComplete();
            }
        });
    }

    /**
     * Used as the tag of this class's log lines.
     */
    @Override
    public String getTag() {
        return TAG;
    }

}
