/*
 * Declares members-injection methods for the app activity, AppPresenter and the chat screens.
 * AppComponent declares the same five overloads.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.presentation.presenter.AppPresenter;
import com.cylaria.clientapp.presentation.ui.dialog.AttachmentChooseDialog;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment;

public interface ChatComponent {
    void inject(AppActivity appActivity);
    void inject(AppPresenter appPresenter);

    void inject(ChatFragment chatFragment);
    void inject(ChatAlbumFragment chatAlbumFragment);
    void inject(AttachmentChooseDialog attachmentChooseDialog);
}
