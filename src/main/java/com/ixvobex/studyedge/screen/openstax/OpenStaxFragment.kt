/*
 * Shows a book's table of contents as a scrollable list, and opens a chapter either in a detail
 * screen or in a web view. The book arrives as a serialized TextBooks argument. handleParseData
 * passes its payload to the view model, and a SUCCESS state hands the items to createDataAdapter;
 * the RecyclerView is built only when getDataAdapter later emits a list. Row clicks reach
 * handleRowClick through getItemClickedLiveData, and the host prefix from getHostData is copied
 * into a field used to build image paths and URLs. A subscribe banner is shown or hidden from the
 * book's hide_banners flag and the session's membership level.
 */
package com.ixvobex.studyedge.screen.openstax

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.application.string.getOpenStaxSlug
import com.ixvobex.studyedge.listener.OnSubjectChanged
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.studyedge.model.video.TextBooks
import com.ixvobex.studyedge.screen.openstax.adapter.OpenStaxAdapter
import com.ixvobex.studyedge.screen.openstax.di.DaggerOpenStaxComponent
import com.ixvobex.studyedge.screen.openstax.di.OpenStaxComponent
import com.ixvobex.studyedge.screen.openstax.di.OpenStaxComponentHolder
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModel
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxViewModelFactory
import com.ixvobex.studyedge.screen.usernamepasswordlogin.UsernamePasswordLoginFragment
import com.ixvobex.studyedge.util.StringUtil
import com.ixvobex.studyedge.util.StringUtility
import com.ixvobex.studyedge.view.activity.WebViewActivity
import com.ixvobex.studyedge.view.fragment.BaseFragment
import com.ixvobex.studyedge.view.fragment.CarouselFragment
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel
import com.ixvobex.studyedge.viewobject.ItemVo
import com.ixvobex.studyedge.viewobject.ViewObject
import java.io.Serializable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenStaxFragment : BaseFragment<ViewDataBinding, BaseFragmentViewModel>(), OpenStaxContract.View {

    /**
     * Filled by component.inject in onAttach and used in onResume and the click handlers, so
     * injection must happen before any of them run.
     */
    @Inject
    protected lateinit var analyticsManager: AnalyticsManager
    @Inject protected lateinit var viewModelFactory : OpenStaxViewModelFactory
    /**
     * Created on first access, which first happens in onActivityCreated, after onAttach has
     * injected viewModelFactory.
     */
    private val contractViewModel: OpenStaxContract.ViewModel by viewModels<OpenStaxViewModel>{
        viewModelFactory
    }

    /**
     * The book on screen: read from arguments in onCreate and replaced by handleParseData. It
     * supplies the toolbar colors, the payload, the URL prefix and hide_banners.
     */
    private var mTextBooks: TextBooks? = null

    private lateinit var openStaxAdapter: OpenStaxAdapter
    /**
     * Stays empty until getHostData emits. It is prefixed to image paths and passed to the
     * adapter, the URL builder and getOpenStaxSlug.
     */
    private var host: String = ""

    /**
     * The first access builds the component, stores it in OpenStaxComponentHolder and reads it
     * back from there; onDetach unbinds it.
     */
    private val component: OpenStaxComponent by lazy {
        OpenStaxComponentHolder.bindComponent(
            DaggerOpenStaxComponent.builder()
                .appComponent(AppComponentHolder.getComponent())
            .build()
        )
        OpenStaxComponentHolder.getComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "data" key matches the one written by newInstance.
        arguments?.let {
            mTextBooks = it.getSerializable("data") as TextBooks? }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreen(activity as Activity, "s_book_index")
    }
    override fun getFragment(): OpenStaxFragment {
        return this
    }

    override fun getFragmentTitle(): String {
        return ""
    }
    /**
     * Returns null because the fragment inflates its own layout in onCreateView and looks up views
     * by id instead of using a binding.
     */
    override fun getViewModel(): Nothing? {
        return null
    }
    override fun getBinding(): Nothing? {
        return null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_open_stax, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here and unregistering in onDetach means onSubjectChanged only receives
        // events while the fragment is attached.
        EventBus.getDefault().register(this)
        component.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All observers are tied to viewLifecycleOwner. On ERROR the error text is shown and
        // showNoDataMessage also hides the spinner; other statuses are ignored.
        contractViewModel.getOpenStaxLiveData().observe(viewLifecycleOwner, Observer {                                     // setup the live data observer
            when (it?.status) {
                ViewObject.Status.SUCCESS -> {
                    setUpListData(it.data?.items)
                    showLoading(false)
                }
                ViewObject.Status.LOADING  -> showLoading(true)
                ViewObject.Status.ERROR -> {
                    it.error?.let { it1 ->showMessage(it1.toString()) }
                    showNoDataMessage(true)
                }
                else -> {}
            }
        })
        // The list is built here, only when a non-null list arrives, rather than directly from the
        // SUCCESS branch.
        contractViewModel.getDataAdapter().observe(viewLifecycleOwner,Observer{
            it?.let { prepareRecyclerView(it) }
        })
        contractViewModel.getItemClickedLiveData().observe(viewLifecycleOwner,Observer{
            it?.let { handleRowClick(it)  }
        })
        contractViewModel.getHostData().observe(viewLifecycleOwner,Observer{
            it?.let { host = it  }
        })
        // The spinner is shown before parsing starts. If mTextBooks is null, handleParseData
        // changes no list views, so the spinner stays visible.
        showLoading(true)
        handleParseData(mTextBooks)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // OPEN_VIDEOS_REQUEST_CODE is the request code of the chapter detail screen opened in
                // handleRowClick. A RESULT_OK from it switches the parent carousel to videos.
                OPEN_VIDEOS_REQUEST_CODE -> {
                    val parent = parentFragment as? CarouselFragment
                    parent?.goToVideos()
                }
                // 99 is the request code of the purchase web view started by the subscribe button.
                // Re-evaluating the banner lets it hide once the membership level is no longer
                // "none".
                99 ->{
                    toggleVideosBanner()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        OpenStaxComponentHolder.unbindComponent()
    }

    override fun initializeDataBindingAndViewModel() {
        // no impl.
    }

    /**
     * The Snackbar needs an attached view; without one the message is dropped.
     */
    override fun showMessage(message: Int) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showToast(message: Int) {
        context?.let {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(message: String) {
        context?.let {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Delivered on the main thread. It clears the no-data text and shows the spinner, which stays
     * up until the next SUCCESS or ERROR state from the live data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubjectChanged(event: OnSubjectChanged) {
        showNoDataMessage(false)
        showLoading(true)
    }

    private fun setUpListData(data : List<ItemVo>?) {
        // Skipped when the fragment has no context.
        context?.let { contractViewModel.createDataAdapter(data, it) }
    }

    private fun prepareRecyclerView(data: List<ItemVo>){
        // A new adapter is made on each emission and receives host's value at that moment; a later
        // change to host does not reach an existing adapter.
        openStaxAdapter = OpenStaxAdapter(host, data, contractViewModel)
        // If the layout lacks the list view, a generic error Snackbar is shown instead.
        requireView().findViewById<RecyclerView>(R.id.openStaxList)?.let {
            it.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            it.adapter = openStaxAdapter
        } ?: run {
            showMessage(R.string.msg_err_unexpected)
        }
    }

    private fun handleRowClick(data: ItemVo) {
        // A row with no child items opens as a web page. Any other row opens the detail screen
        // with its children passed as a Serializable list.
        if (data.items.isEmpty()) {
            openWebView(data)
        } else {
            val intent = Intent(context, OpenStaxDetailActivity::class.java)
            intent.putExtra("ox_item_main_title", data.title)
            intent.putExtra("ox_item_title", data.title)
            // Example: host "books/algebra/" and image "cover.png" give "books/algebra/cover.png".
            intent.putExtra("ox_item_image", host + data.image)
            intent.putExtra("ox_host", host)
            intent.putExtra("bg_toolbar_color", mTextBooks?.backgroundColor)
            intent.putExtra("text_toolbar_color", mTextBooks?.textColor)
            intent.putExtra("ox_data", data.items as Serializable)
            intent.putExtra("hasVids", mTextBooks?.hide_banners as Serializable?)
            // The event is logged only when a slug can be derived from host.
            host.getOpenStaxSlug()?.let {
                analyticsManager.logEvent("open_chapter", mapOf(
                    "bookName" to it,
                    "title" to data.title
                ))
            }
            startActivityForResult(intent, OPEN_VIDEOS_REQUEST_CODE)
        }
    }

    private fun openWebView(data: ItemVo) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("hide_toolbar", false)
        intent.putExtra("bg_toolbar_color", mTextBooks?.backgroundColor)
        intent.putExtra("text_toolbar_color", mTextBooks?.textColor)
        // The full page URL is built from host and the item's url.
        intent.putExtra("key_url", StringUtil.parseOpenStaxUrl(host , data.url))
        intent.putExtra("isOpenStaxBook", true)
        host.getOpenStaxSlug()?.let {
            analyticsManager.logEvent("open_chapter_content", mapOf(
                "bookName" to it,
                "title" to data.title
            ))
        }
        startActivity(intent)
    }

    /**
     * Both cases hide the spinner. show=true swaps the list for the no-data text; false does the
     * reverse.
     */
    private fun showNoDataMessage(show: Boolean) {
        if (this.view != null) {
            requireView().findViewById<TextView>(R.id.txtvNoData)?.let { it.visibility = if (show) View.VISIBLE else View.GONE }
            requireView().findViewById<RecyclerView>(R.id.openStaxList)?.let { it.visibility = if (show) View.GONE else View.VISIBLE }
            requireView().findViewById<ContentLoadingProgressBar>(R.id.cLoading)?.let { it.visibility = View.GONE }
        }
    }

    /**
     * The list and the spinner are never visible at the same time; the no-data text is left as it
     * is.
     */
    private fun showLoading(show: Boolean) {
        if (this.view != null) {
            requireView().findViewById<RecyclerView>(R.id.openStaxList)?.let { it.visibility = if (show) View.GONE else View.VISIBLE }
            requireView().findViewById<ContentLoadingProgressBar>(R.id.cLoading)?.let { it.visibility = if (show) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Public so a caller can supply a book. The host is set before parsing; for example, urlPrefix
     * "books/algebra" becomes "books/algebra/". An empty payload or an empty urlPrefix shows the
     * no-data text instead. The banner is re-evaluated in every case.
     */
    fun handleParseData(textBooks: TextBooks?){
        mTextBooks = textBooks
        textBooks?.let {
            contractViewModel.setHost(it.urlPrefix + "/")
            if (!StringUtility.isNullOrEmpty(it.payload) && !StringUtility.isNullOrEmpty(it.urlPrefix)) {
                contractViewModel.parseData(it.payload)
            } else {
                showNoDataMessage(true)
            }
        }
        toggleVideosBanner()
    }

    /**
     * Does nothing without a book. The banner is hidden if hide_banners is true; otherwise it is
     * shown when there is no membership info or the level is "none", and hidden for any other
     * level.
     */
    private fun toggleVideosBanner() {
        mTextBooks?.let {
            if (!it.hide_banners){
                val membershipInfo = SessionManager.getInstance().userSession.membershipInfo
                membershipInfo?.let {
                    // The comparison ignores case, so "None" and "NONE" also count as
                    // unsubscribed.
                    if (membershipInfo.subscriptionLevel.equals("none", true)) {
                        setUpVideosBanner()
                        requireView().findViewById<View>(R.id.videosBanner).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<View>(R.id.videosBanner).visibility = View.GONE
                    }
                }?: kotlin.run {
                    setUpVideosBanner()
                    requireView().findViewById<View>(R.id.videosBanner).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<View>(R.id.videosBanner).visibility = View.GONE

            }
        }
    }

    /**
     * Called each time the banner is shown; setOnClickListener replaces any listeners set earlier,
     * so clicks are not handled twice.
     */
    private fun setUpVideosBanner(){
        requireView().findViewById<View>(R.id.videosBanner)
            .findViewById<MaterialButton>(R.id.buttonDismiss).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                requireView().findViewById<View>(R.id.videosBanner).visibility = View.GONE
                }
            })
        requireView().findViewById<View>(R.id.videosBanner)
            .findViewById<MaterialButton>(R.id.buttonSubscribe).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Guests get the login dialog, and only while the fragment is added, since
                // parentFragmentManager throws when the fragment has no manager. Other users get
                // the purchase page with their session token, and its result comes back to
                // onActivityResult as request code 99.
                if (SessionManager.getInstance().userSession.isGuest) {
                    if (isAdded) {
                        UsernamePasswordLoginFragment.display(parentFragmentManager)
                    }
                } else {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("isToPurchase", true)
                    intent.putExtra("token", SessionManager.getInstance().userSession.slt)
                    startActivityForResult(intent, 99)
                }
                // The subscribe event is logged for guests and for signed-in users alike.
                host.getOpenStaxSlug()?.let {
                    analyticsManager.logEvent("banner_subscribe", mapOf(
                        "bookName" to it
                    ))
                }

            }
        })
    }
    companion object {
        /**
         * Stores the book under "data", the key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(textBooks: TextBooks?) =
            OpenStaxFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", textBooks)
                }
            }
    }
}
