/*
 * Drives a sign-in setup screen where the user picks a school, then a subject, and for US schools
 * a professor, before going on to a US login route or a guest login. onActivityCreated binds the
 * host activity as router and events, observes the view model's LiveData, and requests splash
 * data; a successful splash stores the schools and opens the school sheet. School and subject
 * picks come back through the InstitutionEvents callbacks: a US school requests its subject data,
 * which later fills a professor spinner, while other schools open the splash subject list. A leaf
 * subject then routes to the US login, builds the professor spinner, or calls onNextClick, whose
 * login response is saved to SessionManager before DrawerActivity starts. The view model holds the
 * selections, and the fragment keeps the bottom sheet references so that later picks can dismiss
 * them.
 */
package com.ixvobex.studyedge.screen.openstaxschoolsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.listener.BottomSheetEvents
import com.ixvobex.studyedge.manager.SessionManager
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.dataobject.bo.UsInstitutionBO
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.splash.SplashData
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.studyedge.model.us.Su
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.base.InstitutionEvents
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginContract
import com.ixvobex.studyedge.screen.openstaxschoolsearch.di.DaggerOpenStaxSchoolSearchComponent
import com.ixvobex.studyedge.screen.openstaxschoolsearch.di.OpenStaxSchoolSearchComponent
import com.ixvobex.studyedge.util.SubjectMapper
import com.ixvobex.studyedge.util.setSafeOnClickListener
import com.ixvobex.studyedge.view.activity.DrawerActivity
import com.ixvobex.studyedge.viewobject.ViewObject
import javax.inject.Inject

