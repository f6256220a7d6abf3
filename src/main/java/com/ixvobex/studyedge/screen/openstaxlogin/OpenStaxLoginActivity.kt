/*
 * Hosts the OpenStax login flow as a stack of fragments added to one container, with each
 * transaction pushed onto the back stack. onCreate shows the institution chooser first, and the
 * Router methods push the next screen. Back handling, from the system key or the toolbar home
 * button, pops entries and toggles the up arrow by comparing the stack size with
 * parentFragmentIndex.
 */
package com.ixvobex.studyedge.screen.openstaxlogin

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.school.School
import com.ixvobex.studyedge.model.studyedge.model.us.P
import com.ixvobex.studyedge.model.subject.Subject
import com.ixvobex.studyedge.screen.chooseinstitution.ChooseInstitutionFragment
import com.ixvobex.studyedge.screen.openstaxfacebooklogin.OpenStaxFacebookLoginFragment
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSchoolSearchFragment
import com.ixvobex.studyedge.screen.openstaxuslogin.OpenStaxUsLoginFragment

class OpenStaxLoginActivity : AppCompatActivity(), OpenStaxLoginContract.Router, OpenStaxLoginContract.Events{

    /**
     * Cached in onCreate so that showBackButton can toggle the up arrow; it stays null if no
     * support action bar is set.
     */
    private var actionBar: ActionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_openstax_login)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let { actionBar = it }
        // On a fresh start the first screen is itself a back-stack entry, so the stack holds 1 entry here.
        if (savedInstanceState == null) {
            showFragment(ChooseInstitutionFragment.newInstance())
        }
    }

    /**
     * With parentFragmentIndex at 2, one entry (the chooser) makes back do nothing, and super is
     * never called, so the activity stays open. Two entries pop back to the chooser and hide the
     * arrow. Three or more pop one entry and keep the arrow shown.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        val backStackEntryCount = fm.backStackEntryCount

        if (backStackEntryCount < parentFragmentIndex) {
            return
        }else if (backStackEntryCount == parentFragmentIndex) {
            showBackButton(false)
            fm.popBackStack()
        } else if (backStackEntryCount > parentFragmentIndex) {
            showBackButton(true)
            fm.popBackStack()
        } else {
            fm.popBackStack()
        }
    }

    /**
     * Go to search fragment for chosen institution
     */
    override fun routeToInstitutionSearch(schoolId: Long, isHighSchool: Boolean) {
        // -1 leads to the Facebook login instead of a school search
        val fragment: Fragment = when(schoolId){
            -1L -> OpenStaxFacebookLoginFragment.newInstance()
            else -> OpenStaxSchoolSearchFragment.newInstance(schoolId, isHighSchool)
        }
        // This push leaves at least two entries, so showing the arrow here matches the rules in
        // onBackPressed.
        showFragment(fragment)
        showBackButton(true)
    }

    /**
     * Go to login for the selected school and subject
     */
    override fun routeToUsLogin(selectedSchool: School, selectedSubject: Subject, selectedP: P?, isHighSchool: Boolean) {
        // Unlike routeToInstitutionSearch, this does not change the up arrow, which keeps its
        // previous state.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.loginFragmentsContainer, OpenStaxUsLoginFragment.newInstance(selectedSchool, selectedSubject, selectedP, isHighSchool))
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Change back button while navigating
     */
    override fun showBackButton(show: Boolean) {
        actionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The toolbar up arrow runs the same back-stack logic as the system back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Go to specific fragment
     */
    private fun showFragment(aFragment: Fragment) {
        // Skips the transaction once the activity is finishing, so no commit is attempted on a
        // closing activity.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().apply {
                // add, not replace, leaves earlier fragments in the container beneath the new one.
                add(R.id.loginFragmentsContainer, aFragment)
                addToBackStack(null)
                commit()
            }
        }
    }
}
