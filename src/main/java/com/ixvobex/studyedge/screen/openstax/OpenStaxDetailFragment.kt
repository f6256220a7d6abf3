/*
 * Lists the chapter items of a book passed in through arguments and opens the chosen one in
 * WebViewActivity. onCreate reads the item list, host and video flag; onAttach injects the
 * analytics manager through a Dagger component built on the app component; onActivityCreated wires
 * the router, the view model's LiveData and the RecyclerView. Row clicks go from the adapter to
 * the view model and come back through getItemClickedLiveData to handleRowClick. On first creation
 * a dialog may offer videos, and accepting it travels through the view model's open-videos event
 * to router.routeBack.
 */
package com.ixvobex.studyedge.screen.openstax

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.App
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.application.string.getOpenStaxSlug
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.screen.openstax.adapter.OpenStaxDetailAdapter
import com.ixvobex.studyedge.screen.openstax.di.DaggerOpenStaxDetailComponent
import com.ixvobex.studyedge.screen.openstax.di.OpenStaxDetailComponent
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailViewModel
import com.ixvobex.studyedge.util.StringUtil
import com.ixvobex.studyedge.view.activity.WebViewActivity
import com.ixvobex.studyedge.viewobject.ItemVo
import javax.inject.Inject

class OpenStaxDetailFragment : Fragment() {

    // region Lazy Object

    @Inject
    protected lateinit var analyticsManager: AnalyticsManager

    /**
     * Built on first access, which happens in onAttach, from the application-wide component.
     */
    private val component: OpenStaxDetailComponent by lazy {
        DaggerOpenStaxDetailComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .build()
    }

    /**
     * Scoped to this fragment and exposed only through the contract type.
     */
    private val viewModel: OpenStaxDetailContract.ViewModel by viewModels<OpenStaxDetailViewModel>()

    // endregion

    // region Data

    private var host: String? = null
    /**
     * Must be supplied under OX_ITEM_DATA, because setUpListData reads it without checking.
     */
    private lateinit var data: List<ItemVo>
    private lateinit var openStaxDetailAdapter: OpenStaxDetailAdapter
    /**
     * Stays null if the host activity does not implement Router, and then the videos event does
     * nothing.
     */
    private var router: OpenStaxDetailContract.Router? = null
    /**
     * When true, the videos dialog is never shown.
     */
    private var hideBanners: Boolean = false

    // endregion

    // region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey(OX_ITEM_DATA)) {
                @Suppress("UNCHECKED_CAST")
                data = it.getSerializable(OX_ITEM_DATA) as List<ItemVo>
                host = it.getString(OX_ITEM_HOST)
                hideBanners = it.getBoolean(ARE_VIDEOS_EMPTY, false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onResume, so analyticsManager is injected before it is
        // first used.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged on every resume, including returns from WebViewActivity.
        analyticsManager.logScreen(activity!!, "s_book_chapter")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_open_stax, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation, so recreating the view after rotation neither reshows the dialog
        // nor bumps the counter again.
        if (savedInstanceState == null) {
            // The counter is read here before the increment below.
            toggleVideosDialog()

            //increment chapter counter
            App.incrementChaptersOpened()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        router = activity as? OpenStaxDetailContract.Router

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed; null values
        // are ignored.
        viewModel.getItemClickedLiveData().observe(viewLifecycleOwner, Observer {

            if (it == null) {
                return@Observer
            }

            handleRowClick(it)
        })

        // Any emission, whatever its value, routes back to the activity.
        viewModel.getOpenVideosEvent().observe(viewLifecycleOwner, Observer {
            router?.routeBack()
        })

        setUpListData()
    }

    // endregion

    // region Actions

    private fun handleRowClick(data: ItemVo) {

        // With no host, a row click does nothing.
        host?.let { url ->

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("key_url", StringUtil.parseOpenStaxUrl(url, data.url))
            intent.putExtra("isOpenStaxBook", true)

            // Analytics are logged only when a slug can be taken from the host, but the web view
            // opens either way.
            val bookName: String? = url.getOpenStaxSlug()
            bookName?.let {
                analyticsManager.logEvent(
                    "open_chapter_content", mapOf(
                        "bookName" to it,
                        "title" to data.title
                    )
                )
            }

            startActivity(intent)
        }
    }

    // endregion

    // region UI Setup

    private fun setUpListData() {
        // The adapter gets the view model so that row clicks are reported to it.
        openStaxDetailAdapter = OpenStaxDetailAdapter(data, viewModel)

        // view is non-null here because onActivityCreated runs after onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.openStaxListDetail)?.let { rv ->
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.addItemDecoration(DividerItemDecoration(rv.context, LinearLayoutManager.VERTICAL))
            rv.adapter = openStaxDetailAdapter
        }
    }

    private fun toggleVideosDialog() {
        // The dialog appears once the counter is at least 1, unless videos are hidden, when there
        // is no membership info or the subscription level equals none, ignoring case; any other
        // level skips it.
        if (App.getChaptersOpened() >= 1 && !hideBanners) {

            SessionManager.getInstance()
                .userSession
                .membershipInfo
                ?.let {
                    if (it.subscriptionLevel.compareTo("none", true) == 0) {
                        showVideosDialog()
                    }
                }
                ?: showVideosDialog()
        }
    }

    private fun showVideosDialog() {
        // Checked again because showVideosDialog may be called on its own.
        if (!hideBanners) {
            // With no context the fragment is detached, and no dialog is built.
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setMessage(R.string.need_some_video_help)
                builder.setPositiveButton(R.string.go_to_videos) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    // The view model emits the open-videos event, which the observer turns into
                    // router.routeBack.
                    viewModel.onOpenVideosClick()
                }
                builder.setNegativeButton(R.string.dismiss) { di: DialogInterface, _: Int ->
                    di.dismiss()
                }

                builder.show()
            }
        }
    }

    // endregion

    companion object {

        // region Constants

        const val OX_ITEM_DATA = "ox_item_data"
        const val OX_ITEM_HOST: String = "ox_item_host"
        /**
         * Its value matches the hasVids extra name the activity reads.
         */
        const val ARE_VIDEOS_EMPTY: String = "hasVids"

        // endregion
    }
}
