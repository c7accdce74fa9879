package com.cylaria.chat;

public final class R {
    private R() {}

    public static final class attr {
        public static int DialogsListView = 0x7f040000;
        public static int MessageInput = 0x7f040001;
        public static int MessagesList = 0x7f040002;
        public static int attachmentButtonBackground = 0x7f040042;
        public static int attachmentButtonDefaultBgColor = 0x7f040043;
        public static int attachmentButtonDefaultBgDisabledColor = 0x7f040044;
        public static int attachmentButtonDefaultBgPressedColor = 0x7f040045;
        public static int attachmentButtonDefaultIconColor = 0x7f040046;
        public static int attachmentButtonDefaultIconDisabledColor = 0x7f040047;
        public static int attachmentButtonDefaultIconPressedColor = 0x7f040048;
        public static int attachmentButtonHeight = 0x7f040049;
        public static int attachmentButtonIcon = 0x7f04004a;
        public static int attachmentButtonMargin = 0x7f04004b;
        public static int attachmentButtonWidth = 0x7f04004c;
        public static int dateHeaderFormat = 0x7f040193;
        public static int dateHeaderPadding = 0x7f040194;
        public static int dateHeaderTextColor = 0x7f040195;
        public static int dateHeaderTextSize = 0x7f040196;
        public static int dateHeaderTextStyle = 0x7f040197;
        public static int dialogAvatarHeight = 0x7f0401a4;
        public static int dialogAvatarWidth = 0x7f0401a5;
        public static int dialogDateColor = 0x7f0401a7;
        public static int dialogDateSize = 0x7f0401a8;
        public static int dialogDateStyle = 0x7f0401a9;
        public static int dialogDividerColor = 0x7f0401aa;
        public static int dialogDividerEnabled = 0x7f0401ab;
        public static int dialogDividerLeftPadding = 0x7f0401ac;
        public static int dialogDividerRightPadding = 0x7f0401ad;
        public static int dialogItemBackground = 0x7f0401ae;
        public static int dialogMessageAvatarEnabled = 0x7f0401af;
        public static int dialogMessageAvatarHeight = 0x7f0401b0;
        public static int dialogMessageAvatarWidth = 0x7f0401b1;
        public static int dialogMessageTextColor = 0x7f0401b2;
        public static int dialogMessageTextSize = 0x7f0401b3;
        public static int dialogMessageTextStyle = 0x7f0401b4;
        public static int dialogTitleTextColor = 0x7f0401b7;
        public static int dialogTitleTextSize = 0x7f0401b8;
        public static int dialogTitleTextStyle = 0x7f0401b9;
        public static int dialogUnreadBubbleBackgroundColor = 0x7f0401ba;
        public static int dialogUnreadBubbleEnabled = 0x7f0401bb;
        public static int dialogUnreadBubbleTextColor = 0x7f0401bc;
        public static int dialogUnreadBubbleTextSize = 0x7f0401bd;
        public static int dialogUnreadBubbleTextStyle = 0x7f0401be;
        public static int dialogUnreadDateColor = 0x7f0401bf;
        public static int dialogUnreadDateStyle = 0x7f0401c0;
        public static int dialogUnreadItemBackground = 0x7f0401c1;
        public static int dialogUnreadMessageTextColor = 0x7f0401c2;
        public static int dialogUnreadMessageTextStyle = 0x7f0401c3;
        public static int dialogUnreadTitleTextColor = 0x7f0401c4;
        public static int dialogUnreadTitleTextStyle = 0x7f0401c5;
        public static int incomingAvatarHeight = 0x7f04028d;
        public static int incomingAvatarWidth = 0x7f04028e;
        public static int incomingBubbleDrawable = 0x7f04028f;
        public static int incomingBubblePaddingBottom = 0x7f040290;
        public static int incomingBubblePaddingLeft = 0x7f040291;
        public static int incomingBubblePaddingRight = 0x7f040292;
        public static int incomingBubblePaddingTop = 0x7f040293;
        public static int incomingDefaultBubbleColor = 0x7f040294;
        public static int incomingDefaultBubblePressedColor = 0x7f040295;
        public static int incomingDefaultBubbleSelectedColor = 0x7f040296;
        public static int incomingDefaultImageOverlayPressedColor = 0x7f040297;
        public static int incomingDefaultImageOverlaySelectedColor = 0x7f040298;
        public static int incomingImageOverlayDrawable = 0x7f040299;
        public static int incomingImageTimeTextColor = 0x7f04029a;
        public static int incomingImageTimeTextSize = 0x7f04029b;
        public static int incomingImageTimeTextStyle = 0x7f04029c;
        public static int incomingTextColor = 0x7f04029d;
        public static int incomingTextLinkColor = 0x7f04029e;
        public static int incomingTextSize = 0x7f04029f;
        public static int incomingTextStyle = 0x7f0402a0;
        public static int incomingTimeTextColor = 0x7f0402a1;
        public static int incomingTimeTextSize = 0x7f0402a2;
        public static int incomingTimeTextStyle = 0x7f0402a3;
        public static int inputBackground = 0x7f0402ac;
        public static int inputButtonBackground = 0x7f0402ad;
        public static int inputButtonDefaultBgColor = 0x7f0402ae;
        public static int inputButtonDefaultBgDisabledColor = 0x7f0402af;
        public static int inputButtonDefaultBgPressedColor = 0x7f0402b0;
        public static int inputButtonDefaultIconColor = 0x7f0402b1;
        public static int inputButtonDefaultIconDisabledColor = 0x7f0402b2;
        public static int inputButtonDefaultIconPressedColor = 0x7f0402b3;
        public static int inputButtonHeight = 0x7f0402b4;
        public static int inputButtonIcon = 0x7f0402b5;
        public static int inputButtonMargin = 0x7f0402b6;
        public static int inputButtonWidth = 0x7f0402b7;
        public static int inputCursorDrawable = 0x7f0402b8;
        public static int inputHint = 0x7f0402b9;
        public static int inputHintColor = 0x7f0402ba;
        public static int inputMaxLines = 0x7f0402bb;
        public static int inputText = 0x7f0402bc;
        public static int inputTextColor = 0x7f0402bd;
        public static int inputTextSize = 0x7f0402be;
        public static int outcomingBubbleDrawable = 0x7f04040d;
        public static int outcomingBubblePaddingBottom = 0x7f04040e;
        public static int outcomingBubblePaddingLeft = 0x7f04040f;
        public static int outcomingBubblePaddingRight = 0x7f040410;
        public static int outcomingBubblePaddingTop = 0x7f040411;
        public static int outcomingDefaultBubbleColor = 0x7f040412;
        public static int outcomingDefaultBubblePressedColor = 0x7f040413;
        public static int outcomingDefaultBubbleSelectedColor = 0x7f040414;
        public static int outcomingDefaultImageOverlayPressedColor = 0x7f040415;
        public static int outcomingDefaultImageOverlaySelectedColor = 0x7f040416;
        public static int outcomingImageOverlayDrawable = 0x7f040417;
        public static int outcomingImageTimeTextColor = 0x7f040418;
        public static int outcomingImageTimeTextSize = 0x7f040419;
        public static int outcomingImageTimeTextStyle = 0x7f04041a;
        public static int outcomingTextColor = 0x7f04041b;
        public static int outcomingTextLinkColor = 0x7f04041c;
        public static int outcomingTextSize = 0x7f04041d;
        public static int outcomingTextStyle = 0x7f04041e;
        public static int outcomingTimeTextColor = 0x7f04041f;
        public static int outcomingTimeTextSize = 0x7f040420;
        public static int outcomingTimeTextStyle = 0x7f040421;
        public static int showAttachmentButton = 0x7f0404b2;
        public static int textAutoLink = 0x7f04054a;

