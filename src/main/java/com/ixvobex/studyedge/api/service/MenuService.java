/*
 * Declares the form POST that updates the user's subject, sending the id as subject_id and
 * expecting a Basic<Subject> reply.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.subject.Subject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MenuService {

    @FormUrlEncoded
    @POST("api/update_user_subject")
    Call<Basic<Subject>> postSubject(@Field("subject_id") int subjectId);
}
