package com.telbenor.serviceindia.utils;

import java.util.concurrent.TimeUnit;

import kb.u_2;

import mb.f_2;
import mb.t_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
	
	private static GitApiInterface service;
	private static String baseUrl = "http://203.0.113.10:9091/ServiceAPI/api/";
	
	
	public static GitApiInterface getService() {
		
		//Logging Interceptor
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		
		OkHttpClient client = new OkHttpClient.Builder()
				
				
				.addInterceptor(interceptor)
				.readTimeout(90, TimeUnit.SECONDS)
				.writeTimeout(90, TimeUnit.SECONDS)
				.build();
		
		{
			if (service == null) {
				service = new u_2.b_2()
						.c(baseUrl)
						.b(new StringConverterFactory())
						.b(lb.a_2.f())
						.g(client)
						.e()
						.b(GitApiInterface.class);
			}
			return service;
		}
	}
	
	public interface GitApiInterface {
		
		@f_2(value = "ServiceManagment/Getpaymentresponse")
		kb.b_2<String> initiatePayment(@t_2("amount") String amount, @t_2("order_id") String order_id, @t_2("userid") String userid, @t_2("output") String output, @t_2("chair") String chair);
		
	}
	
	
}
