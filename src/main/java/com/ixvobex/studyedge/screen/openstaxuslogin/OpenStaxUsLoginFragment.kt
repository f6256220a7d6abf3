/*
 * Login form that takes the school, subject, optional professor and high-school flag as arguments
 * and asks for a code, first name, last name and email. setUpFields hides the code or email field
 * depending on the subject and school, and marks the hidden fields as already filled. Text
 * watchers keep one flag per field, and the two buttons check those flags before calling
 * viewModel.login. The fragment observes the view model's two LiveData streams and handles each
 * result: it shows the error message, or it saves the session, stores the subject id and restarts
 * into DrawerActivity as a new task.
 */
package com.ixvobex.studyedge.screen.openstaxuslogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.application.util.KeyboardUtil
import com.ixvobex.studyedge.manager.PreferencesManager
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.session.Session
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.openstaxuslogin.di.DaggerOpenstaxUsLoginComponent
import com.ixvobex.studyedge.screen.openstaxuslogin.di.OpenstaxUsLoginComponent
import com.ixvobex.studyedge.util.SessionParserUtil
import com.ixvobex.studyedge.util.validator.EmailValidator
import com.ixvobex.studyedge.util.validator.EmptyValidator
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.viewobject.ViewObject.Status.ERROR
import com.ixvobex.studyedge.viewobject.ViewObject.Status.LOADING
import com.ixvobex.studyedge.viewobject.ViewObject.Status.SUCCESS
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.json.JSONException

/**
 * These top-level keys hold the same strings as the ARG_ constants in the companion object.
 */
const val SCHOOL_KEY = "usSchool"
const val SUBJECT_KEY = "usSubject"
const val PROFESSOR_KEY = "usProfessor"
const val IS_HIGH_SCHOOL_KEY = "usIsHighSchool"
/**
 * Each access calls requireView().findViewById again, so these properties throw if used before
 * onCreateView or after the view is destroyed.
 */
private val Fragment.inputCode: EditText get() = requireView().findViewById(R.id.inputCode)
private val Fragment.inputFirstName: EditText get() = requireView().findViewById(R.id.inputFirstName)
private val Fragment.inputLastName: EditText get() = requireView().findViewById(R.id.inputLastName)
private val Fragment.inputEmail: EditText get() = requireView().findViewById(R.id.inputEmail)
private val Fragment.buttonLoginNormalUs: Button get() = requireView().findViewById(R.id.buttonLoginNormalUs)
private val Fragment.buttonContinueAsGuest: View get() = requireView().findViewById(R.id.buttonContinueAsGuest)
private val Fragment.progressBar: View get() = requireView().findViewById(R.id.progressBar)
private val Fragment.tilCode: View get() = requireView().findViewById(R.id.tilCode)
private val Fragment.tilEmail: View get() = requireView().findViewById(R.id.tilEmail)

class OpenStaxUsLoginFragment : Fragment(), OpenStaxUsLoginContract.View {

  // Filled from the fragment arguments in onCreate. They stay null if no arguments were set.
  private var subject: Subject? = null

  private var school: School? = null

  private var selectedP: P? = null

  private var isHighSchool: Boolean? = null

  // The four *Typed flags gate both buttons. Watchers set them from the field text, and
  // setUpFields forces them true for hidden fields.
  private var codeTyped = false

  private var firstNameTyped = false

  private var lastNameTyped = false

  private var emailTyped = false

  @Inject
  protected lateinit var analyticsManager: AnalyticsManager

  @Inject
  protected lateinit var emptyValidator: EmptyValidator

  @Inject
  protected lateinit var emailValidator: EmailValidator

  private val viewModel: OpenStaxUsLoginContract.ViewModel by viewModels<OpenstaxUsLoginViewModel>()

  // Built lazily on its first use in onAttach.
  private val component: OpenstaxUsLoginComponent by lazy {
    DaggerOpenstaxUsLoginComponent.builder()
        .appComponent(AppComponentHolder.getComponent())
        .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      school = it.getSerializable(ARG_SCHOOL) as? School
      subject = it.getSerializable(ARG_SUBJECT) as? Subject
      selectedP = it.getSerializable(ARG_PROFESSOR) as? P
      // getBoolean returns false for an absent key, so isHighSchool is never null once arguments
      // exist.
      isHighSchool = it.getBoolean(ARG_IS_HIGH_SCHOOL)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection happens in onAttach, before onCreate and onResume; onResume needs analyticsManager
    // to be ready.
    component.inject(this)
  }