class OpenStaxSchoolSearchFragment : Fragment(),
        OpenStaxSchoolSearchContract.View, InstitutionEvents, BottomSheetEvents {

    /**
     * Each of these extension properties calls findViewById on every access, so nothing is cached.
     * The Fragment variants go through requireView and throw if there is no view yet.
     */
    private val View.buttonSelectSchool: TextView get() = findViewById(R.id.buttonSelectSchool)
    private val View.buttonSelectSubject: TextView get() = findViewById(R.id.buttonSelectSubject)
    private val View.buttonNext: View get() = findViewById(R.id.buttonNext)
    private val View.buttonSelectProfessor: Spinner get() = findViewById(R.id.buttonSelectProfessor)
    private val View.buttonSelectProfessorDivider: View get() = findViewById(R.id.buttonSelectProfessorDivider)
    private val View.buttonSelectSubjectDivider: View get() = findViewById(R.id.buttonSelectSubjectDivider)
    private val View.buttonsContainer: View get() = findViewById(R.id.buttonsContainer)
    private val View.progressBar: View get() = findViewById(R.id.progressBar)
    private val Fragment.buttonSelectSchool get() = requireView().buttonSelectSchool
    private val Fragment.buttonSelectSubject get() = requireView().buttonSelectSubject
    private val Fragment.buttonNext get() = requireView().buttonNext

    @Inject
    protected lateinit var analyticsManager: AnalyticsManager

    /**
     * Read from arguments in onCreate. It stays null when no arguments were given, which blocks
     * onNextClick in onSubjectClick.
     */
    private var schoolId: Long? = null

    private lateinit var router: OpenStaxLoginContract.Router
    private lateinit var event: OpenStaxLoginContract.Events

    private var schoolsBottomSheet: BottomSheetDialogFragment? = null
    private var subjectsBottomSheet: BottomSheetDialogFragment? = null
    private var usSubjectsBottomSheet: BottomSheetDialogFragment? = null

    private val component: OpenStaxSchoolSearchComponent by lazy {
        DaggerOpenStaxSchoolSearchComponent
                .builder()
                .appComponent(AppComponentHolder.getComponent())
                .build()
    }

    /**
     * Overwritten from arguments in onCreate. Every request in this fragment is gated on it being
     * non-null through `?.let`.
     */
    private var isHighSchool: Boolean? = false

    internal val viewModel: OpenStaxSchoolSearchContract.ViewModel by viewModels<OpenStaxSchoolSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys must match those written by newInstance. Bundle.getLong and getBoolean return 0
        // and false for missing keys.
        arguments?.let {
            schoolId = it.getLong("schoolId")
            isHighSchool = it.getBoolean("isHighSchool")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so that analyticsManager is set before onResume and
        // onActivityCreated use it.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // A detached fragment has no activity, and this throws instead of logging.
        analyticsManager.logScreen(activity ?: throw TypeCastException(), "s_login")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_institution, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both school and subject selectors start disabled and the buttons container starts
        // hidden. A splash SUCCESS shows the container, and onBottomSheetHide or a school pick
        // re-enables the selectors.
        enableSelectButtons(false)
        toggleButtonsContainer(true)

        // A tap does nothing unless the full data casts to SplashData and has a non-empty schools
        // list. A null value or any other data type ignores the tap.
        this.buttonSelectSchool.setSafeOnClickListener {
            val splashData = (viewModel.getFullData()?.data as? SplashData)
            if (splashData?.schoolsList != null && splashData.schoolsList.isNotEmpty()) {
                viewModel.onSelectSchoolClick()
            }
        }

        // Same guard as the school button, applied to the splash subjects list.
        this.buttonSelectSubject.setSafeOnClickListener {
            val splashData = (viewModel.getFullData()?.data as? SplashData)
            if (splashData?.subjectsList != null && splashData.subjectsList.isNotEmpty()) {
                viewModel.onSelectSubjectClick()
            }
        }

        // Routing needs a school, a subject, a professor and a non-null isHighSchool. The
        // professor comes from the default at key 0 or from the spinner listener in
        // createProfessorsAdapter.
        this.buttonNext.setOnClickListener {
            val school = viewModel.getSelectedSchool()
            val subject = viewModel.getSelectedSubject()
            val professor = viewModel.getSelectedUsProfessor()
            val highSchool = isHighSchool

            if (school != null && subject != null && professor != null && highSchool != null) {
                router.routeToUsLogin(school, subject, professor, highSchool)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host activity must implement both contracts, otherwise these casts throw
        // ClassCastException. The router must be set before any click callback below can route.
        router = activity as OpenStaxLoginContract.Router
        event = activity as OpenStaxLoginContract.Events
        event.showBackButton(true)

        // The select-school event reopens the sheet with the schools stored by the splash SUCCESS
        // branch.
        viewModel.getSelectSchoolEvent().observe(
                viewLifecycleOwner,
                Observer {
                    showSchoolSearch(viewModel.getSchools())
                }
        )

        viewModel.getSelectSubjectEvent().observe(
                viewLifecycleOwner,
                Observer {
                    // A US school uses the subjects mapped in handleSplashSubjectsResponse. Any
                    // other school, or no selected school, falls back to the splash subjects list.
                    if (viewModel.getSelectedSchool()?.isUs() == true) {
                        showSubjectSearch(viewModel.getUsSubjects())
                    } else {
                        showSubjectSearch((viewModel.getFullData()?.data as? SplashData)?.subjectsList)
                    }
                }
        )

        viewModel.getSplashLiveData().observe(
                viewLifecycleOwner,
                Observer { viewObject ->
                    if (viewObject == null) return@Observer
                    // In the toggle helpers true means GONE, so toggleProgress(true) hides the
                    // progress bar and toggleProgress(false) shows it.
                    when (viewObject.status) {
                        ViewObject.Status.ERROR -> {
                            toggleProgress(true)
                            showMessage(R.string.text_please_try_again)
                            enableSelectButtons(false)
                        }
                        // On success the schools are stored in the view model before the sheet
                        // opens. This way onSchoolClick can index them and the select-school event
                        // can reopen the sheet.
                        ViewObject.Status.SUCCESS -> {
                            toggleProgress(true)
                            toggleButtonsContainer(false)

                            viewObject.data?.data?.let {
                                viewModel.setSchools(it.schoolsList as ArrayList<School>)
                                showSchoolSearch(it.schoolsList)
                            }
                        }
                        ViewObject.Status.LOADING -> {
                            toggleProgress(false)
                            enableSelectButtons(false)
                        }
                    }
                }
        )

        // Delivers the UsInstitutionBO result of the onUsSchoolClick request made in
        // onSchoolSelected.
        viewModel.getSplashSubjectsLiveData().observe(
                viewLifecycleOwner,
                Observer { viewObject ->
                    if (viewObject == null) return@Observer
                    when (viewObject.status) {
                        ViewObject.Status.LOADING -> {
                            toggleProgress(false)
                        }
                        ViewObject.Status.ERROR -> {
                            toggleProgress(true)
                            viewObject.error?.let { showMessage(it.localizedMessage) }
                        }
                        ViewObject.Status.SUCCESS -> {
                            toggleProgress(true)
                            handleSplashSubjectsResponse(viewObject.data)
                        }
                    }
                }
        )

        viewModel.getLoginGuestLiveData().observe(
                viewLifecycleOwner,
                Observer { viewObject ->
                    if (viewObject == null) return@Observer
                    when (viewObject.status) {
                        ViewObject.Status.LOADING -> {
                            toggleProgress(false)
                        }
                        // The progress bar stays visible on success, while
                        // handleLoginGuestResponse either shows an error or starts DrawerActivity.
                        ViewObject.Status.SUCCESS -> {
                            toggleProgress(false)
                            handleLoginGuestResponse(viewObject.data)
                        }
                        ViewObject.Status.ERROR -> {
                            toggleProgress(true)
                            showMessage(R.string.text_please_try_again)
                        }
                    }
                }
        )

        // The splash request is only made when isHighSchool is non-null, and its result arrives in
        // the splash observer above.
        isHighSchool?.let {
            viewModel.getSplash(
                    activity as AppCompatActivity,
                    it
            )
        }
    }

    /**
     * itemPosition indexes the stored school list, so it must be within range once the list is
     * non-empty. With an empty list no school is selected, yet the button is still re-enabled.
     */
    override fun onSchoolClick(view: View?, adapterPos: Int, itemPosition: Int) {
        if (viewModel.getSchools().isNotEmpty()) {
            onSchoolSelected(viewModel.getSchools()[itemPosition])
        }

        buttonSelectSchool.isEnabled = true
    }

    /**
     * This overload receives the School itself, so no list lookup is needed.
     */
    override fun onSchoolClick(view: View?, adapterPos: Int, item: School) {
        onSchoolSelected(item)

        buttonSelectSchool.isEnabled = true
    }

    /**
     * Both subject sheets are dismissed first, because the pick can come from either the splash
     * list or the US list.
     */
    override fun onSubjectClick(view: View?, adapterPos: Int, item: Subject) {
        subjectsBottomSheet?.dismiss()
        usSubjectsBottomSheet?.dismiss()

        buttonSelectSubject.isEnabled = true

        val children = item.children

        // A subject with children opens the sub-subject chooser, and no selection is recorded
        // here. Only a leaf subject is stored and acted on.
        if (children != null && children.isNotEmpty()) {
            ChooseSubSubjectFragment.show(
                    childFragmentManager,
                    "chooseSubSubjectTag",
                    children
            )
        } else {
            buttonSelectSubject.text = item.name

            viewModel.onSubjectSelected(item)

            viewModel.getSelectedSchool()?.let {
                if (it.isUs()) {
                    // A US subject with no professor map routes straight to the US login with a
                    // null professor. Otherwise the spinner is built, and passing true hides the
                    // subject button and its divider.
                    if (item.p == null) {
                        isHighSchool?.let { highSchool ->
                            router.routeToUsLogin(
                                    it,
                                    item,
                                    null,
                                    highSchool
                            )
                        }
                    } else {
                        createProfessorsAdapter(item.p, true)
                    }
                } else {
                    // A non-US school calls onNextClick with the schoolId from the arguments, not
                    // the selected school's id. toInt keeps only the low 32 bits of the Long. The
                    // result arrives on the login-guest LiveData.
                    isHighSchool?.let { highSchool ->
                        schoolId?.let { id ->
                            viewModel.onNextClick(
                                    activity as AppCompatActivity,
                                    id.toInt(),
                                    highSchool
                            )

                            analyticsManager.logEvent("login_as_guest", null)
                        }
                    }
                }
            }
        }
    }

    override fun toggleProgress(hide: Boolean) {
        requireView().progressBar.visibility =
                if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Both overloads skip the Snackbar when the view is gone, so late LiveData results after view
     * destruction show nothing.
     */
    override fun showMessage(message: Int) {
        view?.let {
            Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showMessage(message: String) {
        view?.let {
            Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Closing any sheet re-enables both selectors and dismisses every sheet still referenced.
     */
    override fun onBottomSheetHide() {
        enableSelectButtons(true)

        schoolsBottomSheet?.dismiss()
        subjectsBottomSheet?.dismiss()
        usSubjectsBottomSheet?.dismiss()
    }

    private fun toggleButtonsContainer(hide: Boolean) {
        requireView().buttonsContainer.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun enableSelectButtons(enable: Boolean) {
        requireView().buttonSelectSchool.isEnabled = enable
        requireView().buttonSelectSubject.isEnabled = enable
    }

    /**
     * The hide parameter controls the button and its divider together, so they are never shown
     * apart.
     */
    private fun toggleSelectSubject(hide: Boolean) {
        requireView().buttonSelectSubject.visibility = if (hide) View.GONE else View.VISIBLE
        requireView().buttonSelectSubjectDivider.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun toggleNextButton(hide: Boolean) {
        requireView().buttonNext.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun toggleSelectProfessorButton(hide: Boolean) {
        requireView().buttonSelectProfessor.visibility = if (hide) View.GONE else View.VISIBLE
        requireView().buttonSelectProfessorDivider.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * The school button is labelled before the view model is updated, so the label changes even if
     * the next request fails.
     */
    private fun onSchoolSelected(school: School) {
        schoolsBottomSheet?.dismiss()

        buttonSelectSchool.text = school.displayName

        viewModel.onSchoolSelected(school)

        // A US school shows the progress bar and requests its subject data using the school's i
        // value. The progress bar is hidden again by the subjects observer.
        if (school.isUs()) {
            toggleProgress(false)

            isHighSchool?.let {
                viewModel.onUsSchoolClick(
                        activity as AppCompatActivity,
                        school.i.toLong(),
                        it,
                        school
                )
            }
        } else {
            // A non-US school reveals the subject selector and fires the select-subject event. The
            // observer then opens the splash subject list.
            isHighSchool?.let {
                toggleSelectSubject(false)
                viewModel.onSelectSubjectClick()
            }
        }
    }

    /**
     * A null list does nothing. The single search page is wrapped in a container sheet, and its
     * reference is kept so that onSchoolSelected can dismiss it.
     */
    private fun showSchoolSearch(data: List<School>?) {
        data?.let {
            val fragments = ArrayList<OpenStaxSearchFragment>()

            fragments.add(
                    OpenStaxSearchFragment.newInstanceForSchools(it)
            )

            schoolsBottomSheet = SchoolListContainerFragment.newInstance(fragments).apply {
                show(this@OpenStaxSchoolSearchFragment.childFragmentManager, null)
            }

            analyticsManager.logEvent("m_school_selector", null)
        }
    }

    /**
     * The subjects are copied into a fresh ArrayList before being handed to
     * SubjectsContainerFragment.newInstance, together with isHighSchool.
     */
    private fun showSubjectSearch(data: List<Subject>?) {
        data?.let {
            val subjects = ArrayList<Subject>()
            subjects.addAll(it)

            subjectsBottomSheet = SubjectsContainerFragment.newInstance(subjects, isHighSchool).apply {
                show(this@OpenStaxSchoolSearchFragment.childFragmentManager, null)
            }

            analyticsManager.logEvent("m_subject_selector", null)
        }
    }

    /**
     * A null response shows the generic retry message and does not write a session.
     */
    private fun handleLoginGuestResponse(data: BasicSE<Data>?) {
        if (data != null) {
            val errorPack = data.errors
            if (errorPack != null) {
                val errorAccess = errorPack.accessDenied
                val userError = errorPack.user

                // Precedence is access denied, then the user error, then the generic message. Any
                // error skips the session write below, as does a null response.
                if (errorAccess != null) {
                    showMessage(R.string.access_denied)
                } else if (userError != null) {
                    showMessage(userError.msg)
                } else {
                    showMessage(errorPack.msg)
                }
                return
            }

            writeResponseToSessionManager(data)
        } else {
            showMessage(R.string.text_please_try_again)
        }
    }

    /**
     * The payload's data is serialized with Gson and saved as the login data. The user properties
     * uploaded to analytics are then read from SessionManager's userSession after that save.
     */
    private fun writeResponseToSessionManager(data: BasicSE<Data>) {
        val result = Gson().toJson(data.data)
        SessionManager.getInstance().saveLogInData(result)

        // CLEAR_TASK combined with NEW_TASK makes DrawerActivity the root of a fresh task, so back
        // does not return to this screen.
        val intent = Intent(context, DrawerActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        with(SessionManager.getInstance().userSession) {
            val userId = "${userInfo.useraccountId}"
            val isGuest = "${isGuest()}"
            // toInt on institutionId keeps the property a whole number rather than a decimal
            // string.
            val institutionId = "${userInfo.institutionId.toInt()}"
            analyticsManager.uploadUserProperties(userId, isGuest, institutionId)
        }

        startActivity(intent)
    }

    /**
     * A null response shows the retry message. Otherwise processing continues only while
     * data.data.errors is non-null, and a null errors field shows the subject-loading error.
     */
    private fun handleSplashSubjectsResponse(data: UsInstitutionBO?) {
        if (data != null) {
            val errors = data.data.errors

            if(errors != null) {
                val dataInfo = data.data.data

                if(dataInfo == null) {
                    showMessage(R.string.error_when_loading_subjects_for_ins)
                } else {
                    // A missing data block or a missing su map shows the same subject-loading
                    // error.
                    val subjectList = dataInfo.su

                    if(subjectList == null) {
                        showMessage(R.string.error_when_loading_subjects_for_ins)
                    } else {
                        val usSubjects = SubjectMapper.fromSus(
                                ArrayList(subjectList.values)
                        )

                        // All su values are mapped and stored as the US subjects before any
                        // branch, so the select-subject observer can list them later.
                        viewModel.setUsSubjects(usSubjects)
                        val default = dataInfo.default

                        // With no default subject, the user picks one from the US subject sheet.
                        if(default == null) {
                            createSubjectsAdapter(subjectList)
                        } else {
                            viewModel.setSubjectId(default)

                            // The scan stops at the first entry whose id equals the default,
                            // selects it and builds the spinner with the subject button shown. For
                            // example, default 7 with su {1: id 3, 2: id 7} selects the second
                            // entry. If no entry matches, nothing further is shown.
                            subjectList.entries.forEach { (_, value) ->
                                if(default == value.id) {
                                    viewModel.onSubjectSelected(SubjectMapper.fromSu(value))
                                    createProfessorsAdapter(value.p, false)

                                    return
                                }
                            }
                        }
                    }
                }
            } else {
                showMessage(R.string.error_when_loading_subjects_for_ins)
            }
        } else {
            showMessage(R.string.text_please_try_again)
        }
    }

    /**
     * A null map does nothing. Passing true as showSubjectButton hides the subject button, because
     * it is forwarded as the hide flag.
     */
    private fun createProfessorsAdapter(professors: HashMap<Int, P>?, showSubjectButton: Boolean) {
        professors?.let { professorList ->
            toggleSelectSubject(showSubjectButton)
            toggleSelectProfessorButton(false)

            val professorsArray = ArrayList<String>()

            // Labels are "f l" and follow the HashMap's entry iteration order.
            professorList.entries.forEach {
                val professor = it.value

                professorsArray.add("${professor.f} ${professor.l}")
            }

            // The default professor is looked up by map key 0, not by list position. It is stored
            // without revealing the Next button.
            val defaultProfessor = professorList[0]

            if (defaultProfessor != null) {
                viewModel.setSelectedUsProfessor(defaultProfessor)
            }

            val adapter = ArrayAdapter(
                    activity as Context,
                    R.layout.simple_spinner_item,
                    professorsArray
            ).apply {
                setDropDownViewResource(
                        R.layout.simple_spinner_dropdown_item
                )
            }

            requireView().buttonSelectProfessor.apply {
                this.adapter = adapter
                onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?, position: Int,
                        id: Long
                    ) {
                        // The spinner position is used as a map key, which assumes the keys run 0
                        // to n-1 in iteration order. For example, with keys 0, 1 and 2, position 1
                        // reads key 1. A missing key or a null i leaves the Next button hidden.
                        val professor = professorList[position]

                        if(professor != null && professor.i != null) {
                            viewModel.setSelectedUsProfessor(professor)
                            toggleNextButton(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The subject selector is shown and the mapped US subjects open in their own sheet. Its
     * reference is kept so that onSubjectClick can dismiss it.
     */
    private fun createSubjectsAdapter(subjectList: HashMap<Int, Su>) {
        toggleSelectSubject(false)

        val usSubjects = ArrayList<Subject>()
        usSubjects.addAll(
                SubjectMapper.fromSus(
                        ArrayList(subjectList.values)
                )
        )

        usSubjectsBottomSheet = SubjectsContainerFragment.newInstance(usSubjects, isHighSchool).apply {
            show(this@OpenStaxSchoolSearchFragment.childFragmentManager, null)
        }
    }

    /**
     * Writes the two argument keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(schoolId: Long, isHighSchool: Boolean): OpenStaxSchoolSearchFragment =
                OpenStaxSchoolSearchFragment().apply {
                    val bundle = Bundle()
                    bundle.putLong("schoolId", schoolId)
                    bundle.putBoolean("isHighSchool", isHighSchool)
                    arguments = bundle
                }
    }
}
