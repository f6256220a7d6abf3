/*
 * Maps Android layout resource ids and view tag strings to the binding class that wraps an
 * inflated view, implementing the androidx data binding DataBinderMapper contract. getDataBinder
 * first turns a layout id into a dense internal id from 1 to 64 through INTERNAL_LAYOUT_ID_LOOKUP.
 * That id picks one of two switch methods and a case, and inside the case the root view's tag
 * string picks the variant class for the resource folder the layout came from. getLayoutId runs
 * the other way, from a tag string to its layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small local id into a variable name through InnerBrLookup. All three
 * tables are static, filled once by static initializers and only read afterwards, so a layout
 * change must update the constants, both tables and the switch cases together.
 */
package com.ixvobex.studyedge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.databinding.ActivityDrawerBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityDrawerBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.ActivityDrawerBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.ActivityDrawerBindingV21Impl;
import com.ixvobex.studyedge.databinding.ActivityExoplayerBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityImageViewerBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityLoginBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityLoginBindingSw360dpImpl;
import com.ixvobex.studyedge.databinding.ActivityLoginSeBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityLoginSeBindingSw360dpImpl;
import com.ixvobex.studyedge.databinding.ActivityMyAccountBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityNewPostBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityQuickCheckInBindingImpl;
import com.ixvobex.studyedge.databinding.ActivitySavedVideosBindingImpl;
import com.ixvobex.studyedge.databinding.ActivitySplashBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityWebViewBindingImpl;
import com.ixvobex.studyedge.databinding.ActivityWebViewBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.AddCommentLayoutBindingImpl;
import com.ixvobex.studyedge.databinding.AddCommentLayoutBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.ContentActivityDrawerBindingImpl;
import com.ixvobex.studyedge.databinding.ContentLeaderBoardBindingImpl;
import com.ixvobex.studyedge.databinding.ContentTokensBindingImpl;
import com.ixvobex.studyedge.databinding.DialogBasicAuthBindingImpl;
import com.ixvobex.studyedge.databinding.DialogFragmentAvatarBindingImpl;
import com.ixvobex.studyedge.databinding.DialogFragmentTutorsBindingImpl;
import com.ixvobex.studyedge.databinding.DialogMessagePermissionBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentAnnouncementBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentCarouselBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentChildVideosBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardBindingV21Impl;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardByAllBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentLeaderBoardByMonthBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentLoginBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentLoginBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.FragmentLoginBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.FragmentPostDetailBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentReviewScheduleBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentSchoolListBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentSchoolListBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.FragmentSchoolListBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.FragmentSchoolSearchBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentSpecialCharsBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentStateListBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentStateListBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.FragmentVideosBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentVideosSearchBindingImpl;
import com.ixvobex.studyedge.databinding.FragmentWallBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemCommentBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemDetailOpenStaxBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemDialogAvatarBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemDialogFolderTutorBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemDialogTutorsBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemDrawerBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemLeaderBoardBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemNotificationBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemOpenStaxBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemProfessorBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemRecentCoursesBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemSavedVideosBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemSchoolBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemSearchableVideoBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemSessionBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemSessionBindingSw400dpImpl;
import com.ixvobex.studyedge.databinding.ListItemStateBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemStateBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.ListItemStateBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.ListItemTeacherDrawerBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemTutorBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemVideoBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemVideoChildBindingImpl;
import com.ixvobex.studyedge.databinding.ListItemVideoChildBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.ListItemWallBindingImpl;
import com.ixvobex.studyedge.databinding.NavHeaderBaseBindingImpl;
import com.ixvobex.studyedge.databinding.PartActionsContainerBindingImpl;
import com.ixvobex.studyedge.databinding.PartActionsContainerBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.PartDownloadContainerBindingImpl;
import com.ixvobex.studyedge.databinding.PartDownloadContainerBindingSw600dpImpl;
import com.ixvobex.studyedge.databinding.PartDownloadContainerBindingSw720dpImpl;
import com.ixvobex.studyedge.databinding.PartSubjectListsBindingImpl;
import com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBindingImpl;
import com.ixvobex.studyedge.databinding.SavedVideosHeaderBindingImpl;
import com.ixvobex.studyedge.databinding.SimpleSpinnerDropdownItemBindingImpl;
import com.ixvobex.studyedge.databinding.SimpleSpinnerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables below, so results depend on
 * the arguments alone and any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids number the 64 layouts from 1 upward in alphabetical order of layout name, with no
   * gaps and 0 left unused. The gap at 0 matters because SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads that 0 as a layout this mapper does not serve; a
   * constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYDRAWER = 1;

  private static final int LAYOUT_ACTIVITYEXOPLAYER = 2;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYLOGINSE = 5;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYNEWPOST = 7;

  private static final int LAYOUT_ACTIVITYQUICKCHECKIN = 8;

  private static final int LAYOUT_ACTIVITYSAVEDVIDEOS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_ADDCOMMENTLAYOUT = 12;

  private static final int LAYOUT_CONTENTACTIVITYDRAWER = 13;

  private static final int LAYOUT_CONTENTLEADERBOARD = 14;

  private static final int LAYOUT_CONTENTTOKENS = 15;

  private static final int LAYOUT_DIALOGBASICAUTH = 16;

  private static final int LAYOUT_DIALOGFRAGMENTAVATAR = 17;

  private static final int LAYOUT_DIALOGFRAGMENTTUTORS = 18;

  private static final int LAYOUT_DIALOGMESSAGEPERMISSION = 19;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 20;

  private static final int LAYOUT_FRAGMENTCAROUSEL = 21;

  private static final int LAYOUT_FRAGMENTCHILDVIDEOS = 22;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 23;

  private static final int LAYOUT_FRAGMENTLEADERBOARDBYALL = 24;

  private static final int LAYOUT_FRAGMENTLEADERBOARDBYMONTH = 25;

  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTPOSTDETAIL = 27;

  private static final int LAYOUT_FRAGMENTREVIEWSCHEDULE = 28;

  private static final int LAYOUT_FRAGMENTSCHOOLLIST = 29;

  private static final int LAYOUT_FRAGMENTSCHOOLSEARCH = 30;

  private static final int LAYOUT_FRAGMENTSPECIALCHARS = 31;

  private static final int LAYOUT_FRAGMENTSTATELIST = 32;

  private static final int LAYOUT_FRAGMENTVIDEOS = 33;

  private static final int LAYOUT_FRAGMENTVIDEOSSEARCH = 34;

  private static final int LAYOUT_FRAGMENTWALL = 35;

  private static final int LAYOUT_LISTITEMCOMMENT = 36;

  private static final int LAYOUT_LISTITEMDETAILOPENSTAX = 37;

  private static final int LAYOUT_LISTITEMDIALOGAVATAR = 38;

  private static final int LAYOUT_LISTITEMDIALOGFOLDERTUTOR = 39;

  private static final int LAYOUT_LISTITEMDIALOGTUTORS = 40;

  private static final int LAYOUT_LISTITEMDRAWER = 41;

  private static final int LAYOUT_LISTITEMLEADERBOARD = 42;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 43;

  private static final int LAYOUT_LISTITEMOPENSTAX = 44;

  private static final int LAYOUT_LISTITEMPROFESSOR = 45;

  private static final int LAYOUT_LISTITEMRECENTCOURSES = 46;

  private static final int LAYOUT_LISTITEMSAVEDVIDEOS = 47;

  private static final int LAYOUT_LISTITEMSCHOOL = 48;

  private static final int LAYOUT_LISTITEMSEARCHABLEVIDEO = 49;

  /**
   * The highest id served by internalGetViewDataBinding0, because getDataBinder computes (50 - 1)
   * / 50 = 0 for it.
   */
  private static final int LAYOUT_LISTITEMSESSION = 50;

  /**
   * The lowest id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. Renumbering a
   * constant across the 50/51 boundary means moving its case into the other switch method, or
   * getDataBinder sends it to a method that returns null for it.
   */
  private static final int LAYOUT_LISTITEMSTATE = 51;

  private static final int LAYOUT_LISTITEMTEACHERDRAWER = 52;

  private static final int LAYOUT_LISTITEMTUTOR = 53;

  private static final int LAYOUT_LISTITEMVIDEO = 54;

  private static final int LAYOUT_LISTITEMVIDEOCHILD = 55;

  private static final int LAYOUT_LISTITEMWALL = 56;

  private static final int LAYOUT_NAVHEADERBASE = 57;

  private static final int LAYOUT_PARTACTIONSCONTAINER = 58;

  private static final int LAYOUT_PARTDOWNLOADCONTAINER = 59;

  private static final int LAYOUT_PARTSUBJECTLISTS = 60;

  private static final int LAYOUT_REVIEWSCHEDULEHEADER = 61;

  private static final int LAYOUT_SAVEDVIDEOSHEADER = 62;

  private static final int LAYOUT_SIMPLESPINNERDROPDOWNITEM = 63;

  /**
   * The highest id, equal to the capacity of INTERNAL_LAYOUT_ID_LOOKUP. A new layout would get 65,
   * a put in the static block and a case in internalGetViewDataBinding1, since (65 - 1) / 50 = 1;
   * at 101 the quotient becomes 2, which neither switch in getDataBinder handles.
   */
  private static final int LAYOUT_SIMPLESPINNERITEM = 64;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The 64 is the initial
   * capacity, one slot per layout; the array grows if more keys are put, so the number limits
   * nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put pairs one R.layout id with its internal id. A layout left out of this block is
    // never dispatched, even when a switch case exists for it, because getDataBinder stops at the
    // lookup and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_exoplayer, LAYOUT_ACTIVITYEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_login_se, LAYOUT_ACTIVITYLOGINSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_quick_check_in, LAYOUT_ACTIVITYQUICKCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_saved_videos, LAYOUT_ACTIVITYSAVEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.add_comment_layout, LAYOUT_ADDCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.content_activity_drawer, LAYOUT_CONTENTACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.content_leader_board, LAYOUT_CONTENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.content_tokens, LAYOUT_CONTENTTOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.dialog_basic_auth, LAYOUT_DIALOGBASICAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.dialog_fragment_avatar, LAYOUT_DIALOGFRAGMENTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.dialog_fragment_tutors, LAYOUT_DIALOGFRAGMENTTUTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.dialog_message_permission, LAYOUT_DIALOGMESSAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_carousel, LAYOUT_FRAGMENTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_child_videos, LAYOUT_FRAGMENTCHILDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_leader_board_by_all, LAYOUT_FRAGMENTLEADERBOARDBYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_leader_board_by_month, LAYOUT_FRAGMENTLEADERBOARDBYMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_post_detail, LAYOUT_FRAGMENTPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_review_schedule, LAYOUT_FRAGMENTREVIEWSCHEDULE);
    // Only the layout's resource id is registered, once. Its default, sw600dp and sw720dp copies
    // share that id, so the choice between their binding classes is left to the tag check in the
    // switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_school_list, LAYOUT_FRAGMENTSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_school_search, LAYOUT_FRAGMENTSCHOOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_special_chars, LAYOUT_FRAGMENTSPECIALCHARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_state_list, LAYOUT_FRAGMENTSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_videos_search, LAYOUT_FRAGMENTVIDEOSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.fragment_wall, LAYOUT_FRAGMENTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_detail_open_stax, LAYOUT_LISTITEMDETAILOPENSTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_dialog_avatar, LAYOUT_LISTITEMDIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_dialog_folder_tutor, LAYOUT_LISTITEMDIALOGFOLDERTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_dialog_tutors, LAYOUT_LISTITEMDIALOGTUTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_drawer, LAYOUT_LISTITEMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_leader_board, LAYOUT_LISTITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_open_stax, LAYOUT_LISTITEMOPENSTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_professor, LAYOUT_LISTITEMPROFESSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_recent_courses, LAYOUT_LISTITEMRECENTCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_saved_videos, LAYOUT_LISTITEMSAVEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_school, LAYOUT_LISTITEMSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_searchable_video, LAYOUT_LISTITEMSEARCHABLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_session, LAYOUT_LISTITEMSESSION);
    // list_item_state maps to internal id 51, the first layout routed to the second switch method;
    // the put order here has no effect, because the array keeps its keys sorted by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_state, LAYOUT_LISTITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_teacher_drawer, LAYOUT_LISTITEMTEACHERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_tutor, LAYOUT_LISTITEMTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_video, LAYOUT_LISTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_video_child, LAYOUT_LISTITEMVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.list_item_wall, LAYOUT_LISTITEMWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.nav_header_base, LAYOUT_NAVHEADERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.part_actions_container, LAYOUT_PARTACTIONSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.part_download_container, LAYOUT_PARTDOWNLOADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.part_subject_lists, LAYOUT_PARTSUBJECTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.review_schedule_header, LAYOUT_REVIEWSCHEDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.saved_videos_header, LAYOUT_SAVEDVIDEOSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.simple_spinner_dropdown_item, LAYOUT_SIMPLESPINNERDROPDOWNITEM);
    // The last of 64 puts, one per internal id, so every constant from 1 to 64 has exactly one
    // layout resource pointing at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvobex.studyedge.R.layout.simple_spinner_item, LAYOUT_SIMPLESPINNERITEM);
  }

  /**
   * Builds the binding for internal ids 1 through 50. The outer switch picks the layout, then a
   * chain of string comparisons against the view's tag picks the class for that layout's resource
   * folder. A known layout whose tag matches none of its strings throws IllegalArgumentException
   * carrying the tag, while an internalId with no case falls through to return null. Calling
   * equals on the string literal, not on tag, keeps a null tag from throwing NullPointerException
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // activity_drawer has four copies: smallest-width 600dp and 720dp folders, an API 21 folder
      // and the default folder. The tag strings are all different, so the order of these checks
      // changes only how many comparisons run, never which class is built; for example
      // "layout-v21/activity_drawer_0" fails three checks and yields ActivityDrawerBindingV21Impl.
      case  LAYOUT_ACTIVITYDRAWER: {
        if ("layout-sw600dp/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingImpl(component, view);
        }
        if ("layout-sw720dp/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingSw720dpImpl(component, view);
        }
        if ("layout-v21/activity_drawer_0".equals(tag)) {
          return new ActivityDrawerBindingV21Impl(component, view);
        }
        // Reached when the tag names another layout or a folder this layout has no copy in, for
        // example "layout-sw360dp/activity_drawer_0". String concatenation prints a null tag as
        // "null" rather than failing.
        throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
      }
      // A layout with only a default folder accepts exactly one tag string. A smallest-width or
      // API-level tag for it does not fall back to the default class; it reaches the throw below.
      case  LAYOUT_ACTIVITYEXOPLAYER: {
        if ("layout/activity_exoplayer_0".equals(tag)) {
          return new ActivityExoplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exoplayer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWER: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new ActivityImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      // The extra copy here sits in a 360dp smallest-width folder, not 600dp or 720dp, so
      // "layout-sw600dp/activity_login_0" is rejected even though other layouts accept that folder
      // prefix.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-sw360dp/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingSw360dpImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // A separate layout with its own internal id 5, not a copy of activity_login. Whole strings
      // are compared, so "layout/activity_login_0" does not match here although the names share a
      // prefix.
      case  LAYOUT_ACTIVITYLOGINSE: {
        if ("layout-sw360dp/activity_login_se_0".equals(tag)) {
          return new ActivityLoginSeBindingSw360dpImpl(component, view);
        }
        if ("layout/activity_login_se_0".equals(tag)) {
          return new ActivityLoginSeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_se is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPOST: {
        if ("layout/activity_new_post_0".equals(tag)) {
          return new ActivityNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKCHECKIN: {
        if ("layout/activity_quick_check_in_0".equals(tag)) {
          return new ActivityQuickCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVEDVIDEOS: {
        if ("layout/activity_saved_videos_0".equals(tag)) {
          return new ActivitySavedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saved_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Two copies: a 600dp smallest-width folder and the default. The sw600dp check comes first,
      // but because the strings differ the default tag still reaches its own check and gets
      // ActivityWebViewBindingImpl.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout-sw600dp/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // The tag repeats the resource name whatever its form, so a layout not named after an
      // activity or fragment follows the same pattern of folder prefix, slash and resource name.
      case  LAYOUT_ADDCOMMENTLAYOUT: {
        if ("layout-sw600dp/add_comment_layout_0".equals(tag)) {
          return new AddCommentLayoutBindingSw600dpImpl(component, view);
        }
        if ("layout/add_comment_layout_0".equals(tag)) {
          return new AddCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_comment_layout is invalid. Received: " + tag);
      }
      // content_activity_drawer has its own constant and tag, separate from activity_drawer; a
      // view inflated from activity_drawer with a tag for this layout would throw in its own case
      // rather than land here.
      case  LAYOUT_CONTENTACTIVITYDRAWER: {
        if ("layout/content_activity_drawer_0".equals(tag)) {
          return new ContentActivityDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_activity_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLEADERBOARD: {
        if ("layout/content_leader_board_0".equals(tag)) {
          return new ContentLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTTOKENS: {
        if ("layout/content_tokens_0".equals(tag)) {
          return new ContentTokensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_tokens is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASICAUTH: {
        if ("layout/dialog_basic_auth_0".equals(tag)) {
          return new DialogBasicAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basic_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAVATAR: {
        if ("layout/dialog_fragment_avatar_0".equals(tag)) {
          return new DialogFragmentAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTUTORS: {
        if ("layout/dialog_fragment_tutors_0".equals(tag)) {
          return new DialogFragmentTutorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_tutors is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGEPERMISSION: {
        if ("layout/dialog_message_permission_0".equals(tag)) {
          return new DialogMessagePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new FragmentAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAROUSEL: {
        if ("layout/fragment_carousel_0".equals(tag)) {
          return new FragmentCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHILDVIDEOS: {
        if ("layout/fragment_child_videos_0".equals(tag)) {
          return new FragmentChildVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_videos is invalid. Received: " + tag);
      }
      // The API 21 folder copy is checked before the default one. A device that inflates the
      // default copy carries the "layout/" tag and gets FragmentLeaderBoardBindingImpl; no API
      // level is read here, only the tag.
      case  LAYOUT_FRAGMENTLEADERBOARD: {
        if ("layout-v21/fragment_leader_board_0".equals(tag)) {
          return new FragmentLeaderBoardBindingV21Impl(component, view);
        }
        if ("layout/fragment_leader_board_0".equals(tag)) {
          return new FragmentLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADERBOARDBYALL: {
        if ("layout/fragment_leader_board_by_all_0".equals(tag)) {
          return new FragmentLeaderBoardByAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board_by_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADERBOARDBYMONTH: {
        if ("layout/fragment_leader_board_by_month_0".equals(tag)) {
          return new FragmentLeaderBoardByMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board_by_month is invalid. Received: " + tag);
      }
      // Three copies checked as sw720dp, default, then sw600dp. The order differs from the other
      // cases, which is harmless because exactly one string can equal a given tag.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout-sw720dp/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw720dpImpl(component, view);
        }
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAIL: {
        if ("layout/fragment_post_detail_0".equals(tag)) {
          return new FragmentPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWSCHEDULE: {
        if ("layout/fragment_review_schedule_0".equals(tag)) {
          return new FragmentReviewScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_schedule is invalid. Received: " + tag);
      }
      // Three copies again, here in the order sw600dp, sw720dp, default. A tag
      // "layout-sw720dp/fragment_school_list_0" fails one comparison and returns
      // FragmentSchoolListBindingSw720dpImpl.
      case  LAYOUT_FRAGMENTSCHOOLLIST: {
        if ("layout-sw600dp/fragment_school_list_0".equals(tag)) {
          return new FragmentSchoolListBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/fragment_school_list_0".equals(tag)) {
          return new FragmentSchoolListBindingSw720dpImpl(component, view);
        }
        if ("layout/fragment_school_list_0".equals(tag)) {
          return new FragmentSchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLSEARCH: {
        if ("layout/fragment_school_search_0".equals(tag)) {
          return new FragmentSchoolSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECIALCHARS: {
        if ("layout/fragment_special_chars_0".equals(tag)) {
          return new FragmentSpecialCharsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_chars is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the sw600dp one, so a default-folder view returns
      // after a single comparison; there is no sw720dp copy, and such a tag throws.
      case  LAYOUT_FRAGMENTSTATELIST: {
        if ("layout/fragment_state_list_0".equals(tag)) {
          return new FragmentStateListBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_state_list_0".equals(tag)) {
          return new FragmentStateListBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_state_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new FragmentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSSEARCH: {
        if ("layout/fragment_videos_search_0".equals(tag)) {
          return new FragmentVideosSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALL: {
        if ("layout/fragment_wall_0".equals(tag)) {
          return new FragmentWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMENT: {
        if ("layout/list_item_comment_0".equals(tag)) {
          return new ListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDETAILOPENSTAX: {
        if ("layout/list_item_detail_open_stax_0".equals(tag)) {
          return new ListItemDetailOpenStaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_detail_open_stax is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDIALOGAVATAR: {
        if ("layout/list_item_dialog_avatar_0".equals(tag)) {
          return new ListItemDialogAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDIALOGFOLDERTUTOR: {
        if ("layout/list_item_dialog_folder_tutor_0".equals(tag)) {
          return new ListItemDialogFolderTutorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_folder_tutor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDIALOGTUTORS: {
        if ("layout/list_item_dialog_tutors_0".equals(tag)) {
          return new ListItemDialogTutorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_tutors is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWER: {
        if ("layout/list_item_drawer_0".equals(tag)) {
          return new ListItemDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLEADERBOARD: {
        if ("layout/list_item_leader_board_0".equals(tag)) {
          return new ListItemLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTIFICATION: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOPENSTAX: {
        if ("layout/list_item_open_stax_0".equals(tag)) {
          return new ListItemOpenStaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_open_stax is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPROFESSOR: {
        if ("layout/list_item_professor_0".equals(tag)) {
          return new ListItemProfessorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_professor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRECENTCOURSES: {
        if ("layout/list_item_recent_courses_0".equals(tag)) {
          return new ListItemRecentCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recent_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSAVEDVIDEOS: {
        if ("layout/list_item_saved_videos_0".equals(tag)) {
          return new ListItemSavedVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_saved_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSCHOOL: {
        if ("layout/list_item_school_0".equals(tag)) {
          return new ListItemSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_school is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHABLEVIDEO: {
        if ("layout/list_item_searchable_video_0".equals(tag)) {
          return new ListItemSearchableVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_searchable_video is invalid. Received: " + tag);
      }
      // The last case of this method. Its extra copy is in a 400dp smallest-width folder, a width
      // no other layout in this mapper uses.
      case  LAYOUT_LISTITEMSESSION: {
        if ("layout-sw400dp/list_item_session_0".equals(tag)) {
          return new ListItemSessionBindingSw400dpImpl(component, view);
        }
        if ("layout/list_item_session_0".equals(tag)) {
          return new ListItemSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_session is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId without a case above, that is outside 1 to 50. getDataBinder
    // sends ids 51 to 64 to internalGetViewDataBinding1 instead, so it never passes such an id
    // here.
    return null;
  }

  /**
   * Same tag-driven dispatch for internal ids 51 through 64, the ids whose quotient in
   * getDataBinder is 1. A wrong tag for a known layout throws IllegalArgumentException and an id
   * without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Three copies, checked sw600dp, sw720dp, then default. Each binding class is tied to one
      // folder's copy, so returning the default class for a sw600dp tag would bind a different
      // view layout.
      case  LAYOUT_LISTITEMSTATE: {
        if ("layout-sw600dp/list_item_state_0".equals(tag)) {
          return new ListItemStateBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/list_item_state_0".equals(tag)) {
          return new ListItemStateBindingSw720dpImpl(component, view);
        }
        if ("layout/list_item_state_0".equals(tag)) {
          return new ListItemStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEACHERDRAWER: {
        if ("layout/list_item_teacher_drawer_0".equals(tag)) {
          return new ListItemTeacherDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_teacher_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTUTOR: {
        if ("layout/list_item_tutor_0".equals(tag)) {
          return new ListItemTutorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tutor is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEO: {
        if ("layout/list_item_video_0".equals(tag)) {
          return new ListItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
      }
      // The default copy is checked before the sw720dp one; there is no sw600dp copy of
      // list_item_video_child, so "layout-sw600dp/list_item_video_child_0" reaches the throw.
      case  LAYOUT_LISTITEMVIDEOCHILD: {
        if ("layout/list_item_video_child_0".equals(tag)) {
          return new ListItemVideoChildBindingImpl(component, view);
        }
        if ("layout-sw720dp/list_item_video_child_0".equals(tag)) {
          return new ListItemVideoChildBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWALL: {
        if ("layout/list_item_wall_0".equals(tag)) {
          return new ListItemWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERBASE: {
        if ("layout/nav_header_base_0".equals(tag)) {
          return new NavHeaderBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_base is invalid. Received: " + tag);
      }
      // Two copies, default and sw720dp. A 600dp-wide device that inflated the default copy still
      // carries the "layout/" tag and gets PartActionsContainerBindingImpl.
      case  LAYOUT_PARTACTIONSCONTAINER: {
        if ("layout/part_actions_container_0".equals(tag)) {
          return new PartActionsContainerBindingImpl(component, view);
        }
        if ("layout-sw720dp/part_actions_container_0".equals(tag)) {
          return new PartActionsContainerBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_actions_container is invalid. Received: " + tag);
      }
      // Three copies. The sw600dp and sw720dp tags each pick their own class; the default tag is
      // the second comparison.
      case  LAYOUT_PARTDOWNLOADCONTAINER: {
        if ("layout-sw600dp/part_download_container_0".equals(tag)) {
          return new PartDownloadContainerBindingSw600dpImpl(component, view);
        }
        if ("layout/part_download_container_0".equals(tag)) {
          return new PartDownloadContainerBindingImpl(component, view);
        }
        if ("layout-sw720dp/part_download_container_0".equals(tag)) {
          return new PartDownloadContainerBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_download_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTSUBJECTLISTS: {
        if ("layout/part_subject_lists_0".equals(tag)) {
          return new PartSubjectListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_subject_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWSCHEDULEHEADER: {
        if ("layout/review_schedule_header_0".equals(tag)) {
          return new ReviewScheduleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_schedule_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVEDVIDEOSHEADER: {
        if ("layout/saved_videos_header_0".equals(tag)) {
          return new SavedVideosHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_videos_header is invalid. Received: " + tag);
      }
      // The dropdown item and the plain spinner item are distinct resources with distinct
      // constants, 63 and 64, and distinct tags; a view from simple_spinner_item does not match
      // here and gets no fallback.
      case  LAYOUT_SIMPLESPINNERDROPDOWNITEM: {
        if ("layout/simple_spinner_dropdown_item_0".equals(tag)) {
          return new SimpleSpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_dropdown_item is invalid. Received: " + tag);
      }
      // The last case in the second method, holding the highest internal id, 64.
      case  LAYOUT_SIMPLESPINNERITEM: {
        if ("layout/simple_spinner_item_0".equals(tag)) {
          return new SimpleSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_item is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 51 to 64; with the routing in getDataBinder no such id is passed
    // in.
    return null;
  }

  /**
   * Entry point for one root view: translate layoutId into an internal id, require a tag on the
   * view, then route by (id - 1) / 50 to one of the two switch methods. A layout id absent from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the tag, while a known id with no tag
   * or an unmatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id with no entry, which the next check treats as
    // a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every binding class is chosen by the tag string, so a root view without one can't be
      // matched; this throws RuntimeException, unlike the IllegalArgumentException the switch
      // methods throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before dividing puts ids 1 to 50 in group 0 and 51 to 64 in group 1: id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id 64 gives 63 / 50 = 1. Without the
      // subtraction id 50 would give 1 and reach the method that has no case for it.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is not in the table, or when the quotient matches neither switch
    // case.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views; only the first view's tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before anything is
    // indexed, so it cannot throw ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag fails the same way as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse direction of the tag checks: turns a tag string into the R.layout id that
   * getDataBinder takes. Several tags map to one id, for example all four activity_drawer tags
   * give R.layout.activity_drawer, so the folder is not recoverable from the result; the caller
   * passes the view, whose tag then picks the class again.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; returning that result as int would unbox null
    // and throw NullPointerException, so it is compared first and 0 is returned instead, matching
    // the 0-for-unknown convention of INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a local id up in InnerBrLookup, for example 17 gives "mItem". SparseArray.get returns
   * null for any id outside 0 to 33, and that null is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the base-adapters
   * mapper from the data binding library, so that mapper's entries are offered to the library next
   * to this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills sKeys, on the first access to sKeys, which is
   * the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 34 entries with ids 0 through 33 and no gaps; the capacity equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Ids run upward in sorted order of name, with "_all" first at id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "handler");
      sKeys.put(3, "host");
      sKeys.put(4, "isHeader");
      sKeys.put(5, "isOx");
      // "isSE" at 6 and "isSe" at 7 differ only in case; keys and lookups compare exact strings,
      // so both names are kept and must not be merged.
      sKeys.put(6, "isSE");
      sKeys.put(7, "isSe");
      sKeys.put(8, "mAnnouncementFragment");
      sKeys.put(9, "mAvatar");
      sKeys.put(10, "mChild");
      sKeys.put(11, "mClickListener");
      sKeys.put(12, "mEvent");
      sKeys.put(13, "mFolder");
      sKeys.put(14, "mFragment");
      sKeys.put(15, "mHandler");
      sKeys.put(16, "mHeader");
      sKeys.put(17, "mItem");
      sKeys.put(18, "mLongClickListener");
      sKeys.put(19, "mMemberInfo");
      sKeys.put(20, "mNotificationOptions");
      sKeys.put(21, "mPost");
      sKeys.put(22, "mProfessor");
      sKeys.put(23, "mRecentCourseName");
      sKeys.put(24, "mSavedVideo");
      sKeys.put(25, "mSchool");
      sKeys.put(26, "mState");
      sKeys.put(27, "mSubjects");
      sKeys.put(28, "mTeacher");
      sKeys.put(29, "mTutor");
      sKeys.put(30, "mUrlName");
      sKeys.put(31, "mUser");
      sKeys.put(32, "mViewModel");
      sKeys.put(33, "showOptionsMenu");
    }
  }

  /**
   * Holder class for the tag-to-layout table, filled on the first access to sKeys, which is the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 84 entries, one per tag string the switch methods accept: 64 layouts plus 20 extra folder
     * copies. The 84 is only an initial capacity for the HashMap, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Tags of the same layout all map to one R.layout id. A new folder copy needs an entry here
      // and a matching check in its switch case; missing either side makes getLayoutId and
      // getDataBinder disagree about that tag.
      sKeys.put("layout-sw600dp/activity_drawer_0", com.ixvobex.studyedge.R.layout.activity_drawer);
      sKeys.put("layout/activity_drawer_0", com.ixvobex.studyedge.R.layout.activity_drawer);
      sKeys.put("layout-sw720dp/activity_drawer_0", com.ixvobex.studyedge.R.layout.activity_drawer);
      sKeys.put("layout-v21/activity_drawer_0", com.ixvobex.studyedge.R.layout.activity_drawer);
      sKeys.put("layout/activity_exoplayer_0", com.ixvobex.studyedge.R.layout.activity_exoplayer);
      sKeys.put("layout/activity_image_viewer_0", com.ixvobex.studyedge.R.layout.activity_image_viewer);
      sKeys.put("layout-sw360dp/activity_login_0", com.ixvobex.studyedge.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.ixvobex.studyedge.R.layout.activity_login);
      sKeys.put("layout-sw360dp/activity_login_se_0", com.ixvobex.studyedge.R.layout.activity_login_se);
      sKeys.put("layout/activity_login_se_0", com.ixvobex.studyedge.R.layout.activity_login_se);
      sKeys.put("layout/activity_my_account_0", com.ixvobex.studyedge.R.layout.activity_my_account);
      sKeys.put("layout/activity_new_post_0", com.ixvobex.studyedge.R.layout.activity_new_post);
      sKeys.put("layout/activity_quick_check_in_0", com.ixvobex.studyedge.R.layout.activity_quick_check_in);
      sKeys.put("layout/activity_saved_videos_0", com.ixvobex.studyedge.R.layout.activity_saved_videos);
      sKeys.put("layout/activity_splash_0", com.ixvobex.studyedge.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_web_view_0", com.ixvobex.studyedge.R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_0", com.ixvobex.studyedge.R.layout.activity_web_view);
      sKeys.put("layout-sw600dp/add_comment_layout_0", com.ixvobex.studyedge.R.layout.add_comment_layout);
      sKeys.put("layout/add_comment_layout_0", com.ixvobex.studyedge.R.layout.add_comment_layout);
      sKeys.put("layout/content_activity_drawer_0", com.ixvobex.studyedge.R.layout.content_activity_drawer);
      sKeys.put("layout/content_leader_board_0", com.ixvobex.studyedge.R.layout.content_leader_board);
      sKeys.put("layout/content_tokens_0", com.ixvobex.studyedge.R.layout.content_tokens);
      sKeys.put("layout/dialog_basic_auth_0", com.ixvobex.studyedge.R.layout.dialog_basic_auth);
      sKeys.put("layout/dialog_fragment_avatar_0", com.ixvobex.studyedge.R.layout.dialog_fragment_avatar);
      sKeys.put("layout/dialog_fragment_tutors_0", com.ixvobex.studyedge.R.layout.dialog_fragment_tutors);
      sKeys.put("layout/dialog_message_permission_0", com.ixvobex.studyedge.R.layout.dialog_message_permission);
      sKeys.put("layout/fragment_announcement_0", com.ixvobex.studyedge.R.layout.fragment_announcement);
      sKeys.put("layout/fragment_carousel_0", com.ixvobex.studyedge.R.layout.fragment_carousel);
      sKeys.put("layout/fragment_child_videos_0", com.ixvobex.studyedge.R.layout.fragment_child_videos);
      // The API 21 tag and the default tag below both resolve to R.layout.fragment_leader_board,
      // so the two folders share one internal id, 23.
      sKeys.put("layout-v21/fragment_leader_board_0", com.ixvobex.studyedge.R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_leader_board_0", com.ixvobex.studyedge.R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_leader_board_by_all_0", com.ixvobex.studyedge.R.layout.fragment_leader_board_by_all);
      sKeys.put("layout/fragment_leader_board_by_month_0", com.ixvobex.studyedge.R.layout.fragment_leader_board_by_month);
      sKeys.put("layout-sw720dp/fragment_login_0", com.ixvobex.studyedge.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_0", com.ixvobex.studyedge.R.layout.fragment_login);
      sKeys.put("layout-sw600dp/fragment_login_0", com.ixvobex.studyedge.R.layout.fragment_login);
      sKeys.put("layout/fragment_post_detail_0", com.ixvobex.studyedge.R.layout.fragment_post_detail);
      sKeys.put("layout/fragment_review_schedule_0", com.ixvobex.studyedge.R.layout.fragment_review_schedule);
      sKeys.put("layout-sw600dp/fragment_school_list_0", com.ixvobex.studyedge.R.layout.fragment_school_list);
      sKeys.put("layout-sw720dp/fragment_school_list_0", com.ixvobex.studyedge.R.layout.fragment_school_list);
      sKeys.put("layout/fragment_school_list_0", com.ixvobex.studyedge.R.layout.fragment_school_list);
      sKeys.put("layout/fragment_school_search_0", com.ixvobex.studyedge.R.layout.fragment_school_search);
      sKeys.put("layout/fragment_special_chars_0", com.ixvobex.studyedge.R.layout.fragment_special_chars);
      sKeys.put("layout/fragment_state_list_0", com.ixvobex.studyedge.R.layout.fragment_state_list);
      sKeys.put("layout-sw600dp/fragment_state_list_0", com.ixvobex.studyedge.R.layout.fragment_state_list);
      sKeys.put("layout/fragment_videos_0", com.ixvobex.studyedge.R.layout.fragment_videos);
      sKeys.put("layout/fragment_videos_search_0", com.ixvobex.studyedge.R.layout.fragment_videos_search);
      sKeys.put("layout/fragment_wall_0", com.ixvobex.studyedge.R.layout.fragment_wall);
      sKeys.put("layout/list_item_comment_0", com.ixvobex.studyedge.R.layout.list_item_comment);
      sKeys.put("layout/list_item_detail_open_stax_0", com.ixvobex.studyedge.R.layout.list_item_detail_open_stax);
      sKeys.put("layout/list_item_dialog_avatar_0", com.ixvobex.studyedge.R.layout.list_item_dialog_avatar);
      sKeys.put("layout/list_item_dialog_folder_tutor_0", com.ixvobex.studyedge.R.layout.list_item_dialog_folder_tutor);
      sKeys.put("layout/list_item_dialog_tutors_0", com.ixvobex.studyedge.R.layout.list_item_dialog_tutors);
      sKeys.put("layout/list_item_drawer_0", com.ixvobex.studyedge.R.layout.list_item_drawer);
      sKeys.put("layout/list_item_leader_board_0", com.ixvobex.studyedge.R.layout.list_item_leader_board);
      sKeys.put("layout/list_item_notification_0", com.ixvobex.studyedge.R.layout.list_item_notification);
      sKeys.put("layout/list_item_open_stax_0", com.ixvobex.studyedge.R.layout.list_item_open_stax);
      sKeys.put("layout/list_item_professor_0", com.ixvobex.studyedge.R.layout.list_item_professor);
      sKeys.put("layout/list_item_recent_courses_0", com.ixvobex.studyedge.R.layout.list_item_recent_courses);
      sKeys.put("layout/list_item_saved_videos_0", com.ixvobex.studyedge.R.layout.list_item_saved_videos);
      sKeys.put("layout/list_item_school_0", com.ixvobex.studyedge.R.layout.list_item_school);
      sKeys.put("layout/list_item_searchable_video_0", com.ixvobex.studyedge.R.layout.list_item_searchable_video);
      // The sw400dp and default tags give the same id; getDataBinder then tells them apart by
      // comparing the view's tag again.
      sKeys.put("layout-sw400dp/list_item_session_0", com.ixvobex.studyedge.R.layout.list_item_session);
      sKeys.put("layout/list_item_session_0", com.ixvobex.studyedge.R.layout.list_item_session);
      sKeys.put("layout-sw600dp/list_item_state_0", com.ixvobex.studyedge.R.layout.list_item_state);
      sKeys.put("layout-sw720dp/list_item_state_0", com.ixvobex.studyedge.R.layout.list_item_state);
      sKeys.put("layout/list_item_state_0", com.ixvobex.studyedge.R.layout.list_item_state);
      sKeys.put("layout/list_item_teacher_drawer_0", com.ixvobex.studyedge.R.layout.list_item_teacher_drawer);
      sKeys.put("layout/list_item_tutor_0", com.ixvobex.studyedge.R.layout.list_item_tutor);
      sKeys.put("layout/list_item_video_0", com.ixvobex.studyedge.R.layout.list_item_video);
      sKeys.put("layout/list_item_video_child_0", com.ixvobex.studyedge.R.layout.list_item_video_child);
      sKeys.put("layout-sw720dp/list_item_video_child_0", com.ixvobex.studyedge.R.layout.list_item_video_child);
      sKeys.put("layout/list_item_wall_0", com.ixvobex.studyedge.R.layout.list_item_wall);
      sKeys.put("layout/nav_header_base_0", com.ixvobex.studyedge.R.layout.nav_header_base);
      sKeys.put("layout/part_actions_container_0", com.ixvobex.studyedge.R.layout.part_actions_container);
      sKeys.put("layout-sw720dp/part_actions_container_0", com.ixvobex.studyedge.R.layout.part_actions_container);
      sKeys.put("layout-sw600dp/part_download_container_0", com.ixvobex.studyedge.R.layout.part_download_container);
      sKeys.put("layout/part_download_container_0", com.ixvobex.studyedge.R.layout.part_download_container);
      sKeys.put("layout-sw720dp/part_download_container_0", com.ixvobex.studyedge.R.layout.part_download_container);
      sKeys.put("layout/part_subject_lists_0", com.ixvobex.studyedge.R.layout.part_subject_lists);
      sKeys.put("layout/review_schedule_header_0", com.ixvobex.studyedge.R.layout.review_schedule_header);
      sKeys.put("layout/saved_videos_header_0", com.ixvobex.studyedge.R.layout.saved_videos_header);
      sKeys.put("layout/simple_spinner_dropdown_item_0", com.ixvobex.studyedge.R.layout.simple_spinner_dropdown_item);
      // The last of the 84 entries, the one tag of simple_spinner_item, internal id 64.
      sKeys.put("layout/simple_spinner_item_0", com.ixvobex.studyedge.R.layout.simple_spinner_item);
    }
  }
}
