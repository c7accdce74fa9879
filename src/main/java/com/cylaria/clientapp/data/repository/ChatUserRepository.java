/*
 * Keeps chat users in a local ORMLite table, converting between stored ChatUser rows and the chat
 * layer's User objects through ChatMapper. Query and write logic comes from the base class, and
 * this class supplies the DAO, the two mappings and the log tag.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.model.User;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.ChatUser;

import java.sql.SQLException;

import javax.inject.Inject;

public class ChatUserRepository extends BaseChatModelRepository<ChatUser, User> {

    public static final String TAG = "ChatUserRepository";

    private ChatMapper chatMapper;

    @Inject
    public ChatUserRepository(OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
        super(databaseManager);
        this.chatMapper = chatMapper;
    }

    @Override
    public ChatUser getModel(User model) {
        return chatMapper.getChatUser(model);
    }

    @Override
    public User getChatModel(ChatUser chatModel) {
        return chatMapper.getUser(chatModel);
    }

    /**
     * Looked up from the helper's connection source on each call, not cached.
     */
    @Override
    protected SimpleDao<ChatUser> getDao() throws SQLException {
        return ChatUser.getDao(databaseManager.getConnectionSource());
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
