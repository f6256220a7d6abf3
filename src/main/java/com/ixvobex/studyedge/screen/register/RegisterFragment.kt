/*
 * Runs the sign-up dialog. Four text watchers store per-field validity in shared boolean flags,
 * and each keystroke enables the sign-up button only when all four flags hold. Dagger injection
 * happens in onAttach, listeners are wired in onViewCreated, and the view model is obtained in
 * onActivityCreated. A button click sends the field values and ids from the current session to the
 * view model. The observer of registerLiveData drives the progress bar and the button, and on a
 * success without server errors it saves the returned session, dismisses this dialog, restarts the
 * host activity and closes the parent access dialog.
 */
package com.ixvobex.studyedge.screen.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.util.KeyboardUtil
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.screen.base.BaseAccessDialogFragment
import com.ixvobex.studyedge.screen.register.di.DaggerRegisterComponent
import com.ixvobex.studyedge.screen.register.di.RegisterComponent
import com.ixvobex.studyedge.util.validator.EmailValidator
import com.ixvobex.studyedge.util.validator.EmptyValidator
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.viewobject.ViewObject

import javax.inject.Inject

/**
 * Each of these getters calls findViewById on every access, so nothing is cached. The declared
 * non-null types mean a missing id fails at the call instead of returning null.
 */
private val View.toolbar: Toolbar get() = findViewById(R.id.toolbar)
private val View.inputFullName: EditText get() = findViewById(R.id.inputFullName)
private val View.inputEmail: EditText get() = findViewById(R.id.inputEmail)
private val View.inputPassword: EditText get() = findViewById(R.id.inputPassword)
private val View.inputConfirmPassword: EditText get() = findViewById(R.id.inputConfirmPassword)
private val View.tilConfirmedPassword: TextInputLayout get() = findViewById(R.id.tilConfirmedPassword)
private val View.buttonSignUp: View get() = findViewById(R.id.buttonSignUp)
private val View.progressBar: View get() = findViewById(R.id.progressBar)

/**
 * The view interface is implemented here, while the registration request itself is left to the
 * view model behind RegisterContract.ViewModel.
 */
class RegisterFragment : BaseAccessDialogFragment(), RegisterContract.View {

    @Inject
    protected lateinit var emailValidator: EmailValidator

    @Inject
    protected lateinit var emptyValidator: EmptyValidator

    @Inject
    protected lateinit var sessionManager: SessionManager

    // This is assigned in onActivityCreated. Reading it earlier throws, so the click listener
    // relies on that callback having run before the user can press the button.
    private lateinit var viewModel: RegisterContract.ViewModel

    // The component is built on first access in onAttach and is then reused if the same fragment
    // instance attaches again.
    private val component: RegisterComponent by lazy {
        DaggerRegisterComponent.builder()
                .appComponent(AppComponentHolder.getComponent())
                .build()
    }

    // These validity flags are shared by all four watchers. Each watcher recomputes its own flag
    // and then checks all four, so the button's state always reflects the latest result for every
    // field. All flags start false, so the first keystroke disables the button until the other
    // fields are also valid.
    private var fullNameTyped: Boolean = false
    private var emailTyped: Boolean = false
    private var passwordTyped: Boolean = false
    private var passwordConfirmationTyped: Boolean = false

