/*
 * Carries a push notification between Android components as a Parcelable: a push type string, a
 * nested MetaData and an integer value. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order, and CREATOR is how the platform rebuilds an instance from a
 * Parcel.
 */
package com.ixvobex.studyedge.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationData implements Parcelable {
  /**
   * Only this field has a JSON key mapping. The other two are read by their field names, if Gson
   * fills them at all.
   */
  @SerializedName("notifications_value")
  private int    notificationValue;
  /**
   * Starts as the empty string for the no-arg constructor, but the Parcel constructor can leave it
   * null if null was written.
   */
  private String pushType = "";
  private MetaData metaData;
  
  public NotificationData() {
  }
  
  public NotificationData(String pushType, MetaData metaData) {
    this.pushType = pushType;
    this.metaData = metaData;
  }
  
  /**
   * The reads must match writeToParcel exactly, in the order string, parcelable, int. Swapping any
   * two would misread every later field.
   */
  protected NotificationData(Parcel in) {
    pushType = in.readString();
    // MetaData's class loader lets the nested Parcelable's class be resolved when the parcel is
    // unpacked.
    metaData = in.readParcelable(MetaData.class.getClassLoader());
    notificationValue = in.readInt();
  }
  
  public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
    @Override
    public NotificationData createFromParcel(Parcel in) {
      return new NotificationData(in);
    }
    
    @Override
    public NotificationData[] newArray(int size) {
      return new NotificationData[size];
    }
  };
  
  public String getPushType() {
    return pushType;
  }
  
  public void setPushType(String pushType) {
    this.pushType = pushType;
  }
  
  public MetaData getMetaData() {
    return metaData;
  }
  
  public void setMetaData(MetaData metaData) {
    this.metaData = metaData;
  }
  
  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }
  
  public int getNotificationValue() {
    return notificationValue;
  }
  
  public void setNotificationValue(int notificationValue) {
    this.notificationValue = notificationValue;
  }
  
  @Override public String toString() {
    // notificationValue is left out of this text.
    return "NotificationData{" + "pushType='" + pushType + '\'' + ", metaData=" + metaData + '}';
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pushType);
    dest.writeParcelable(metaData, flags);
    dest.writeInt(notificationValue);
  }
}
