/*
 * Maps each bindable variable or property name used by data binding to an int id, which is passed
 * to calls such as setVariable or notifyPropertyChanged. The ids run upward from 0 in ascending
 * order of the names, with uppercase letters sorting before lowercase ones.
 */
package com.ixvobex.studyedge;

public class BR {
  /**
   * Id 0 is _all, which data binding treats as "every property changed" rather than as one named
   * variable.
   */
  public static final int _all = 0;
  public static final int data = 1;
  public static final int handler = 2;
  public static final int host = 3;
  public static final int isHeader = 4;
  public static final int isOx = 5;
  public static final int isSE = 6;
  /**
   * isSe and isSE get separate ids because the names are case-sensitive, so binding one never
   * updates the other.
   */
  public static final int isSe = 7;
  public static final int mAnnouncementFragment = 8;
  public static final int mAvatar = 9;
  public static final int mChild = 10;
  public static final int mClickListener = 11;
  public static final int mEvent = 12;
  public static final int mFolder = 13;
  public static final int mFragment = 14;
  public static final int mHandler = 15;
  public static final int mHeader = 16;
  public static final int mItem = 17;
  public static final int mLongClickListener = 18;
  public static final int mMemberInfo = 19;
  public static final int mNotificationOptions = 20;
  public static final int mPost = 21;
  public static final int mProfessor = 22;
  public static final int mRecentCourseName = 23;
  public static final int mSavedVideo = 24;
  public static final int mSchool = 25;
  public static final int mState = 26;
  public static final int mSubjects = 27;
  public static final int mTeacher = 28;
  public static final int mTutor = 29;
  public static final int mUrlName = 30;
  public static final int mUser = 31;
  public static final int mViewModel = 32;
  public static final int showOptionsMenu = 33;
}