        private attr() {}
    }

    public static final class color {
        public static int black = 0x7f060024;
        public static int black_65 = 0x7f060025;
        public static int blue = 0x7f060026;
        public static int cornflower_blue_light_40 = 0x7f060045;
        public static int cornflower_blue_two = 0x7f060046;
        public static int cornflower_blue_two_24 = 0x7f060047;
        public static int cornflower_blue_two_dark = 0x7f060048;
        public static int dark_gray = 0x7f06004a;
        public static int dark_grey_two = 0x7f06004b;
        public static int dark_mint = 0x7f06004c;
        public static int dialog_date_text = 0x7f06007c;
        public static int dialog_divider = 0x7f06007d;
        public static int dialog_message_text = 0x7f06007e;
        public static int dialog_title_text = 0x7f06007f;
        public static int dialog_unread_bubble = 0x7f060080;
        public static int dialog_unread_text = 0x7f060081;
        public static int gray = 0x7f06008b;
        public static int transparent = 0x7f060342;
        public static int warm_grey = 0x7f060350;
        public static int warm_grey_four = 0x7f060351;
        public static int warm_grey_three = 0x7f060352;
        public static int warm_grey_two = 0x7f060353;
        public static int white = 0x7f060354;
        public static int white60 = 0x7f060355;
        public static int white_five = 0x7f060356;
        public static int white_four = 0x7f060357;
        public static int white_three = 0x7f060358;
        public static int white_two = 0x7f060359;

