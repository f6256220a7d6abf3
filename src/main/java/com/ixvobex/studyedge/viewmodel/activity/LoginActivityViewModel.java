/*
 * Drives the login screen: it loads states and their schools, tracks the picked state and school,
 * plays the help video and signs in with a token. Requests go to the LoginRequestServices
 * singleton with this object as the callback, and the success callbacks either write into LiveData
 * or open the next activity. The LiveData getters must run before the callbacks and click handlers
 * that set those values, because each field is created only inside its getter. Several methods
 * cast the Context to LoginActivity or AppCompatActivity, so they expect that activity as host.
 */
package com.ixvobex.studyedge.viewmodel.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.LoginRequestServices;
import com.ixvobex.studyedge.databinding.ActivityLoginBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.login.State;
import com.ixvobex.studyedge.model.login.Video;
import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Session;
import com.ixvobex.studyedge.screen.player.PlayerActivity;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.beforelogin.LoginActivity;
import com.ixvobex.studyedge.view.adapter.SchoolFragmentAdapter;

import java.util.List;

public class LoginActivityViewModel extends BaseActivityViewModel implements
        LoginRequestServices.GetHelpVideo,
        LoginRequestServices.GetStates,
        LoginRequestServices.GetSchoolsByState,
        SchoolFragmentAdapter.SchoolItemClick,
        LoginRequestServices.TokenSignIn {

    private MutableLiveData<List<State>> states;
    private MutableLiveData<List<School>> schools;
    private MutableLiveData<Integer> stateId;
    private MutableLiveData<School> schoolSelected;
    private ActivityLoginBinding mBinding;

    private List<School> mSchools;
    private SchoolFragmentAdapter mSchoolAdapter;



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetHelpVideoSuccess(Basic<Video> response, Context context) {
        ((LoginActivity) context).getBinding().btnWhatsAn.setEnabled(true);
        handleGetHelpVideoSuccess(context, context.getString(R.string.title_help_video),
                        response.getData().getsRC());
    }

    @Override
    public void onGetSchoolsSuccess(Basic<List<School>> response, Context context) {
        // Writes to whichever LiveData getSchools created most recently.
        schools.setValue(response.getData());
    }

    @Override
    public void onGetStatesSuccess(Basic<List<State>> response, Context context) {
        states.setValue(response.getData());
    }

    @Override
    public void onTokenSignInSuccess(Basic<Session> response, Context context) {
        // A null error map means success. Otherwise only the first entry is shown, with its key as
        // the dialog title and its value as the message.
        if (response.getErrors() == null) {
            handleTokenLoginSuccess(context, response.getData());
        } else {
            AlertDialog.Builder dialog = DialogAlertUtil.create(
                    response.getErrors().entrySet().iterator().next().getKey(),
                    response.getErrors().entrySet().iterator().next().getValue(),
                    context);
            dialog.setNegativeButton(context.getString(R.string.text_ok), (dialog1, which) -> {
                dialog1.dismiss();
            });
            DialogAlertUtil.show(dialog);
        }
    }

    /**
     * Loads only once: the request runs when the LiveData is first created, and later calls return
     * the same cached object.
     */
    public MutableLiveData<List<State>> getStates(Context context) {
        if (states == null){
            states = new MutableLiveData<>();
            loadStates(context);
        }
        return states;
    }

    /**
     * Unlike getStates, each call replaces the LiveData and requests again, so observers must
     * subscribe to the returned object, not an earlier one.
     */
    public MutableLiveData<List<School>> getSchools(Context context,int stateId) {
        schools = new MutableLiveData<>();
            loadSchools(context,stateId);
        return schools;
    }

    public MutableLiveData<Integer> getStateId() {
        if (stateId == null){
            stateId = new MutableLiveData<>();
        }
        return stateId;
    }

    public MutableLiveData<School> getSchoolSelected() {
        if (schoolSelected == null){
            schoolSelected = new MutableLiveData<>();

        }
        return schoolSelected;
    }

    /**
     * Requires getStateId to have run first, because stateId is null until then; onSchoolItemClick
     * has the same rule with getSchoolSelected.
     */
    public void onStateItemClick(State state){
        stateId.setValue(state.getId());
    }

    @Override
    public void onSchoolItemClick(School school) {
        schoolSelected.setValue(school);
    }

    /**
     * Saves the session as JSON, then asks SessionManager whether the user is now logged in. Only
     * then does it open DrawerActivity and close the login screen; otherwise a bad-credential
     * dialog appears.
     */
    private void handleTokenLoginSuccess(Context context, Session session) {
        String jsonUser = new Gson().toJson(session);

        SessionManager.getInstance().saveLogInData(jsonUser);

        if (SessionManager.getInstance().isUserLoggedIn()) {
            context.startActivity(new Intent(context, DrawerActivity.class));
            ((AppCompatActivity) context).finish();
        } else {
            AlertDialog.Builder builder = DialogAlertUtil.create(context.getString(R.string.title_heads_up),
                    context.getString(R.string.text_bad_credential), context);
            builder.setNegativeButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            DialogAlertUtil.show(builder);
        }
    }

    public void whatsANClick(Context context, View view) {
        // anFlag is 1 when the app code is "an", ignoring case, and 0 otherwise. The button stays
        // disabled until onGetHelpVideoSuccess re-enables it.
        int anFlag = view.getContext().getString(R.string.app_code).equalsIgnoreCase("an") ? 1 : 0;
        ((LoginActivity)context).getBinding().btnWhatsAn.setEnabled(false);
        LoginRequestServices.getInstance().getHelpVideo(-1,anFlag,context,this);
    }

    private void handleGetHelpVideoSuccess(Context context,String jTitle, String  jUrl) {
        // Passes the title and URL under the titleVideo and videoUrl extra keys.
        Intent returnVideo = new Intent(context, PlayerActivity.class);
        returnVideo.putExtra("titleVideo", jTitle);
        returnVideo.putExtra("videoUrl", jUrl);
        context.startActivity(returnVideo);
    }

    public void loadSchools(Context context,int stateId){
        LoginRequestServices.getInstance().getSchoolsByState(stateId,context,this);
    }

    public void loadStates(Context context) {
        LoginRequestServices.getInstance().getStates(context, this);
    }

    public void loginWithToken(Context context,String deviceType) {
        LoginRequestServices.getInstance().tokenSignIn(context, deviceType,this);
    }


}
