/*
 * Stores chat channels locally. ChatMapper maps the chat module's Channel to the persisted
 * ChatChannel and back, and all database and Rx behaviour is inherited from
 * BaseChatModelRepository.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.db.SimpleDao;
import com.cylaria.clientapp.data.model.ChatChannel;

import java.sql.SQLException;

import javax.inject.Inject;

public class ChatChannelRepository extends BaseChatModelRepository<ChatChannel, Channel>{

    /**
     * Tag used by every inherited log statement for this repository.
     */
    public static final String TAG = "ChatChannelRepository";
    private ChatMapper chatMapper;

    @Inject
    public ChatChannelRepository(OrmLiteSqliteOpenHelper databaseManager, ChatMapper chatMapper) {
        super(databaseManager);
        this.chatMapper = chatMapper;
    }

    @Override
    public ChatChannel getModel(Channel chatModel) {
        return chatMapper.getChatChannel(chatModel);
    }

    @Override
    public Channel getChatModel(ChatChannel m) {
        return chatMapper.getChannel(m);
    }

    @Override
    protected SimpleDao<ChatChannel> getDao() throws SQLException {
        return ChatChannel.getDao(databaseManager.getConnectionSource());
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
