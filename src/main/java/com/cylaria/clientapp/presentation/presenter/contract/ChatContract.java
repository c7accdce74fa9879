/*
 * Declares the chat screen's MVP contract: the Presenter and View interfaces, plus the Message,
 * User and Attachment row models the chat list renders. MessagePojo turns a data-layer ChatMessage
 * into a row model. It wraps each ChatAttachment in an AttachmentPojo, picks a view type from the
 * attachments' mime types, and maps the data-layer status onto the local enum. DateHeaderMessage
 * is a synthetic row that carries only a date, with type DATE_HEADER. ViewDataPojo hands the view
 * the message being typed and the number of selected messages, from which menu visibility is
 * derived.
 */
package com.cylaria.clientapp.presentation.presenter.contract;

import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.clientapp.presentation.presenter.base.BaseState;
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter;
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter;
import com.cylaria.clientapp.presentation.ui.base.MvpView;
import com.cylaria.clientapp.presentation.ui.view.ChatInputMessageView;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.system.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface ChatContract {

    /**
     * The presenter also implements the adapter's load-more and chat listeners and the input
     * view's thumbnail-click listener, so one object handles both the view's direct calls and
     * those list and input callbacks.
     */
    interface Presenter  extends MvpPresenter<View>,
        ChatAdapter.OnLoadMoreListener,
        ChatInputMessageView.AttachmentThumbnailsClickListener,
        ChatAdapter.ChatListener {

        void onRefresh();

        void onSendMessage(String text);

        void showAttachment(AttachmentPojo attachment);

        void onShareSelectedMessagesClick(Message message);
        /**
         * Overload of the single-message variant for sharing several messages at once.
         */
        void onShareSelectedMessagesClick(List<Message> messages);

        void onCloseMenuClick();

    }

    /**
     * The view also implements the input view's message listener, so events from the message input
     * arrive at the view before it forwards them.
     */
    interface View extends MvpView,
        ChatInputMessageView.InputMessageListener {

        void showViewData(ViewDataPojo viewDataPojo);

        void clearMessages();

        void showOldMessage(MessagePojo message);

        void showNewMessage(MessagePojo message);

        void refreshMessage(MessagePojo message);

        void refreshMessage(String currentMessageId, MessagePojo message);

        void hideKeyboard();

        void openAttachment(String uri);

        void share(String uri, Collection<String > attachment);
        void share(String uri);

        void showAlbumView(Message message);

        Collection<Message> getSelectedMessages();

        void unselectAllMessages();

        Message getLastMessage();
    }

    /**
     * Saved state of the BaseState kind that carries a single message id.
     */
    class ChatState implements BaseState {
        public String currentMessageId;
    }

    class ViewDataPojo {
        public ChatContract.MessagePojo inputMessage;
        /**
         * Starts at 0, so the selection menu and the share action are both hidden until something
         * is selected.
         */
        public Integer selectedMessagesCount = 0;

        /**
         * This method and isShareVisible apply the same test. With a count of 0 both return false,
         * and with a count of 3 both return true, so the menu and the share action always show and
         * hide together.
         */
        public boolean isSelectedMessagesMenuVisible() {
            return selectedMessagesCount > 0;
        }


        public boolean isShareVisible() {
            return selectedMessagesCount > 0;
        }
    }

    /**
     * MessagePojo fills this by matching the data-layer status name for name, and keeps PENDING
     * when the source status is null or matches none of the three.
     */
    enum MessageStatus {
        PENDING,
        DELIVERED,
        READED;
    }

    /**
     * MessagePojo picks among TEXT, IMAGE, ALBUM and FILES from its attachments. DATE_HEADER is
     * used only by DateHeaderMessage.
     */
    enum MessageType {
        TEXT,
        IMAGE,
        ALBUM,
        FILES,
        DATE_HEADER;
    }

    interface User {

        /**
         * Returns user's id. Can be any non-null string.
         *
         * @return - String
         */
        String getId();

        /**
         * Returns user's name.
         *
         * @return - String
         */
        String getName();

        /**
         * Returns user's avatar URL. Can be null.
         *
         * @return - String
         */
        String getAvatar();
    }

    /**
     * Common row model for the chat list. Real messages and synthetic date separators both
     * implement it and are told apart by getType.
     */
    interface Message {

        /**
         * Return message id. Can be any non-null string.
         *
         * @return - String
         */
        String getId();

        /**
         * Return message frontend tag.
         *
         * @return - String
         */
        String getTag();

        /**
         * Return message text.
         *
         * @return - String
         */
        String getText();

        /**
         * Return message author.
         *
         * @return - User
         */
        User getUser();

        /**
         * Return message created date.
         *
         * @return - Date
         */
        Date getCreatedAt();

        /**
         * Return message status. PENDING , DELIVERED , READED
         *
         * @return - MessageStatus
         */
        MessageStatus getStatus();

        /**
         * Return message attachments
         *
         * @return - List<Attachment>
         */
        List<Attachment> getAttachments();

        /**
         * Return message view type
         *
         * @return - MessageType
         */
        MessageType getType();

        /**
         * Return message selection state
         *
         * @return - boolean
         */
        boolean isSelected();

        /**
         * Update message selection state
         */
        void select();
    }

    public interface Attachment {

        /**
         * Return attachment id. Can be any non-null string.
         *
         * @return - String
         */
        String getId();

        /**
         * Return attachment name.
         *
         * @return - String
         */
        String getName();

        /**
         * Return attachment size in Bytes.
         *
         * @return - Integer
         */
        Integer getSize();

        /**
         * Return attachment URI.
         *
         * @return - String
         */
        String getUri();

        /**
         * Return true if attachment is present only on phone now and waiting to be send
         *
         * @return - Boolean
         */
        boolean isPreview();

    }

    /**
     * Separator row that carries only a date. It has no tag, text, author, status or attachments,
     * and it cannot be selected.
     */
    public static class DateHeaderMessage implements ChatContract.Message {

        private String id;
        private Date date;

        public DateHeaderMessage(Date date) {
            // A new random id for each instance, so two headers for the same date still have
            // different ids.
            this.id = UUID.randomUUID().toString();
            this.date = date;
        }


        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTag() {
            return null;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public User getUser() {
            return null;
        }

        @Override
        public Date getCreatedAt() {
            return date;
        }

        @Override
        public MessageStatus getStatus() {
            return null;
        }

        @Override
        public List<Attachment> getAttachments() {
            // Returns a new empty list on every call, so callers can iterate without a null check,
            // but anything added to it is not kept.
            return new ArrayList<>();
        }

        @Override
        public MessageType getType() {
            return MessageType.DATE_HEADER;
        }

        @Override
        public boolean isSelected() {
            // Always false, and select is a no-op, so a header never joins a selection.
            return false;
        }

        @Override
        public void select() {
            //Nothing
        }

        @Override
        public String toString() {
            return "DateHeaderMessage{" +
                    "id='" + id + '\'' +
                    ", date=" + date +
                    '}';
        }
    }


    /**
     * Author built from an id alone: the name is set to the same string as the id, and there is
     * never an avatar.
     */
    public static class UserPojo implements User {

        private String id;
        private String name;

        public UserPojo(String id) {
            this.id = id;
            this.name = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return null;
        }

        @Override
        public String toString() {
            return "UserPojo{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * Attachment row model. It is filled either field by field or by copying a data-layer
     * ChatAttachment.
     */
    public static class AttachmentPojo implements Attachment {


        private String id;
        private String name;
        private String uri;
        private Integer size;
        private Boolean isPreview;// Only on phone now

        public AttachmentPojo() {
        }

        public AttachmentPojo(String id, String name, String uri, Integer size, Boolean isPreview) {
            this();
            this.id = id;
            this.name = name;
            this.uri = uri;
            this.size = size;
            this.isPreview = isPreview;
        }

        /**
         * Maps the source's file name to name, file path to uri and file size to size, so getUri
         * returns a file path for attachments built this way.
         */
        public AttachmentPojo(ChatAttachment attachment) {
            this();
            this.id = attachment.getId();
            this.name = attachment.getFileName();
            this.uri = attachment.getFilePath();
            this.size = attachment.getFileSize();
            this.isPreview = attachment.isPreview();
        }

        @Override
        public String getId() {
            return id;
        }


        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public Integer getSize() {
            return size;
        }

        @Override
        public boolean isPreview() {
            return isPreview;
        }
    }

    /**
     * Mutable chat message row. Its public fields can be set directly, and the Message getters
     * read them back.
     */
    public static class MessagePojo implements Message {

        /**
         * Both constructors with arguments store the same value here and in id. getTag returns
         * this field and getId returns id.
         */
        public String messageId;
        public String id;
        public MessageStatus status;
        public MessageType type;
        public String text;
        public UserPojo user;
        public Date createDate;
        public List<Attachment> messageAttachments;

        public boolean selected;

        /**
         * Defaults: no attachments, PENDING, TEXT, empty text, created now, not selected. The id
         * fields and user stay null until a constructor or caller sets them.
         */
        public MessagePojo() {
            this.messageAttachments = new ArrayList<>();
            this.status = MessageStatus.PENDING;
            this.type = MessageType.TEXT;
            this.text = "";
            this.createDate = Calendar.getInstance().getTime();
            this.selected = false;
        }


        public MessagePojo(String text, String userId, Date createDate, String tag) {
            this();
            // Both ids come from one random UUID, so getTag and getId return the same string.
            this.id = this.messageId = UUID.randomUUID().toString();
            this.text = text;
            this.user = new UserPojo(userId);
            this.createDate = createDate;
        }

        public MessagePojo(ChatMessage infoMessage) {
            this();
            this.id = this.messageId = infoMessage.getId();
            this.text = infoMessage.getText();
            // A missing author is logged as a warning and replaced by a user with a fresh random
            // id, so each such message gets its own distinct author.
            if (infoMessage.getAuthor() == null) {
                LogHelper.w("MessagePojo", "Message author is null", "CHAT");
                this.user = new UserPojo(UUID.randomUUID().toString());
            } else {
                this.user = new UserPojo(infoMessage.getAuthor().getId());
            }

            // With no attachments the message stays TEXT. Otherwise the loop below wraps every
            // attachment and settles the type.
            if (infoMessage.getAttachments().size() == 0){

                type = MessageType.TEXT;
            } else {
                for (ChatAttachment attachment : infoMessage.getAttachments()) {
                    messageAttachments.add(new AttachmentPojo(attachment));
                    // Once FILES is chosen it sticks, and the remaining attachments are still
                    // wrapped but no longer typed. For example, [a.jpg, b.pdf, c.png] gives ALBUM,
                    // then FILES, then c.png is skipped, so the result is FILES. [x.png] alone
                    // gives IMAGE.
                    if (this.type != MessageType.FILES) {
                        // The mime type comes from a File built from the file name alone, so the
                        // file extension decides the type.
                        String mimeType = FileUtils.getMimeType(new File(attachment.getFileName()));
                        if (mimeType.startsWith("image")) {
                            // Any image makes the type IMAGE when the message has exactly one
                            // attachment and ALBUM when it has more.
                            this.type = infoMessage.getAttachments().size() == 1 ? MessageType.IMAGE : MessageType.ALBUM;
                        } else {
                            this.type = MessageType.FILES;
                        }
                    }
                }
            }

            if (infoMessage.getStatus() != null) {
                if (infoMessage.getStatus() == com.cylaria.chat.data.model.Message.MessageStatus.PENDING) {
                    this.status = MessageStatus.PENDING;
                } else if (infoMessage.getStatus() == com.cylaria.chat.data.model.Message.MessageStatus.DELIVERED) {
                    this.status = MessageStatus.DELIVERED;
                } else if (infoMessage.getStatus() == com.cylaria.chat.data.model.Message.MessageStatus.READED) {
                    this.status = MessageStatus.READED;
                }
            }

            // Replaces the "now" default set by the no-argument constructor with the source's own
            // creation date.
            createDate = new Date(infoMessage.getCreatedDate());
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTag() {
            return messageId;
        }

        @Override
        public String toString() {
            return "MessagePojo{" +
                    "id='" + id + '\'' +
                    ", name='" + text + '\'' +
                    ", user=" + user +
                    ", createDate=" + createDate +
                    ", status=" + status +
                    '}';
        }


        @Override
        public String getText() {
            return text;
        }

        @Override
        public User getUser() {
            return user;
        }

        @Override
        public Date getCreatedAt() {
            return createDate;
        }

        @Override
        public MessageStatus getStatus() {
            return status;
        }

        @Override
        public List<ChatContract.Attachment> getAttachments() {
            return messageAttachments;
        }

        @Override
        public MessageType getType() {
            return type;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void select() {
            // Toggles rather than sets, so two calls restore the original state.
            this.selected = !this.selected;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MessagePojo) {
                return this.id.equals(((MessagePojo)obj).id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A constant keeps the equals/hashCode rule, since equal ids always give equal hashes.
            // The cost is that all instances share one bucket in hash-based collections.
            return 0;
        }
    }

}
