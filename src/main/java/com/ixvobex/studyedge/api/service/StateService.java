/*
 * Declares a package-private Retrofit GET endpoint returning the list of states wrapped in Basic.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.login.State;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

interface StateService {

    @GET("api/mobile/states")
    Call<Basic<List<State>>> getStates();

}
