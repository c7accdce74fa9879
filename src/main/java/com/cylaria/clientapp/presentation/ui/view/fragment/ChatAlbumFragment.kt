/*
 * Shows the attachments of one chat message as a three-column staggered grid and opens an
 * attachment when the presenter asks. The message id comes in through the fragment arguments, read
 * in onCreate; onViewCreated then injects the presenter, attaches this view, makes the presenter
 * the adapter's click listener and sets up the list. The presenter fills the grid through
 * showViewData and opens items through openAttachment.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.databinding.FragmentChatAlbumBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAlbumAdapter
import com.cylaria.clientapp.presentation.ui.base.BaseFragment
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.util.extensions.showAttachment

import javax.inject.Inject

/**
 * Fragment for displaying Album screen.
 */
class ChatAlbumFragment : BaseMvpFragment(), ChatAlbumContract.View {

    @Inject
    lateinit var presenter: ChatAlbumContract.Presenter

    private val binding by viewBinding(FragmentChatAlbumBinding::bind)

    /**
     * Created with the fragment rather than with its view, so the same adapter and its items are
     * reused if the view is recreated.
     */
    private val adapter = ChatAlbumAdapter()

    private var messageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the fragment was created without arguments or without this key.
        this.messageId = arguments?.getString("ARG_MESSAGE_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chat_album, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CylaRiaApplication.getInstance().appComponent.inject(this)

        (presenter as BasePresenter<MvpView>).setView(this)
        // Item clicks go straight to the presenter, so it has to be injected before this line.
        adapter.setDataClickListener(presenter)

        binding.albumListView.adapter = adapter
        // Items are laid out in ALBUM_LIST_SPAN_COUNT (3) columns that scroll vertically.
        binding.albumListView.layoutManager = StaggeredGridLayoutManager(ALBUM_LIST_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        // Tells the RecyclerView its own size does not change when adapter contents change, so
        // item updates do not force a relayout of the list itself.
        binding.albumListView.setHasFixedSize(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ARG_MESSAGE_ID", messageId)
    }

    override fun showViewData(viewData: ChatAlbumContract.ViewPojo) {
        // Replaces the grid contents with the presenter's items.
        adapter.setData(viewData.items)
    }

    override fun openAttachment(uri: Uri, mimeType: String) {
        showAttachment(uri)
    }

    override fun getPresenter(): MvpPresenter<*> =
            presenter

    override fun getFragmentTag(): String =
            TAG


    companion object {

        /**
         * Span count of album items list in Chat.
         */
        private const val ALBUM_LIST_SPAN_COUNT = 3

        /**
         * Tag for this fragment.
         */
        const val TAG = "ChatAlbumFragment"

        /**
         * Generates a new [ChatAlbumFragment].
         *
         * @return new generated [ChatAlbumFragment].
         */
        fun newInstance(messageId: String): BaseFragment = ChatAlbumFragment().apply {
            // The id is stored in an ArgPojo and set through the base class's setArguments
            // overload.
            val pojo = ChatAlbumContract.ArgPojo()
            pojo.messageId = messageId
            setArguments(pojo)
        }
    }
}