  override fun onResume() {
    super.onResume()
    analyticsManager.logScreen(activity as Activity, "s_login_special")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_open_stax_us_login, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    inputCode.addTextChangedListener(codeWatcher)
    inputFirstName.addTextChangedListener(firstNameWatcher)
    inputLastName.addTextChangedListener(lastNameWatcher)
    inputEmail.addTextChangedListener(emailWatcher)
    // Runs after the watchers are attached and may set codeTyped or emailTyped to true directly
    // for hidden fields.
    setUpFields()
    buttonLoginNormalUs.setOnClickListener {
      KeyboardUtil.hideKeyboard(it)
      // Every flag must be true. For a green-dot subject with a visible email, for example,
      // codeTyped was already set, so only the names and a valid email are still needed.
      if (codeTyped && firstNameTyped && lastNameTyped && emailTyped) {
        toggleProgress(hide = false)
        if (school != null && subject != null) {
          activity?.let {
            viewModel.login(
                callerContext = it as AppCompatActivity,
                schoolId = AUTH_PARTNER_ID_US,
                institutionId = school?.i!!.toLong(),
                subjectId = subject?.id!!.toLong(),
                professorId = selectedP?.i,
                firstName = inputFirstName.text.toString(),
                lastName = inputLastName.text.toString(),
                email = inputEmail.text.toString(),
                code = inputCode.text.toString())
            analyticsManager.logEvent("login_with_code", null)
          }
        }
      } else {
        showMessage(R.string.all_fields_are_mandatory)
      }
    }

    // Without a school and subject the click does nothing.
    buttonContinueAsGuest.setOnClickListener { view ->
      val currentSchool = school ?: return@setOnClickListener
      val currentSubject = subject ?: return@setOnClickListener
      // The handler is skipped entirely when isHighSchool is null, which only happens without
      // arguments.
      isHighSchool?.let {
        KeyboardUtil.hideKeyboard(view)
        val firstName = inputFirstName.text.toString()
        val lastName = inputLastName.text.toString()
        val email = inputEmail.text.toString()
        // Checks run in order: first name, then last name, then a branch on isHighSchool. Only the
        // first failing check shows a message.
        when {
          firstNameTyped.not() -> {
            showMessage(R.string.you_first_name_is_required)
          }
          lastNameTyped.not() -> {
            showMessage(R.string.your_last_name_is_required)
          }
          else -> when (it) {
            // Not high school: a valid email is required, and the request is sent without a code.
            false -> when (emailTyped) {
              true -> {
                toggleProgress(hide = false)
                viewModel.login(
                    callerContext = activity as AppCompatActivity,
                    schoolId = AUTH_PARTNER_ID_US,
                    institutionId = currentSchool.i!!.toLong(),
                    subjectId = currentSubject.id!!.toLong(),
                    professorId = selectedP?.i,
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    code = null)
                analyticsManager.logEvent("login_with_code", null)
              }
              false -> showMessage(R.string.your_email_is_required)
            }
            // High school: the request is sent without a code and without checking the email, and
            // the event is logged as a guest login.
            true -> {
              viewModel.login(
                  callerContext = activity as AppCompatActivity,
                  schoolId = AUTH_PARTNER_ID_US,
                  institutionId = currentSchool.i!!.toLong(),
                  subjectId = currentSubject.id!!.toLong(),
                  professorId = selectedP?.i,
                  firstName = firstName,
                  lastName = lastName,
                  email = email,
                  code = null)
              analyticsManager.logEvent("login_as_guest", null)
            }
          }
        }
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // viewLifecycleOwner ties the observer to the view, so results that arrive after the view is
    // destroyed are not handled.
    viewModel.usLoginLiveData.observe(viewLifecycleOwner, { viewObject ->
      if (viewObject == null) return@observe
      when (viewObject.status) {
        SUCCESS -> {
          toggleProgress(hide = true)
          handleLoginResponse(viewObject.data?.first)
          // The Long subject id is narrowed to Int before it is stored.
          viewModel.setSubjectId(viewObject.data?.second?.toInt())
        }
        ERROR -> {
          toggleProgress(hide = true)
          viewObject.error?.let { showMessage(it.localizedMessage) }
        }
        LOADING -> toggleProgress(hide = false)
        else -> {}
      }
    })
    // Guest results carry an already parsed BasicSE<Data>, so the other handleLoginResponse
    // overload handles them.
    viewModel.loginGuestLiveData.observe(viewLifecycleOwner, { viewObject ->
      if (viewObject == null) return@observe
      when (viewObject.status){
        SUCCESS -> {
          toggleProgress(hide = true)
          handleLoginResponse(viewObject.data?.first)
          viewModel.setSubjectId(viewObject.data?.second)
        }
        ERROR -> {
          toggleProgress(hide = true)
          viewObject.error?.let {
            showMessage(it.localizedMessage)
          } ?: showMessage(R.string.msg_err_unexpected)
        }
        LOADING -> toggleProgress(hide = false)
        else -> {}
    }
    })
  }

  override fun showMessage(message: Int) {
    // Nothing is shown if the view no longer exists.
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
  }

  override fun showMessage(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
  }

  // The subject is checked first and the school second. For example, hasGreenDot 1 with lt "c" and
  // a high-school student hides both the code and the email fields, leaving only the names to
  // fill.
  private fun setUpFields() {
    subject?.let {
      when (it.hasGreenDot) {
        1 -> {
          tilCode.visibility = View.GONE
          toggleContinueAsGuest(hide = true)
          toggleNextButtonText(needsCode = false)
          codeTyped = true
        }
        else -> {
          tilCode.visibility = View.VISIBLE
          toggleContinueAsGuest(hide = false)
          toggleNextButtonText(needsCode = true)
        }
      }
    }
    school?.let {
      // "f" keeps whatever the subject branch decided. "c" only decides about email. Any other
      // value hides the code field regardless of the subject.
      when(it.lt) {
        "f" -> { }
        "c" -> {
          // Hiding the email field also marks it filled, so the login check does not wait for an
          // email nobody can enter.
          if (isHighSchool == true){
            tilEmail.visibility = View.GONE
            emailTyped = true
          } else if (isHighSchool == false) {
            tilEmail.visibility = View.VISIBLE
          }
        }
        else -> {
          tilCode.visibility = View.GONE
          toggleContinueAsGuest(hide = true)
          toggleNextButtonText(needsCode = false)
          codeTyped = true
        }
      }
    }
  }

  private fun toggleProgress(hide: Boolean) {
    progressBar.visibility = when (hide) {
      true -> View.GONE
      false -> View.VISIBLE
    }
  }

  private fun toggleContinueAsGuest(hide: Boolean) {
    buttonContinueAsGuest.visibility = when (hide) {
      true -> View.GONE
      false -> View.VISIBLE
    }
  }

  private fun toggleNextButtonText(needsCode: Boolean) {
    // The label is "login now" when a code is required and "next" otherwise.
    buttonLoginNormalUs.text = getString(when (needsCode) {
      true -> R.string.login_now
      false -> R.string.text_next
    })
  }

  // Only onTextChanged updates state. A null CharSequence leaves the flag unchanged.
  private val codeWatcher by lazy { object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      s?.let { codeTyped = emptyValidator.isValid(it.toString()) }
    }
  }}

