/*
 * Shows one announcement: the title goes to the toolbar, the description is rendered as HTML in a
 * WebView, and a link name plus a handler that opens the announcement URL are bound into the
 * layout. newInstance stores the four strings in the arguments bundle, onCreate copies them into
 * fields, and onCreateView reads those fields. The fragment must therefore be created through
 * newInstance for the fields to be set. Each onCreateView also pushes the title onto the shared
 * second-section title list and switches the host DrawerActivity into back-button mode.
 */
package com.ixvobex.studyedge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvobex.studyedge.application.manager.AnalyticsManager;
import com.ixvobex.studyedge.databinding.FragmentAnnouncementBinding;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.nio.charset.StandardCharsets;

public class AnnouncementFragment extends BaseFragment {

    /**
     * The four strings are filled from the arguments in onCreate and stay null when no arguments
     * were set.
     */
    private String mTitle;
    private String mDescription;
    private String mUrl;
    private String mUrlName;
    private AnalyticsManager analyticsManager;

    /**
     * The text comes before the title in the parameter list, and each value is stored under the
     * key that onCreate reads back.
     */
    public static AnnouncementFragment newInstance(String hlAnnouncementText, String hlAnnouncementTitle, String hlAnnouncementUrl, String hlAnnouncementUrlName) {
        final AnnouncementFragment fragment = new AnnouncementFragment();
        final Bundle args = new Bundle();

        args.putString("key_announcement_title", hlAnnouncementTitle);
        args.putString("key_announcement_text", hlAnnouncementText);
        args.putString("key_announcement_url", hlAnnouncementUrl);
        args.putString("key_announcement_url_name", hlAnnouncementUrlName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeDataBindingAndViewModel();

        // Created here and used by onResume to log the screen, so onResume relies on onCreate
        // having run first.
        analyticsManager = new AnalyticsManager(FirebaseAnalytics.getInstance(getContext()));

        if (getArguments() != null) {
            mTitle = getArguments().getString("key_announcement_title");
            mDescription = getArguments().getString("key_announcement_text");
            mUrl = getArguments().getString("key_announcement_url");
            mUrlName = getArguments().getString("key_announcement_url_name");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.logScreen(getActivity(), "s_announcement");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAnnouncementBinding.inflate(inflater, container, false);
        // Appends to the static list shared by all fragments, so showing this screen twice adds
        // the title twice.
        secondSectionTitles.add(getFragmentTitle());
        onChangeToolbarTitle(getFragmentTitle());

        // The cast assumes the host is a DrawerActivity, and any other host throws
        // ClassCastException.
        final DrawerActivity activity = ((DrawerActivity) getActivity());
        activity.showBackButton(true);
        activity.showSubjectContent(false);
        activity.showMenuLabel(false);

        getBinding().setMAnnouncementFragment(this);
        getBinding().setMUrlName(mUrlName);

        final SpannableString s = new SpannableString(mDescription);
        // Wraps plain web addresses in URL spans, which Html.toHtml then writes out as anchor
        // tags.
        Linkify.addLinks(s, Linkify.WEB_URLS);
        // Removes square brackets, turns commas into line breaks and undoes the escaping of <, >
        // and &. For example, "a < b" becomes "a &lt; b" and then "a < b" again.
        final String f = Html.toHtml(s).replace("[", "").replace("]", "").replace(",", "\n").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");

        getBinding().wvAnnouncement.getSettings().setJavaScriptEnabled(false);
        // The HTML is passed Base64-encoded with the "base64" encoding flag, so characters such as
        // '#' or '%' in the text are not read as URL syntax when the data is loaded.
        getBinding().wvAnnouncement.loadData(Base64.encodeToString(f.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

        return mBinding.getRoot();
    }

    @Override
    protected void initializeDataBindingAndViewModel() {

    }

    @Override
    protected FragmentAnnouncementBinding getBinding() {
        return (FragmentAnnouncementBinding) mBinding;
    }

    @Override
    protected BaseFragmentViewModel getViewModel() {
        return null;
    }

    @Override
    protected String getFragmentTitle() {
        return mTitle;
    }

    /**
     * Opens mUrl with an ACTION_VIEW intent through the given context and leaves the choice of app
     * to the system.
     */
    public void openDocument(View v, Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mUrl));
        context.startActivity(intent);
    }


    @Override
    public Fragment getFragment() {
        return this;
    }
}
