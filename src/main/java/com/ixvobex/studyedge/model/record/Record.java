/*
 * Maps the JSON "success" flag of a response into a boxed Boolean, exposed through a getter and
 * setter named for status.
 */
package com.ixvobex.studyedge.model.record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {
  
  @SerializedName("success")
  @Expose
  public Boolean success;
  
  /**
   * Returns null when the key was absent, so unboxing the result straight into a boolean would
   * throw.
   */
  public Boolean getStatus() {
    return success;
  }
  
  public void setStatus(Boolean status) {
    this.success = status;
  }
  
}
