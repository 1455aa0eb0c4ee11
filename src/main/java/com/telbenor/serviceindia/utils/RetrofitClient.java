/*
 * Builds a single shared Retrofit service for GitApiInterface against the base URL from
 * AppConstants, with a string converter, a Gson converter and an OkHttp client using 90-second
 * read and write timeouts. The service is created on the first getService call and reused after
 * that.
 */
package com.telbenor.serviceindia.utils;

import java.util.concurrent.TimeUnit;

import app.common.AppConstants;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
	
	private static GitApiInterface service;
	/**
	 * Read once when the class loads, so later changes to the constant source are not picked up.
	 */
	private static String baseUrl = AppConstants.Companion.getBaseUrl();
	
	
	public static GitApiInterface getService() {
		
		//Logging Interceptor
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		// Level.NONE means the interceptor logs no requests or responses.
		interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		
		OkHttpClient client = new OkHttpClient.Builder()
				
				
				.addInterceptor(interceptor)
				.readTimeout(90, TimeUnit.SECONDS)
				.writeTimeout(90, TimeUnit.SECONDS)
				.build();
		
		{
			// The OkHttp client built above only takes effect on the first call; later calls
			// return the existing service.
			if (service == null) {
				service = new Retrofit.Builder()
						.baseUrl(baseUrl)
						.addConverterFactory(ScalarsConverterFactory.create())
						.addConverterFactory(GsonConverterFactory.create())
						.client(client)
						.build()
						.create(GitApiInterface.class);
			}
			return service;
		}
	}
	
	public interface GitApiInterface {
		
		/**
		 * Every argument is sent as a URL query parameter on a GET; CCAvenueActivity passes the
		 * encrypted order text as output and its IV as chair.
		 */
		@GET(value = "ServiceManagment/Getpaymentresponse")
		Call<String> initiatePayment(@Query("amount") String amount, @Query("order_id") String order_id, @Query("userid") String userid, @Query("output") String output, @Query("chair") String chair);
		
	}
	
	
}