        private color() {}
    }

    public static final class dimen {
        public static int dialog_avatar_height = 0x7f070099;
        public static int dialog_avatar_width = 0x7f07009a;
        public static int dialog_date_text_size = 0x7f07009b;
        public static int dialog_divider_margin_left = 0x7f07009c;
        public static int dialog_divider_margin_right = 0x7f07009d;
        public static int dialog_last_message_avatar_height = 0x7f07009e;
        public static int dialog_last_message_avatar_width = 0x7f07009f;
        public static int dialog_message_text_size = 0x7f0700a0;
        public static int dialog_title_text_size = 0x7f0700a1;
        public static int dialog_unread_bubble_text_size = 0x7f0700a2;
        public static int input_button_height = 0x7f0700bd;
        public static int input_button_margin = 0x7f0700be;
        public static int input_button_width = 0x7f0700bf;
        public static int input_padding_bottom = 0x7f0700c0;
        public static int input_padding_left = 0x7f0700c1;
        public static int input_padding_right = 0x7f0700c2;
        public static int input_padding_top = 0x7f0700c3;
        public static int input_text_size = 0x7f0700c4;
        public static int message_avatar_height = 0x7f070273;
        public static int message_avatar_width = 0x7f070274;
        public static int message_bubble_corners_radius = 0x7f070275;
        public static int message_date_header_padding = 0x7f070276;
        public static int message_date_header_text_size = 0x7f070277;
        public static int message_incoming_bubble_margin_right = 0x7f070278;
        public static int message_outcoming_bubble_margin_left = 0x7f070279;
        public static int message_padding_bottom = 0x7f07027a;
        public static int message_padding_left = 0x7f07027b;
        public static int message_padding_right = 0x7f07027c;
        public static int message_padding_top = 0x7f07027d;
        public static int message_text_size = 0x7f07027e;
        public static int message_time_text_size = 0x7f07027f;
        public static int small_text = 0x7f070362;

        private dimen() {}
    }

    public static final class drawable {
        public static int bubble_circle = 0x7f080098;
        public static int ic_add_attachment = 0x7f0800d8;
        public static int ic_notification = 0x7f0800fb;
        public static int ic_send = 0x7f080100;
        public static int mask = 0x7f080118;
        public static int mask_active = 0x7f080119;
        public static int shape_incoming_message = 0x7f080174;
        public static int shape_outcoming_message = 0x7f080175;

        private drawable() {}
    }

    public static final class id {
        public static int attachmentButton = 0x7f09006c;
        public static int attachmentButtonSpace = 0x7f09006d;
        public static int bubble = 0x7f09008f;
        public static int dialogAvatar = 0x7f09010a;
        public static int dialogContainer = 0x7f09010b;
        public static int dialogDate = 0x7f09010c;
        public static int dialogDivider = 0x7f09010d;
        public static int dialogDividerContainer = 0x7f09010e;
        public static int dialogLastMessage = 0x7f09010f;
        public static int dialogLastMessageUserAvatar = 0x7f090110;
        public static int dialogName = 0x7f090111;
        public static int dialogRootLayout = 0x7f090112;
        public static int dialogUnreadBubble = 0x7f090113;
        public static int image = 0x7f0901a8;
        public static int imageOverlay = 0x7f0901a9;
        public static int messageInput = 0x7f090204;
        public static int messageSendButton = 0x7f090206;
        public static int messageText = 0x7f090207;
        public static int messageTime = 0x7f090208;
        public static int messageUserAvatar = 0x7f09020a;
        public static int sendButtonSpace = 0x7f0902ce;

        private id() {}
    }

    public static final class layout {
        public static int item_date_header = 0x7f0c0059;
        public static int item_dialog = 0x7f0c005a;
        public static int item_incoming_image_message = 0x7f0c005b;
        public static int item_incoming_text_message = 0x7f0c005c;
        public static int item_outcoming_image_message = 0x7f0c005d;
        public static int item_outcoming_text_message = 0x7f0c005e;
        public static int view_message_input = 0x7f0c00c8;

        private layout() {}
    }

    public static final class string {
        public static int font_fontFamily_medium = 0x7f1200c6;

