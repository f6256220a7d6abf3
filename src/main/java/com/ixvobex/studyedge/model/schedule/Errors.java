/*
 * Wraps one UserError in the field user, with a getter and a setter.
 */
package com.ixvobex.studyedge.model.schedule;

import com.ixvobex.studyedge.model.UserError;

public class Errors {
  
  public UserError user;
  
  public UserError getUser() {
    return user;
  }
  
  public void setUser(UserError user) {
    this.user = user;
  }
}