    private val fullNameWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // Only emptiness is checked for the name. For example, typing "Ann" while the
                    // email field is still blank sets this flag true but leaves the button
                    // disabled.
                    fullNameTyped = emptyValidator.isValid(value = this.toString())
                    if (fullNameTyped && emailTyped && passwordTyped && passwordConfirmationTyped)
                        toggleSignUpButtonAvailability(enable = true)
                    else
                        toggleSignUpButtonAvailability(enable = false)
                }
            }

        }
    }

    private val emailWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // The emptiness check is evaluated first, and the email format check runs only
                    // when that passes.
                    emailTyped = emptyValidator.isValid(value = this.toString())
                            && emailValidator.isValid(value = this.toString())
                    if (fullNameTyped && emailTyped && passwordTyped && passwordConfirmationTyped)
                        toggleSignUpButtonAvailability(enable = true)
                    else
                        toggleSignUpButtonAvailability(enable = false)
                }
            }

        }
    }

    private val passwordWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    passwordTyped = emptyValidator.isValid(value = this.toString())
                    // This re-runs the confirmation watcher so a password edit updates the
                    // mismatch error and the confirmation flag. For example, with "abc" confirmed,
                    // changing the password to "abcd" shows the error and clears
                    // passwordConfirmationTyped. An empty confirmation is skipped, so no error
                    // appears before the user has typed one.
                    val confirmation = requireView().inputConfirmPassword.text
                    if (confirmation.isNotEmpty())
                        confirmPasswordWatcher.onTextChanged(confirmation, 0, 0, 0)
                    if (fullNameTyped && emailTyped && passwordTyped && passwordConfirmationTyped)
                        toggleSignUpButtonAvailability(enable = true)
                    else
                        toggleSignUpButtonAvailability(enable = false)
                }
            }

        }
    }

    private val confirmPasswordWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // The password is read from the field at call time rather than from a flag,
                    // which is why the password watcher can trigger this check directly.
                    val password = requireView().inputPassword.text.toString()
                    if (emptyValidator.isValid(value = password)) {
                        // compareTo returning 0 means an exact, case-sensitive string match.
                        if (s.toString().compareTo(password) == 0) {
                            requireView().tilConfirmedPassword.error = null
                            passwordConfirmationTyped = true
                        } else {
                            requireView().tilConfirmedPassword.error = getString(R.string.typed_passwords_dont_match)
                            passwordConfirmationTyped = false
                        }
                    } else {
                        // With an empty password both password flags are cleared, and the
                        // confirmation error text is left as it was.
                        passwordTyped = false
                        passwordConfirmationTyped = false
                    }

                    if (fullNameTyped && emailTyped && passwordTyped && passwordConfirmationTyped)
                        toggleSignUpButtonAvailability(enable = true)
                    else
                        toggleSignUpButtonAvailability(enable = false)
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before the watchers run, because they use emptyValidator and
        // emailValidator.
        component.inject(theFragment = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the toolbar's navigation icon closes the dialog without registering.
        requireView().toolbar.setNavigationOnClickListener { dismiss() }
        requireView().inputFullName.addTextChangedListener(fullNameWatcher)
        requireView().inputEmail.addTextChangedListener(emailWatcher)
        requireView().inputPassword.addTextChangedListener(passwordWatcher)
        requireView().inputConfirmPassword.addTextChangedListener(confirmPasswordWatcher)
        requireView().buttonSignUp.setOnClickListener {
            //hide keyboard
            KeyboardUtil.hideKeyboard(view = it)
            // All values are read when the button is clicked. The school, subject and institution
            // ids come from the stored user session, which is fetched again for each of them, and
            // professorId is always sent as 0.
            viewModel.onRegisterClick(
                    activity = activity as AppCompatActivity,
                    schoolId = sessionManager.getUserSession().userInfo.schoolId.toLong(),
                    subjectId = sessionManager.getUserSession().userInfo.subjectId.toInt().toLong(),
                    institutionId = sessionManager.getUserSession().userInfo.institutionId,
                    professorId = 0,
                    fullName = requireView().inputFullName.text.toString(),
                    email = requireView().inputEmail.text.toString(),
                    password = requireView().inputPassword.text.toString(),
                    passwordConfirmation = requireView().inputConfirmPassword.text.toString()
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance and its LiveData are
        // returned if the fragment is recreated on a configuration change.
        viewModel = ViewModelProviders.of(this)
                .get(RegisterViewModel::class.java)
        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        viewModel.registerLiveData
                .observe(this, Observer<ViewObject<BasicSE<Data>>> {
                        viewObject ->
                    viewObject?.apply {
                        // LOADING disables the button to block repeat submissions, and both
                        // SUCCESS and ERROR re-enable it.
                        when (this.status) {
                            ViewObject.Status.LOADING -> {
                                toggleProgress(hide = false)
                                toggleSignUpButtonAvailability(enable = false)
                            }
                            ViewObject.Status.SUCCESS -> {
                                toggleProgress(hide = true)
                                toggleSignUpButtonAvailability(enable = true)
                                handleRegisterResponse(data = this.data)
                            }
                            ViewObject.Status.ERROR -> {
                                toggleProgress(hide = true)
                                toggleSignUpButtonAvailability(enable = true)
                                // The exception's localized message is shown if there is one; with
                                // no error object, the generic unexpected-error text is used.
                                this.error?.apply {
                                    showMessage(message = this.localizedMessage)
                                } ?: showMessage(message = R.string.msg_err_unexpected)
                            }
                        }
                    }
                })
    }

    // This uses requireView, so it must run while the view exists. The showMessage overloads below
    // instead skip silently when there is no view.
    override fun toggleProgress(hide: Boolean) {
        requireView().progressBar.visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun showMessage(message: Int) {
        view?.apply {
            Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(message: String) {
        view?.apply {
            Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    // A SUCCESS status can still carry server-side errors in the body. They are reported in this
    // precedence: msg, then accessDenied, then user.msg, then the generic message. Only a response
    // with no errors object counts as a completed registration.
    private fun handleRegisterResponse(data: BasicSE<Data>?) {
        val errors = data?.errors
        if (errors != null) {
            if (errors.msg != null) {
                showMessage(message = errors.msg!!)
            } else if (errors.accessDenied != null) {
                showMessage(message = errors.accessDenied!!)
            } else if (errors.user != null) {
                showMessage(message = errors.user?.msg!!)
            } else {
                //show unexpected error
                showMessage(message = R.string.msg_err_unexpected)
            }
        } else {
            //Parse Success
            val session = Gson().toJson(data?.data)
            sessionManager.saveLogInData(session)
            // This dialog is dismissed first. The host is restarted only if it is a
            // DrawerActivity, and the parent dialog is closed only if it is a
            // BaseAccessDialogFragment; any other host or parent is skipped by the safe casts.
            dismiss() //closes register dialog
            (activity as? DrawerActivity<*, *>)?.restartActivity()
            (parentFragment as? BaseAccessDialogFragment)?.dismiss()
        }
    }

    /**
     * Function to toggle the enabled state of the sign up button
     *
     * @param enable boolean value: true to enable button, false to disable
     */
    private fun toggleSignUpButtonAvailability(enable: Boolean) {
        // This is called from the watchers and the observer, which only fire while the view
        // exists.
        requireView().buttonSignUp.isEnabled = enable
    }

    companion object {
        @JvmStatic
        fun display(fragmentManager: FragmentManager) {
            // The dialog is shown with a null tag, so it cannot be looked up later by tag.
            RegisterFragment().show(fragmentManager, null)
        }
    }

}