  private val firstNameWatcher by lazy { object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      s?.let { firstNameTyped = emptyValidator.isValid(it.toString()) }
    }
  }}

  private val lastNameWatcher by lazy { object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      s?.let { lastNameTyped = emptyValidator.isValid(it.toString()) }
    }
  }}

  private val emailWatcher by lazy { object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // The email counts as filled only if it is non-empty and also passes the email format check.
      s?.let { emailTyped = emptyValidator.isValid(it.toString())  && emailValidator.isValid(it.toString()) }
    }
  }}

  companion object {
    const val AUTH_PARTNER_ID_US = 4710L

    const val ARG_SUBJECT = "usSubject"
    const val ARG_SCHOOL = "usSchool"
    const val ARG_PROFESSOR = "usProfessor"
    const val ARG_IS_HIGH_SCHOOL = "usIsHighSchool"

    @JvmStatic
    fun newInstance(school: School, subject: Subject, selectedP: P?, isHighSchool: Boolean) =
        OpenStaxUsLoginFragment().apply {
          arguments = Bundle().apply {
            putSerializable(ARG_SCHOOL, school)
            putSerializable(ARG_SUBJECT, subject)
            putSerializable(ARG_PROFESSOR, selectedP)
            putBoolean(ARG_IS_HIGH_SCHOOL, isHighSchool)
          }
        }
  }

  // Parses the US login JSON string into a BasicSE. It then either shows the most specific error
  // message or builds and saves a Session, sets the "isUs" preference and opens DrawerActivity.
  private fun handleLoginResponse(data: String?) {
    data?.let { data ->
      val sessionReference = AtomicReference<BasicSE<Data?>?>()
      // Parsed on the UI thread; runs right away when already on it
      activity?.runOnUiThread {
        try {
          sessionReference.set(SessionParserUtil.parseUsSession(data))
        } catch (e: JSONException) {
          e.printStackTrace()
          sessionReference.set(null)
        }
      }
      // The observer runs on the main thread, so the runOnUiThread block has already finished and
      // get() sees its result. A parse failure, or a null activity where the block never ran,
      // leaves null here and shows a retry message.
      val response = sessionReference.get() ?: return showMessage(R.string.error_when_loggin_in_try_again)
      if (response.errors != null) {
        // Without a user error, errors.msg is used. A user error with id "L031" maps to a local
        // string. Any other user error uses user.msg, and errors.msg is the fallback if that is
        // null.
        val msg =  when(response.errors?.user) {
          null ->  response.errors?.msg
          else -> {
            when (response.errors?.user?.id) {
              "L031" -> getString(R.string.pls_enter_your_college_mail)
              else -> {
                response.errors?.user?.msg
              }
            } ?: response.errors?.msg
          }
        }
        // Throws if every candidate message was null.
        showMessage(msg!!)
      } else {
        // A response with neither errors nor data shows the retry message.
        response.data?.let { data ->
          val session = Session().apply {
            config = data.config
            userInfo = data.userInfo
            membershipInfo = data.membershipInfo
            subjects = data.subjects
            notificationOptions = data.notificationOptions
            slt = data.slt
          }
          PreferencesManager.getInstance().apply {
            putBoolean("isUs", true)
          }
          SessionManager.getInstance().saveLogInData(Gson().toJson(session))
          val intent = Intent(context, DrawerActivity::class.java)
          // NEW_TASK with CLEAR_TASK makes DrawerActivity the only activity in a new task, so Back
          // does not return to this form.
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          // These analytics values are read back from SessionManager after the save, not from the
          // parsed response.
          val userAccountId = SessionManager.getInstance().userSession.userInfo.useraccountId.toString()
          val isGuest = SessionManager.getInstance().userSession.isGuest.toString()
          val instituteId = SessionManager.getInstance().userSession.userInfo.institutionId.toInt().toString()
          analyticsManager.uploadUserProperties(userAccountId, isGuest, instituteId)
          startActivity(intent)
        } ?: showMessage(R.string.error_when_loggin_in_try_again)
      }
    }
  }

  // Handles a parsed guest response. Access denied takes precedence over a user error, which takes
  // precedence over the general message. A null response asks the user to try again.
  private fun handleLoginResponse(data: BasicSE<Data>?) {
    data?.let { response ->
      if (response.errors != null) {
        when {
          response.errors?.accessDenied != null -> showMessage(R.string.access_denied)
          response.errors?.user != null -> {
            // Throws if the user error has no message.
            showMessage(response.errors?.user?.msg!!)
          }
          else -> {
            showMessage(response.errors?.msg!!)
          }
        }
      } else {
        writeResponseToSessionManager(data)
      }
    } ?: showMessage(R.string.text_please_try_again)
  }

  // Saves only the response's data as JSON, then restarts into DrawerActivity as a new task.
  private fun writeResponseToSessionManager(data: BasicSE<Data>) {
    SessionManager.getInstance().saveLogInData(Gson().toJson(data.data))
    val intent = Intent(context, DrawerActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
  }
}
