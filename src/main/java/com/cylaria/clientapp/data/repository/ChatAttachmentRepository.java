/*
 * Stores chat attachments in the local database. ChatMapper converts between the chat module's
 * Attachment and the persisted ChatAttachment, and the base classes do all storage and Rx
 * wrapping.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.ChatAttachment;

import java.sql.SQLException;

import javax.inject.Inject;

public class ChatAttachmentRepository extends BaseChatModelRepository<ChatAttachment, Attachment> {

    /**
     * Passed to every log call made by the inherited repository methods.
     */
    public static final String TAG = "ChatAttachmentRepository";
    private ChatMapper chatMapper;

    @Override
    public ChatAttachment getModel(Attachment attachment) {
        return chatMapper.getChatAttachment(attachment);
    }

    @Override
    public Attachment getChatModel(ChatAttachment m) {
        return chatMapper.getAttachment(m);
    }

    @Inject
    public ChatAttachmentRepository(OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
        super(databaseManager);
        this.chatMapper = chatMapper;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected SimpleDao<ChatAttachment> getDao() throws SQLException {
        return ChatAttachment.getDao(databaseManager.getConnectionSource());
    }
}
