/*
 * Declares a GET that puts the given int into the stateId path segment and returns that state's
 * schools wrapped in Basic.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.school.School;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface SchoolService {

    @GET("api/mobile/schools/{stateId}")
    Call<Basic<List<School>>> getSchoolsByState(@Path("stateId") int stateId);
}
