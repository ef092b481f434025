/*
 * Retrofit interface with one form-encoded POST to get_ads that sends build_id and type and
 * returns PromotersResponse.
 */
package com.belvetix.kidsPoems.webservice;

import com.belvetix.kidsPoems.response.PromotersResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {

	@FormUrlEncoded
    @POST("get_ads")
    Call<PromotersResponse> PromotersAds(@Field("build_id") String build_id, @Field("type") String type);
	
}
