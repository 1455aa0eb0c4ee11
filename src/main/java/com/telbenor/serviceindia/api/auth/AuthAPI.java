/*
 * Declares the Retrofit endpoints for token login, sign-up, OTP, password reset, profile updates
 * and master location data. Each method only describes a request; calling it through a
 * Retrofit-created proxy gives a LiveData carrying a GenericApiResponse, so the Retrofit instance
 * needs a call adapter for that type. The location lookups narrow step by step: getAllCities takes
 * a stateCode, getAllLocationsByCity adds a city name, and getAllPinCodesByLocation adds a region
 * code. Sign-up, resend and forgot-password requests share CommonOTPResponse as their result type.
 */
package com.telbenor.serviceindia.api.auth;

import androidx.lifecycle.LiveData;

import com.telbenor.serviceindia.base.GenericApiResponse;
import com.telbenor.serviceindia.repo.model.master.city.City;
import com.telbenor.serviceindia.repo.model.master.location.Location;
import com.telbenor.serviceindia.repo.model.master.pincode.PinCode;
import com.telbenor.serviceindia.repo.model.master.state.State;
import com.telbenor.serviceindia.repo.model.request.forgotPassword.ForgotPasswordRequest;
import com.telbenor.serviceindia.repo.model.request.forgotPasswordSubmit.ForgotPasswordSubmitRequest;
import com.telbenor.serviceindia.repo.model.request.resendOtp.ResendOTPRequest;
import com.telbenor.serviceindia.repo.model.request.signUp.SignUpRequest;
import com.telbenor.serviceindia.repo.model.request.staticData.StaticCommonData;
import com.telbenor.serviceindia.repo.model.request.submitFcm.SubmitFcm;
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequest;
import com.telbenor.serviceindia.repo.model.request.updateSocialProfile.UpdateSocialProfile;
import com.telbenor.serviceindia.repo.model.request.validateCustomerBySocial.ValidateBySocialRequest;
import com.telbenor.serviceindia.repo.model.request.validateOTP.ValidateOTPRequest;
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse;
import com.telbenor.serviceindia.repo.model.response.CommonResponse;
import com.telbenor.serviceindia.repo.model.response.TokenResponse;
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponse;
import com.telbenor.serviceindia.repo.model.response.validateBySocial.ValidateBySocialResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*
This interface for all API request related to Auth
 */

public interface AuthAPI {


    /**
     * Posts a form-encoded body to the same getToken path as getToken, with the social login flag,
     * userid, token, email and phone in place of username and password. Retrofit writes the
     * boolean as true or false and leaves out any field whose value is null.
     */
    @POST("getToken")
    @FormUrlEncoded
    LiveData<GenericApiResponse<TokenResponse>> getTokenForSocialLogin(@Field("grant_type") String grantType,
                                                                       @Field("platform") String platform,
                                                                       @Field("social_login") boolean social_login,
                                                                       @Field("userid") String userid,
                                                                       @Field("social_login_token") String social_login_token,
                                                                       @Field("email") String email,
                                                                       @Field("phone") String phone);



    /**
     * Sends only grant_type, username and password as form fields; the grant type string comes
     * from the caller and is not fixed here.
     */
    @POST("getToken")
    @FormUrlEncoded
    LiveData<GenericApiResponse<TokenResponse>> getToken(@Field("grant_type") String grantType,
                                               @Field("username") String username,
                                               @Field("password") String password);


    @GET("APPMaster/GetAllStates")
    LiveData<GenericApiResponse<State>> getAllStates();

    @GET("APPMaster/GetAllCitiesByState")
    LiveData<GenericApiResponse<City>> getAllCities(@Query("stateCode") String stateCode);

    /**
     * The argument named regionCode is sent under the cityName query key, so callers pass a city
     * name in that position.
     */
    @GET("APPMaster/GetAllLocationsByCity")
    LiveData<GenericApiResponse<Location>> getAllLocationsByCity(@Query("cityName") String regionCode,
                                                                 @Query("stateCode") String stateCode);

    /**
     * Takes three keys, all sent as query parameters; Retrofit URL-encodes each value, and a null
     * argument leaves its key out of the query.
     */
    @GET("APPMaster/GetAllPincodesByLocation")
    LiveData<GenericApiResponse<PinCode>> getAllPinCodesByLocation(@Query("regionCode") String regionCode,
                                                                  @Query("cityName") String cityName,
                                                                  @Query("stateCode") String stateCode);

    @GET("APPMaster/GetStaticCommonData")
    LiveData<GenericApiResponse<StaticCommonData>> getStaticCommonData();

    /**
     * Sends the request object as the body, converted by the Retrofit converter; the result type
     * is the OTP response shared with validateOTP, resendOTP and forgotPasswordRequest.
     */
    @POST("UserManagement/SignUpCustomer")
    LiveData<GenericApiResponse<CommonOTPResponse>> signUpCustomer(@Body SignUpRequest signUpRequest);

    @POST("UserManagement/ValidateOTP")
    LiveData<GenericApiResponse<CommonOTPResponse>> validateOTP(@Body ValidateOTPRequest otpRequest);

    @POST("UserManagement/ResendOTP")
    LiveData<GenericApiResponse<CommonOTPResponse>> resendOTP(@Body ResendOTPRequest resendOTP);

    @POST("UserManagement/ForgetPasswordRequest")
    LiveData<GenericApiResponse<CommonOTPResponse>> forgotPasswordRequest(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("UserManagement/ForgetPassword")
    LiveData<GenericApiResponse<CommonResponse>> forgotPasswordSubmit(@Body ForgotPasswordSubmitRequest forgotPasswordSubmitRequest);

    /**
     * The only call in this interface with an Authorization header; the caller passes the complete
     * header value, since nothing here adds a prefix.
     */
    @POST("UserManagement/SubmitUserFCM")
    LiveData<GenericApiResponse<CommonResponse>> submitUserFCM(@Header("Authorization") String token, @Body SubmitFcm submitFcm);

    /**
     * Availability checks run as GET with the number or email in the query string, so they carry
     * no body and no token.
     */
    @GET("UserManagement/CheckMobile")
    LiveData<GenericApiResponse<CommonResponse>> checkMobile(@Query("mobileNumber") String mobileNumber);

    @GET("UserManagement/CheckEmail")
    LiveData<GenericApiResponse<CommonResponse>> checkEmail(@Query("userEmail") String userEmail);

    @POST("UserManagement/ValidateCustomerBySocial")
    LiveData<GenericApiResponse<ValidateBySocialResponse>> validateUser(@Body ValidateBySocialRequest validateRequest);

    @POST("UserManagement/updateSignUpCustomerProfile")
    LiveData<GenericApiResponse<CommonResponse>> updateCustomerProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * Unlike updateCustomerProfile, this returns a dedicated social profile response instead of
     * CommonResponse.
     */
    @POST("UserManagement/updateSocialCustomerProfile")
    LiveData<GenericApiResponse<UpdateSocialProfileResponse>> updateSocialCustomerProfile(@Body UpdateSocialProfile updateSocialProfile);
}
