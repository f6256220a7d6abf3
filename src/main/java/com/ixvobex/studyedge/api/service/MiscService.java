/*
 * Declares the single GET for check-in data. Being package-private, it is reachable only from
 * classes in this package, such as MiscRequestServices.
 */
package com.ixvobex.studyedge.api.service;

import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.studyedge.model.QuickCheckInResponse;

import retrofit2.Call;
import retrofit2.http.GET;

interface MiscService {

    @GET("/api/mobile/get_checkin_data")
    Call<Basic<QuickCheckInResponse>> getCheckInData();

}
