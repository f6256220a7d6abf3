/*
 * Shows a dialog where the user signs in with an email and password, then saves the login data and
 * restarts the hosting drawer activity. Two text watchers share a pair of flags so that the
 * sign-in button is enabled only while the email passes both validators and the password is
 * non-empty. A click disables the button and passes both fields to the view model, whose login
 * LiveData drives the progress bar and re-enables the button on SUCCESS or ERROR. Registration
 * goes either to a web sign-up page, whose result returns through onActivityResult, or to
 * RegisterFragment through the view model's event. Injection in onAttach must come before any
 * watcher or lifecycle callback reads the injected fields.
 */
package com.ixvobex.studyedge.screen.usernamepasswordlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.application.util.KeyboardUtil
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.screen.base.BaseAccessDialogFragment
import com.ixvobex.studyedge.screen.register.RegisterFragment
import com.ixvobex.studyedge.screen.usernamepasswordlogin.di.DaggerUsernamePasswordLoginComponent
import com.ixvobex.studyedge.screen.usernamepasswordlogin.di.UsernamePasswordLoginComponent
import com.ixvobex.studyedge.util.validator.EmailValidator
import com.ixvobex.studyedge.util.validator.EmptyValidator
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.view.activity.WebViewActivity
import com.ixvobex.studyedge.viewobject.ViewObject

import javax.inject.Inject

class UsernamePasswordLoginFragment : BaseAccessDialogFragment(), UsernamePasswordLoginContract.View {

    /**
     * Built on first access, which is the inject call in onAttach, from the application-wide
     * component.
     */
    private val component: UsernamePasswordLoginComponent by lazy {
        DaggerUsernamePasswordLoginComponent.builder()
                .appComponent(AppComponentHolder.getComponent())
                .build()
    }
    /**
     * Scoped to this fragment and typed as the contract interface, so only the contract's members
     * are reachable here.
     */
    private val viewModel: UsernamePasswordLoginContract.ViewModel by viewModels<UsernamePasswordLoginViewModel>()

