/*
 * Runs a Facebook login and, when the server asks for it, a registration. The button first asks
 * Facebook for read permissions, and the token it gets back goes to the view model. Replies from
 * both the login stream and the register stream go through one observer. When a reply asks for
 * registration, the fragment stores its subjects and shows a subject picker, and after a subject
 * is picked the same button sends the registration. A reply that is not a registration request is
 * saved as JSON in the session, and the app moves to the drawer activity in a fresh task.
 */
package com.ixvobex.studyedge.screen.openstaxfacebooklogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSearchFragment
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.viewobject.ViewObject

class OpenStaxFacebookLoginFragment : Fragment(), OpenStaxFacebookLoginContract.View, FacebookCallback<LoginResult> {

    companion object {
        @JvmStatic
        fun newInstance() = OpenStaxFacebookLoginFragment()
    }

    private lateinit var viewModel: OpenStaxFacebookLoginContract.ViewModel
    /**
     * Spreads the permission string array from resources into the list that
     * logInWithReadPermissions expects.
     */
    private val facebookPermissions by lazy { listOf(*resources.getStringArray(R.array.facebook_permissions)) }
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private lateinit var subjectList: OpenStaxSearchFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered on attach so that the results forwarded in onActivityResult
        // reach onSuccess, onCancel or onError.
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_openstax_fb_login, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.buttonFacebookLogin).setOnClickListener {

            // If no subjects are stored, the click starts a Facebook login; if subjects are
            // stored, the click registers instead.
            if (viewModel.getRegisterSubjects().isEmpty()) {
                LoginManager.getInstance().logInWithReadPermissions(this, facebookPermissions)
            } else viewModel.onRegisterClick(activity as AppCompatActivity)
            // The button is hidden while a request runs and shown again when a reply, a cancel or
            // an error arrives.
            toggleLoginWithFacebookButton(true)
        }

        requireView().findViewById<MaterialButton>(R.id.buttonSelectSubject).setOnClickListener {
            if (viewModel.getRegisterSubjects().isNotEmpty()){
                showSubjectList(viewModel.getRegisterSubjects())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is assigned here, after onViewCreated, and the click listeners only read
        // it when they run.
        viewModel = ViewModelProviders.of(this)
                .get(OpenStaxFacebookLoginViewModel::class.java)

        // The registration reply is handled as the login reply is.
        val loginObserver = Observer<ViewObject<BasicSE<Data>>> {
            // A null value carries no status, so the observer ignores it.
            it ?: return@Observer

            when (it.status) {
                ViewObject.Status.LOADING -> {
                    // Passing false to toggleProgress means show the progress, since the parameter
                    // is named hide.
                    toggleProgress(false)
                    toggleLoginWithFacebookButton(true)
                }
                ViewObject.Status.SUCCESS -> {
                    toggleProgress(true)
                    handleLoginWithFacebookResponse(it.data)
                }
                ViewObject.Status.ERROR -> {
                    toggleProgress(true)
                    toggleLoginWithFacebookButton(false)
                    showMessage(R.string.msg_err_unexpected)
                }
            }
        }
        viewModel.getLoginWithFacebookLiveData().observe(this, loginObserver)
        viewModel.getRegisterWithFacebookLiveData().observe(this, loginObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK returns its result through this call, so without it none of the
        // callback methods would ever run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(result: LoginResult?) {
        toggleProgress(true)
        result ?: return
        // If the user denied even one permission, the login stops and the button comes back.
        if (result.recentlyDeniedPermissions.size > 0) {
            showMessage(R.string.text_facebook_access)
            toggleLoginWithFacebookButton(false)
        } else {
            viewModel.loginWithFacebook(activity as AppCompatActivity, result.accessToken)
        }
    }

    override fun onCancel() {
        toggleProgress(true)
        toggleLoginWithFacebookButton(false)
    }

    override fun onError(error: FacebookException?) {
        toggleProgress(true)
        if (error != null) {
            showMessage(error.localizedMessage)
        } else {
            showMessage(R.string.msg_err_unexpected)
        }
        toggleLoginWithFacebookButton(false)
    }

    override fun toggleProgress(hide: Boolean) {

    }

    override fun showMessage(message: Int) {
        view?.let {
            Snackbar.make(it, message, BaseTransientBottomBar.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(message: String) {
        view?.let {
            Snackbar.make(it, message, BaseTransientBottomBar.LENGTH_SHORT).show()
        }
    }

    override fun onSubjectClick(view: View?, adapterPos: Int, item: Subject) {
        // The picker is closed and the subject is stored, and then the login button is shown again
        // so the next click registers with that subject.
        subjectList.dismiss()
        viewModel.onSelectSubject(item)
        val button = requireView().findViewById<MaterialButton>(R.id.buttonSelectSubject)
        button.text = item.name
        toggleLoginWithFacebookButton(false)
    }

    override fun onSchoolClick(view: View?, adapterPos: Int, item: School) {

    }

    override fun onSchoolClick(view: View?, adapterPos: Int, itemPosition: Int) {

    }

    private fun toggleLoginWithFacebookButton(hide: Boolean) {
        val button = requireView().findViewById<MaterialButton>(R.id.buttonFacebookLogin)

        // Passing true hides the button completely with GONE, and passing false makes it visible
        // again.
        button.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun toggleSubjectSelector(hide: Boolean){
        val button = requireView().findViewById<MaterialButton>(R.id.buttonSelectSubject)
        button.visibility = if (hide) View.GONE else View.VISIBLE

        val divider = requireView().findViewById<View>(R.id.subjectsDivider)
        divider.visibility = if (!hide) View.VISIBLE else View.GONE
    }

    /**
     * A reply with errors shows its message and stores no session; the elvis branch runs only when
     * data is null.
     */
    private fun handleLoginWithFacebookResponse(data: BasicSE<Data>?) {
        data?.let {
            it.errors?.let {
                toggleLoginWithFacebookButton(false)
                // run returns Unit when accessDenied is set, so a non-null value here means the
                // access-denied message has already been shown.
                val inactiveUserResponse = it.accessDenied?.run {
                    showMessage(R.string.access_denied)
                }
                if (inactiveUserResponse == null) {
                    val error = it.user
                            ?: return@let showMessage(it.msg)
                    showMessage(error.msg)
                }
            }
            if (it.errors == null) writeResponseToSessionManager(data.data)
        } ?: showMessage(R.string.msg_err_unexpected)
    }

    private fun writeResponseToSessionManager(data: Data) {
        // A non-null register field marks a reply that needs a subject choice: the selector is
        // shown, the login button stays hidden, and only the first entry of subjectsArray is used.
        if (data.register != null) {

            toggleSubjectSelector(false)
            toggleLoginWithFacebookButton(true)

            viewModel.setRegisterSubjects(data.subjectsArray[0] as List<Subject>)
            showSubjectList(data.subjectsArray[0] as List<Subject>)
        } else {
            // The whole Data object is turned into JSON and saved before the next screen starts,
            // so the drawer activity can read the session from storage.
            val data = Gson().toJson(data)
            SessionManager.getInstance().saveLogInData(data)

            val intent = Intent(context, DrawerActivity::class.java).apply {
                // Starting a new task and clearing the old one means the back button cannot lead
                // to this login screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    private fun showSubjectList(subjects: List<Subject>) {
        // Each call makes a new picker and replaces the field, so onSubjectClick closes the picker
        // shown most recently.
        subjectList = OpenStaxSearchFragment.newInstanceForSubjects(subjects)
        subjectList.show(childFragmentManager, null)
    }
}
