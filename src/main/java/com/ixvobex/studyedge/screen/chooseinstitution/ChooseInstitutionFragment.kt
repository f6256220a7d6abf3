/*
 * Shows three institution buttons and turns each click into navigation through the host activity.
 * A click goes to the view model, which fires a single-shot event; the fragment observes these
 * events in onActivityCreated and maps each one to routeToInstitutionSearch with an id and a
 * Boolean flag. The analytics manager is injected in onAttach, before the callbacks that use it.
 * The host activity must implement both the Router and the Events interfaces of
 * OpenStaxLoginContract.
 */
package com.ixvobex.studyedge.screen.chooseinstitution

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.application.di.AppComponentHolder
import com.ixvobex.studyedge.application.manager.AnalyticsManager
import com.ixvobex.studyedge.screen.chooseinstitution.di.ChooseInstitutionComponent
import com.ixvobex.studyedge.screen.chooseinstitution.di.DaggerChooseInstitutionComponent
import com.ixvobex.studyedge.screen.openstaxlogin.OpenStaxLoginContract
import javax.inject.Inject

class ChooseInstitutionFragment : Fragment() {

    @Inject
    protected lateinit var analyticsManager: AnalyticsManager
    /**
     * Built lazily on first use, which is the inject call in onAttach, so the application
     * component must exist by then.
     */
    private val component: ChooseInstitutionComponent by lazy {
        DaggerChooseInstitutionComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .build()
    }
    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives configuration
     * changes.
     */
    private val viewModel: ChooseInstitutionContract.ViewModel by viewModels<ChooseInstitutionViewModel>()

    private lateinit var router: OpenStaxLoginContract.Router
    private lateinit var event: OpenStaxLoginContract.Events

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Has to run before onResume and the click listeners read analyticsManager, since reading
        // a lateinit property before it is set throws.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreen(activity as Activity, "s_splash")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_choose_institution, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UF button logs no analytics event, unlike the other two buttons.
        requireView().findViewById<MaterialButton>(R.id.buttonUF).setOnClickListener {
            viewModel.onUFClick()
        }
        requireView().findViewById<MaterialButton>(R.id.buttonOtherCollege).setOnClickListener {
            analyticsManager.logEvent("splash_college_univ", null)
            viewModel.onOtherCollegeClick()
        }
        requireView().findViewById<MaterialButton>(R.id.buttonHS).setOnClickListener {
            analyticsManager.logEvent("splash_high_school", null)
            viewModel.onHighSchoolClick()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both casts throw a ClassCastException unless the host activity implements each
        // interface.
        router = activity as OpenStaxLoginContract.Router
        event = activity as OpenStaxLoginContract.Events
        event.showBackButton(false)

        // Observers are bound to viewLifecycleOwner, so they are removed when the fragment's view
        // is destroyed.
        viewModel.uFEvent.observe(viewLifecycleOwner) {
            // UF routes with -1L and false, other college with 4710L and false, and high school
            // with 4710L and true.
            router.routeToInstitutionSearch(-1L, false)
        }
        viewModel.otherCollegeEvent.observe(viewLifecycleOwner) {
            router.routeToInstitutionSearch(4710L, false)
        }
        viewModel.highSchoolEvent.observe(viewLifecycleOwner) {
            router.routeToInstitutionSearch(4710L, true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChooseInstitutionFragment = ChooseInstitutionFragment()
    }
}