    @Inject
    protected lateinit var analyticsManager: AnalyticsManager
    @Inject
    protected lateinit var emailValidator: EmailValidator
    @Inject
    protected lateinit var emptyValidator: EmptyValidator
    @Inject
    protected lateinit var sessionManager: SessionManager
    /**
     * Shared by both watchers: each watcher updates its own flag, then reads both to set the
     * button. Both start false, and the button's state changes only after the first keystroke in
     * either field.
     */
    protected var emailTyped = false
    protected var passwordTyped = false
    private val emailWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * Recomputes the email flag on every change. For example, if the password field has
             * text but the email is cleared to "", the empty validator fails, emailTyped becomes
             * false and the button is disabled.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    emailTyped =
                            emptyValidator.isValid(s.toString()) && emailValidator.isValid(s.toString())
                    if (emailTyped && passwordTyped) {
                        toggleSignInButtonAvailability(true)
                    } else {
                        toggleSignInButtonAvailability(false)
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {}

        }
    }
    private val passwordWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Any text the empty validator accepts counts here; the password has no other
                    // checks.
                    passwordTyped = emptyValidator.isValid(s.toString())
                    if (emailTyped && passwordTyped) {
                        toggleSignInButtonAvailability(true)
                    } else {
                        toggleSignInButtonAvailability(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onResume and onViewCreated, because the lateinit analytics and validator
        // fields throw if they are read before injection.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreen(activity as Activity, "s_login_ox")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_username_password_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo is shown only when isOx() is true; otherwise it takes no layout space.
        view.findViewById<View>(R.id.openStaxLogo).visibility = if (isOx()) View.VISIBLE else View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
        view.findViewById<TextInputEditText>(R.id.inputUserName)
            .addTextChangedListener(emailWatcher)
        view.findViewById<TextInputEditText>(R.id.inputPassword)
            .addTextChangedListener(passwordWatcher)
        view.findViewById<View>(R.id.buttonSignIn).setOnClickListener {
            KeyboardUtil.hideKeyboard(it)
            // Disabling the button blocks repeat submissions until the observer re-enables it on
            // SUCCESS or ERROR.
            it.isEnabled = false
            // Both fields are read at click time, so the values sent are whatever is in the inputs
            // now.
            viewModel.onLoginClick(activity as AppCompatActivity,
                requireView().findViewById<TextInputEditText>(R.id.inputUserName).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.inputPassword).text.toString()
            )
        }

        view.findViewById<View>(R.id.buttonRegister).setOnClickListener {
            // OpenStax users register through the web sign-up page
            if (isOx()) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("key_url", getString(R.string.openstax_sign_up_url))
                intent.putExtra(IS_OPEN_STAX_REGISTER, true)
                // The result arrives in onActivityResult, matched by REGISTER_REQUEST_CODE.
                startActivityForResult(intent, REGISTER_REQUEST_CODE)
            } else {
                viewModel.onGoToRegisterClick()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; null
        // values are ignored.
        viewModel.loginLiveData.observe(viewLifecycleOwner, Observer { viewObject ->
            if (viewObject == null) {
                return@Observer
            }

            when (viewObject.status) {
                ViewObject.Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.buttonSignIn).isEnabled = true
                    // The argument is "hide", so true hides the progress bar.
                    toggleProgress(true)
                    // A SUCCESS status can still carry server-side errors; handleLoginResponse
                    // decides between showing a message and saving the session.
                    handleLoginResponse(viewObject.data)
                }
                ViewObject.Status.ERROR -> {
                    requireView().findViewById<View>(R.id.buttonSignIn).isEnabled = true
                    toggleProgress(true)
                    val error = viewObject.error
                    if (error != null) {
                        showMessage(error.localizedMessage)
                    } else {
                        // Used when ERROR arrives without an exception attached.
                        showMessage(R.string.msg_err_unexpected)
                    }
                }
                ViewObject.Status.LOADING -> {

                    toggleProgress(false)

                }
            }
        })

        viewModel.goToRegisterEvent.observe(viewLifecycleOwner, Observer {
            // Shown in the child fragment manager, so the register dialog is nested under this
            // fragment.
            RegisterFragment.display(childFragmentManager)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the sign-up request is handled; cancelled results and other
        // request codes do nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == REGISTER_REQUEST_CODE) {
            // User got registered the app.
            analyticsManager.logEvent("user_register_ox_success", null)
            // Reads the account id, guest flag and institution id from the SessionManager
            // singleton; the institution id is converted to Int before it becomes a string.
            analyticsManager.uploadUserProperties(SessionManager.getInstance().userSession.userInfo.useraccountId.toString(),
                    SessionManager.getInstance().userSession.isGuest.toString(),
                    SessionManager.getInstance().userSession.userInfo.institutionId.toInt().toString())
            (activity as? DrawerActivity<*, *>)?.restartActivity()
            // Dismissed after the restart request, matching the login success path.
            dismiss()
        }
    }

    override fun toggleProgress(hide: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (hide) View.GONE else View.VISIBLE
    }

    override fun showMessage(message: Int) {
        // Guards against showing a Snackbar after the view is gone, since requireView would throw.
        if (view != null) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(message: String) {
        if (view != null) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Called from both watchers after their flag is updated.
     */
    internal fun toggleSignInButtonAvailability(enable: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.buttonSignIn).isEnabled = enable
    }

    /**
     * Picks the first non-null error in a fixed order: msg, then accessDenied, then user.msg, and
     * falls back to a generic message. Only when data is null or has no errors is the payload
     * treated as a login.
     */
    private fun handleLoginResponse(data: BasicSE<Data>?) {
        if (data != null && data.errors != null) {
            if (data.errors!!.msg != null) {
                showMessage(data.errors.msg!!)
            } else if (data.errors.accessDenied != null) {
                showMessage(data.errors.accessDenied!!)
            } else if (data.errors.user != null) {
                showMessage(data.errors.user.msg!!)
            } else {
                showMessage(R.string.msg_err_unexpected)
            }
        } else {
            // The inner data is serialized to JSON with Gson and handed to the session manager,
            // after which the drawer activity is restarted so it picks up the new session.
            val gson = Gson()
            val json = gson.toJson(data?.data)
            sessionManager.saveLogInData(json)
            (activity as? DrawerActivity<*, *>)?.restartActivity()
            dismiss()
        }
    }

    companion object {

        /**
         * Request code linking the web sign-up launch to its result.
         */
        const val REGISTER_REQUEST_CODE = 75
        /**
         * Intent extra key passed to WebViewActivity, set to true for the sign-up flow.
         */
        const val IS_OPEN_STAX_REGISTER = "openStaxRegister"

        @JvmStatic
        fun display(fragmentManager: FragmentManager) {
            // Shown as a dialog without a tag, so callers cannot look it up later by tag.
            UsernamePasswordLoginFragment().show(fragmentManager, null)
        }
    }
}