        private string() {}
    }

    public static final class style {
        public static int ChatHeaderLayout = 0x7f13012b;
        public static int ChatHeaderTitle = 0x7f13012c;
        public static int ChatInputEditText = 0x7f13012d;
        public static int ChatMessageInfo = 0x7f13012e;
        public static int ChatMessageLayoutIncoming = 0x7f13012f;
        public static int ChatMessageLayoutOutcoming = 0x7f130130;
        public static int ChatSendButton = 0x7f130131;
        public static int ChatTheme = 0x7f130132;
        public static int ChatWhoIsTyping = 0x7f130133;

        private style() {}
    }

    public static final class styleable {
        public static int DialogsList_dialogAvatarHeight = 0;
        public static int DialogsList_dialogAvatarWidth = 1;
        public static int DialogsList_dialogDateColor = 2;
        public static int DialogsList_dialogDateSize = 3;
        public static int DialogsList_dialogDateStyle = 4;
        public static int DialogsList_dialogDividerColor = 5;
        public static int DialogsList_dialogDividerEnabled = 6;
        public static int DialogsList_dialogDividerLeftPadding = 7;
        public static int DialogsList_dialogDividerRightPadding = 8;
        public static int DialogsList_dialogItemBackground = 9;
        public static int DialogsList_dialogMessageAvatarEnabled = 10;
        public static int DialogsList_dialogMessageAvatarHeight = 11;
        public static int DialogsList_dialogMessageAvatarWidth = 12;
        public static int DialogsList_dialogMessageTextColor = 13;
        public static int DialogsList_dialogMessageTextSize = 14;
        public static int DialogsList_dialogMessageTextStyle = 15;
        public static int DialogsList_dialogTitleTextColor = 16;
        public static int DialogsList_dialogTitleTextSize = 17;
        public static int DialogsList_dialogTitleTextStyle = 18;
        public static int DialogsList_dialogUnreadBubbleBackgroundColor = 19;
        public static int DialogsList_dialogUnreadBubbleEnabled = 20;
        public static int DialogsList_dialogUnreadBubbleTextColor = 21;
        public static int DialogsList_dialogUnreadBubbleTextSize = 22;
        public static int DialogsList_dialogUnreadBubbleTextStyle = 23;
        public static int DialogsList_dialogUnreadDateColor = 24;
        public static int DialogsList_dialogUnreadDateStyle = 25;
        public static int DialogsList_dialogUnreadItemBackground = 26;
        public static int DialogsList_dialogUnreadMessageTextColor = 27;
        public static int DialogsList_dialogUnreadMessageTextStyle = 28;
        public static int DialogsList_dialogUnreadTitleTextColor = 29;
        public static int DialogsList_dialogUnreadTitleTextStyle = 30;
        public static int[] DialogsList = {
                0x7f0401a4, 0x7f0401a5, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa,
                0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0,
                0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b7, 0x7f0401b8,
                0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be,
                0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4,
                0x7f0401c5
        };
        public static int MessageInput_attachmentButtonBackground = 0;
        public static int MessageInput_attachmentButtonDefaultBgColor = 1;
        public static int MessageInput_attachmentButtonDefaultBgDisabledColor = 2;
        public static int MessageInput_attachmentButtonDefaultBgPressedColor = 3;
        public static int MessageInput_attachmentButtonDefaultIconColor = 4;
        public static int MessageInput_attachmentButtonDefaultIconDisabledColor = 5;
        public static int MessageInput_attachmentButtonDefaultIconPressedColor = 6;
        public static int MessageInput_attachmentButtonHeight = 7;
        public static int MessageInput_attachmentButtonIcon = 8;
        public static int MessageInput_attachmentButtonMargin = 9;
        public static int MessageInput_attachmentButtonWidth = 10;
        public static int MessageInput_inputBackground = 11;
        public static int MessageInput_inputButtonBackground = 12;
        public static int MessageInput_inputButtonDefaultBgColor = 13;
        public static int MessageInput_inputButtonDefaultBgDisabledColor = 14;
        public static int MessageInput_inputButtonDefaultBgPressedColor = 15;
        public static int MessageInput_inputButtonDefaultIconColor = 16;
        public static int MessageInput_inputButtonDefaultIconDisabledColor = 17;
        public static int MessageInput_inputButtonDefaultIconPressedColor = 18;
        public static int MessageInput_inputButtonHeight = 19;
        public static int MessageInput_inputButtonIcon = 20;
        public static int MessageInput_inputButtonMargin = 21;
        public static int MessageInput_inputButtonWidth = 22;
        public static int MessageInput_inputCursorDrawable = 23;
        public static int MessageInput_inputHint = 24;
        public static int MessageInput_inputHintColor = 25;
        public static int MessageInput_inputMaxLines = 26;
        public static int MessageInput_inputText = 27;
        public static int MessageInput_inputTextColor = 28;
        public static int MessageInput_inputTextSize = 29;
        public static int MessageInput_showAttachmentButton = 30;
        public static int[] MessageInput = {
                0x7f040042, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040046,
                0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04004b,
                0x7f04004c, 0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af,
                0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4,
                0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8, 0x7f0402b9,
                0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0404b2
        };
        public static int MessagesList_dateHeaderFormat = 0;
        public static int MessagesList_dateHeaderPadding = 1;
        public static int MessagesList_dateHeaderTextColor = 2;
        public static int MessagesList_dateHeaderTextSize = 3;
        public static int MessagesList_dateHeaderTextStyle = 4;
        public static int MessagesList_incomingAvatarHeight = 5;
        public static int MessagesList_incomingAvatarWidth = 6;
        public static int MessagesList_incomingBubbleDrawable = 7;
        public static int MessagesList_incomingBubblePaddingBottom = 8;
        public static int MessagesList_incomingBubblePaddingLeft = 9;
        public static int MessagesList_incomingBubblePaddingRight = 10;
        public static int MessagesList_incomingBubblePaddingTop = 11;
        public static int MessagesList_incomingDefaultBubbleColor = 12;
        public static int MessagesList_incomingDefaultBubblePressedColor = 13;
        public static int MessagesList_incomingDefaultBubbleSelectedColor = 14;
        public static int MessagesList_incomingDefaultImageOverlayPressedColor = 15;
        public static int MessagesList_incomingDefaultImageOverlaySelectedColor = 16;
        public static int MessagesList_incomingImageOverlayDrawable = 17;
        public static int MessagesList_incomingImageTimeTextColor = 18;
        public static int MessagesList_incomingImageTimeTextSize = 19;
        public static int MessagesList_incomingImageTimeTextStyle = 20;
        public static int MessagesList_incomingTextColor = 21;
        public static int MessagesList_incomingTextLinkColor = 22;
        public static int MessagesList_incomingTextSize = 23;
        public static int MessagesList_incomingTextStyle = 24;
        public static int MessagesList_incomingTimeTextColor = 25;
        public static int MessagesList_incomingTimeTextSize = 26;
        public static int MessagesList_incomingTimeTextStyle = 27;
        public static int MessagesList_outcomingBubbleDrawable = 28;
        public static int MessagesList_outcomingBubblePaddingBottom = 29;
        public static int MessagesList_outcomingBubblePaddingLeft = 30;
        public static int MessagesList_outcomingBubblePaddingRight = 31;
        public static int MessagesList_outcomingBubblePaddingTop = 32;
        public static int MessagesList_outcomingDefaultBubbleColor = 33;
        public static int MessagesList_outcomingDefaultBubblePressedColor = 34;
        public static int MessagesList_outcomingDefaultBubbleSelectedColor = 35;
        public static int MessagesList_outcomingDefaultImageOverlayPressedColor = 36;
        public static int MessagesList_outcomingDefaultImageOverlaySelectedColor = 37;
        public static int MessagesList_outcomingImageOverlayDrawable = 38;
        public static int MessagesList_outcomingImageTimeTextColor = 39;
        public static int MessagesList_outcomingImageTimeTextSize = 40;
        public static int MessagesList_outcomingImageTimeTextStyle = 41;
        public static int MessagesList_outcomingTextColor = 42;
        public static int MessagesList_outcomingTextLinkColor = 43;
        public static int MessagesList_outcomingTextSize = 44;
        public static int MessagesList_outcomingTextStyle = 45;
        public static int MessagesList_outcomingTimeTextColor = 46;
        public static int MessagesList_outcomingTimeTextSize = 47;
        public static int MessagesList_outcomingTimeTextStyle = 48;
        public static int MessagesList_textAutoLink = 49;
        public static int[] MessagesList = {
                0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f040197,
                0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290, 0x7f040291,
                0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296,
                0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b,
                0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0,
                0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f04040d, 0x7f04040e,
                0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413,
                0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418,
                0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f04041c, 0x7f04041d,
                0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421, 0x7f04054a
        };

        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 0x7f150000;

        private xml() {}
    }
}
