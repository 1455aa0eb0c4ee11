/*
 * Declares the Retrofit endpoints for master lists (service types, categories, models, FAQs,
 * troubleshooting, symptoms, warranty), service requests and their tracking, user products,
 * feedback, notifications, loyalty points, AMC purchase and a payment transaction call. Most
 * methods take the Authorization header value first, then add userId or category codes as query
 * parameters or send a request object as the body. Each returns LiveData wrapping
 * GenericApiResponse, so the Retrofit instance needs a call adapter producing that type. The
 * nested DefaultImpls class lets getTransactionResponse be called with its url left out, filling
 * in the payment url from AppConstants.
 */
package com.telbenor.serviceindia.api.home;

import androidx.lifecycle.LiveData;

import com.telbenor.serviceindia.base.GenericApiResponse;
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptoms;
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshoot;
import com.telbenor.serviceindia.repo.model.master.city.City;
import com.telbenor.serviceindia.repo.model.master.contactUsDetails.ContactUsDetails;
import com.telbenor.serviceindia.repo.model.master.faq.Faq;
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQues;
import com.telbenor.serviceindia.repo.model.master.location.Location;
import com.telbenor.serviceindia.repo.model.master.model.Model;
import com.telbenor.serviceindia.repo.model.master.pincode.PinCode;
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategory;
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategory;
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypes;
import com.telbenor.serviceindia.repo.model.master.state.State;
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensions;
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatus;
import com.telbenor.serviceindia.repo.model.notification.NotificationCountResponse;
import com.telbenor.serviceindia.repo.model.notification.NotificationResponse;
import com.telbenor.serviceindia.repo.model.request.ProductDeleteRequest;
import com.telbenor.serviceindia.repo.model.request.changepassword.ChangePasswordRequest;
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.ExtendedWarrentyModel;
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPrice.GetAMCPriceRequest;
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPurchase.AMCPurchaseRequest;
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcStatusUpdate.PineStatusUpdate;
import com.telbenor.serviceindia.repo.model.request.feedback.SubmitFeedbackModel;
import com.telbenor.serviceindia.repo.model.request.feedbackReminder.FeedbackReminderRequest;
import com.telbenor.serviceindia.repo.model.request.getServiceCharge.GetServiceChargeRequest;
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest;
import com.telbenor.serviceindia.repo.model.request.submitMyProduct.SubmitMyProduct;
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryRequest;
import com.telbenor.serviceindia.repo.model.request.submitServiceRequest.SubmitServiceRequest;
import com.telbenor.serviceindia.repo.model.request.trackService.CancelTrackServiceRequestModel;
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequest;
import com.telbenor.serviceindia.repo.model.request.userContact.SubmitUserContactRequest;
import com.telbenor.serviceindia.repo.model.request.userFeedbackImpression.UserFeedbackImpressionRequest;
import com.telbenor.serviceindia.repo.model.response.CommonResponse;
import com.telbenor.serviceindia.repo.model.response.TransactionResponse;
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceResponse;
import com.telbenor.serviceindia.repo.model.response.amcPurchase.AMCPurchaseResponse;
import com.telbenor.serviceindia.repo.model.response.getServiceCharge.GetServiceChargeResponse;
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPoints.LoyaltyPointsResponse;
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPointsReport.LoyaltyPointsReportResponse;
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductList;
import com.telbenor.serviceindia.repo.model.response.profile.GetCustomerProfileResponse;
import com.telbenor.serviceindia.repo.model.response.refer.ReferCodeResponse;
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse;
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModel;

import app.common.AppConstants;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods that take a token pass it unchanged as the Authorization header value. Those that take
 * none, such as the profile fetch and update, the location lookups, logout, changePassword and
 * getTransactionResponse, go out without that header.
 */
public interface HomeAPI {
    /**
     * Fetches the active service type list. Retrofit drops a header whose value is null, so a null
     * token sends the request with no Authorization header at all.
     */
    @GET("APPMaster/GetAllActiveServiceTypes")
    LiveData<GenericApiResponse<ServiceTypes>> getServiceType(@Header("Authorization") String token);

    /**
     * Profile lookup keyed only by the userId query parameter, without a token.
     */
    @GET("UserManagement/GetCustomerProfile")
    LiveData<GenericApiResponse<GetCustomerProfileResponse>> getCustomerProfile(@Query("userId") String userId);

    /**
     * Same paths and parameters as the master lookups in AuthAPI; as there, the regionCode
     * argument travels under the cityName query key.
     */
    @GET("APPMaster/GetAllLocationsByCity")
    LiveData<GenericApiResponse<Location>> getAllLocationsByCity(@Query("cityName") String regionCode,
                                                                 @Query("stateCode") String stateCode);

    @GET("APPMaster/GetAllPincodesByLocation")
    LiveData<GenericApiResponse<PinCode>> getAllPinCodesByLocation(@Query("regionCode") String regionCode,
                                                                   @Query("cityName") String cityName,
                                                                   @Query("stateCode") String stateCode);

    @GET("APPMaster/GetAllCitiesByState")
    LiveData<GenericApiResponse<City>> getAllCities(@Query("stateCode") String stateCode);

    @GET("APPMaster/GetAllStates")
    LiveData<GenericApiResponse<State>> getAllStates();

    /**
     * Creates a service request from the body object; the result is only the common status
     * response, with no separate typed payload.
     */
    @POST("ServiceManagment/SubmitServiceRequest")
    LiveData<GenericApiResponse<CommonResponse>> submitServiceRequest(
            @Header("Authorization") String token,
            @Body SubmitServiceRequest submitServiceRequest);

    /**
     * Posts to updateCustomerProfile, a different path from the sign-up profile update in AuthAPI,
     * although both take UpdateProfileRequest.
     */
    @POST("UserManagement/updateCustomerProfile")
    LiveData<GenericApiResponse<CommonResponse>> updateCustomerProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * Cancellation is a POST with a body model rather than a DELETE, and returns only the common
     * status response.
     */
    @POST("ServiceManagment/CancelServiceRequest")
    LiveData<GenericApiResponse<CommonResponse>> cancelTrackServiceRequest(@Header("Authorization") String token,
                                                                           @Body CancelTrackServiceRequestModel cancelTrackServiceRequestModel);

    @POST("ServiceManagment/SubmitUserContactRequest")
    LiveData<GenericApiResponse<CommonResponse>> submitUserContactRequest(@Header("Authorization") String token, @Body SubmitUserContactRequest contactRequest);

    /**
     * Sends both the token header and the userId query; the product list comes back wrapped in
     * MyProductList.
     */
    @GET("ServiceManagment/GetUserProducts")
    LiveData<GenericApiResponse<MyProductList>> getProductList(@Header("Authorization") String token,
                                                               @Query("userId") String userId);

    /**
     * Fetches the user's tracked service requests as a TrackServiceModel, with the same token and
     * userId inputs as the product list.
     */
    @GET("ServiceManagment/GetTrackServiceRequest")
    LiveData<GenericApiResponse<TrackServiceModel>> getTrackServiceRequest(@Header("Authorization") String token,
                                                                           @Query("userId") String userId);

    /**
     * Active troubleshooting, FAQ and contact lists take only the token; the ByCategory variants
     * further down add a categoryCode query filter to the same kind of list.
     */
    @GET("APPMaster/GetAllActiveTroubleshoot")
    LiveData<GenericApiResponse<ActiveTroubleshoot>> getAllTroubleshoot(@Header("Authorization") String token);

    @GET("APPMaster/GetAllActiveFAQ")
    LiveData<GenericApiResponse<Faq>> getAllFAQ(@Header("Authorization") String token);

    @GET("APPMaster/GetAllActiveContactUsDetails")
    LiveData<GenericApiResponse<ContactUsDetails>> getAllContactUsDetail(@Header("Authorization") String token);

    /**
     * Logout sends its body without the Authorization header.
     */
    @POST("UserManagement/Logout")
    LiveData<GenericApiResponse<CommonResponse>> logout(@Body LogoutRequest logoutRequest);

    @GET("UserManagement/GetUserShareCode")
    LiveData<GenericApiResponse<ReferCodeResponse>> getReferCode(@Header("Authorization") String token,
                                                                  @Query("userId")String userId);

    @GET("UserManagement/GetUserNotification")
    LiveData<GenericApiResponse<NotificationResponse>> getNotification(@Header("Authorization") String token,
                                                                       @Query("userId")String userId);

    /**
     * Posts the same GetServiceChargeRequest body type as submitGetServiceCharge, but to
     * CheckServiceRequest, and returns only a common status response, so one request object can be
     * sent to both.
     */
    @POST("ServiceManagment/CheckServiceRequest")
    LiveData<GenericApiResponse<CommonResponse>> checkServiceRequest(@Header("Authorization") String token,
                                                                     @Body GetServiceChargeRequest getServiceChargeRequest);

    /**
     * Submits an AMC service request with an ExtendedWarrentyModel body and gets back only the
     * common status response.
     */
    @POST("ServiceManagment/SubmitServiceAMCRequest")
    LiveData<GenericApiResponse<CommonResponse>> submitServiceAMCRequest(@Header("Authorization") String token,
                                                                         @Body ExtendedWarrentyModel extendedWarrentyModel);

    @POST("ServiceManagment/SubmitProductEnquiry")
    LiveData<GenericApiResponse<SubmitProductEnquiryResponse>> submitProductEnquiry(@Header("Authorization") String token,
                                                                                    @Body SubmitProductEnquiryRequest productEnquiryRequest);

    @GET("APPMaster/GetAllModelsByCategory")
    LiveData<GenericApiResponse<Model>> getProductModel(@Header("Authorization") String token,
                                                        @Query("categoryCode") String categoryCode);

    @POST("ServiceManagment/SubmitUserFeedback")
    LiveData<GenericApiResponse<CommonResponse>> submitUserFeedback(@Header("Authorization") String token,
                                                                    @Body SubmitFeedbackModel submitFeedbackModel);

    /**
     * Same path, body type and result as submitProductEnquiry; the two methods differ only in
     * name, so both reach one endpoint.
     */
    @POST("ServiceManagment/SubmitProductEnquiry")
    LiveData<GenericApiResponse<SubmitProductEnquiryResponse>> submitProductEnquiryForMoreInfo(@Header("Authorization") String token,
                                                                                               @Body SubmitProductEnquiryRequest productEnquiryRequest);
    /**
     * Sub-categories are filtered by both code and name; the parameter spelled categorName is sent
     * under the categoryName key.
     */
    @GET("APPMaster/GetAllSubCatByCategory")
    LiveData<GenericApiResponse<ProductSubCategory>> getProductSubCategory(@Header("Authorization") String token,
                                                                           @Query("categoryCode") String categoryCode,
                                                                           @Query("categoryName") String categorName);
    /**
     * Purchase and status update are separate POSTs: this returns an AMCPurchaseResponse, while
     * amcPineStatusUpdate sends a PineStatusUpdate body and returns only the common status
     * response.
     */
    @POST("ServiceManagment/AMCPurchaseRequest")
    LiveData<GenericApiResponse<AMCPurchaseResponse>> amcPurchaseRequest(@Header("Authorization") String token,
                                                                         @Body AMCPurchaseRequest amcPurchaseRequest);



    @POST("ServiceManagment/AMCPineStatusUpdate")
    LiveData<GenericApiResponse<CommonResponse>> amcPineStatusUpdate(@Header("Authorization") String token,
                                                                     @Body PineStatusUpdate status);

    /**
     * Sends a feedback impression separately from submitUserFeedback, each call with its own body
     * type.
     */
    @POST("ServiceManagment/SubmitUserFeedbackImpression")
    LiveData<GenericApiResponse<CommonResponse>> submitUserFeedbackImpression(@Header("Authorization") String token,
                                                                              @Body UserFeedbackImpressionRequest impressionRequest);

    /**
     * Returns only the notification count, separate from getNotification, which fetches the full
     * list for the same token and userId.
     */
    @GET("UserManagement/GetUserNotificationCount")
    LiveData<GenericApiResponse<NotificationCountResponse>> getNotificationCount(@Header("Authorization") String token,
                                                                                 @Query("userId") String userId);

    /**
     * Current loyalty points and the point report take the same token and userId inputs but return
     * different response types.
     */
    @GET("LoyaltyPoint/GetUserCurrentLoyaltyPoints")
    LiveData<GenericApiResponse<LoyaltyPointsResponse>> getRedeemPoint(@Header("Authorization") String token,
                                                                       @Query("userId") String userId);

    @GET("LoyaltyPoint/GetUserLoyaltyPointReport")
    LiveData<GenericApiResponse<LoyaltyPointsReportResponse>> getRedemptionReport(@Header("Authorization") String token,
                                                                                 @Query("userId") String userId);

    /**
     * Returns the charge as GetServiceChargeResponse for the same request body type that
     * checkServiceRequest sends.
     */
    @POST("ServiceManagment/GetServiceCharge")
    LiveData<GenericApiResponse<GetServiceChargeResponse>> submitGetServiceCharge(@Header("Authorization") String token, @Body GetServiceChargeRequest getServiceChargeRequest);

    /**
     * Asks for AMC price and dates with a GetAMCPriceRequest body; the result comes back as
     * AMCPriceResponse.
     */
    @POST("ServiceManagment/GetAMCDatePrice")
    LiveData<GenericApiResponse<AMCPriceResponse>> getAMCDatePrice(@Header("Authorization") String token, @Body GetAMCPriceRequest getAMCPriceRequest);

    @POST
    @FormUrlEncoded
    LiveData<GenericApiResponse<TransactionResponse>> getTransactionResponse(@Url String url,
                                                                             @Field("ppc_MerchantID") int ppc_MerchantID,
                                                                             @Field("ppc_Amount") long ppc_Amount,
                                                                             @Field("ppc_DIA_SECRET_TYPE") String ppc_DIA_SECRET_TYPE,
                                                                             @Field("ppc_DIA_SECRET") String ppc_DIA_SECRET,
                                                                             @Field("ppc_MerchantAccessCode") String ppc_MerchantAccessCode,
                                                                             @Field("ppc_UniqueMerchantTxnID") String ppc_UniqueMerchantTxnID,
                                                                             @Field("ppc_TransactionType") int ppc_TransactionType);

    /**
     * Adding and deleting a user product are both POSTs with a token and a body, returning only
     * the common status response.
     */
    @POST("ServiceManagment/SubmitMyProduct")
    LiveData<GenericApiResponse<CommonResponse>> submitMyProduct(@Header("Authorization") String token, @Body SubmitMyProduct submitMyProduct);

    @POST("ServiceManagment/DeleteUserProduct")
    LiveData<GenericApiResponse<CommonResponse>> deleteProduct(@Header("Authorization") String token, @Body ProductDeleteRequest productDeleteRequest);

    /**
     * Records a feedback reminder action from a FeedbackReminderRequest body; the result is the
     * common status response.
     */
    @POST("ServiceManagment/SubmitFeedbackReminderAction")
    LiveData<GenericApiResponse<CommonResponse>> feedbackReminderRequest(@Header("Authorization") String token, @Body FeedbackReminderRequest reminderRequest);

    /**
     * Change password posts its body without a token header.
     */
    @POST("UserManagement/ChangePassword")
    LiveData<GenericApiResponse<CommonResponse>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The categoryFor argument is passed unchanged as a query parameter alongside the token.
     */
    @GET("APPMaster/GetAllProductCategories")
    LiveData<GenericApiResponse<ProductCategory>> getProductCategory(@Header("Authorization") String token, @Query("categoryFor") String categoryFor);

    @GET("APPMaster/GetAllActiveTroubleshootByCategory")
    LiveData<GenericApiResponse<ActiveTroubleshoot>> getAllTroubleshootByCategory(@Header("Authorization") String token, @Query("categoryCode") String categoryCode);

    @GET("APPMaster/GetAllActiveFeedbackQues")
    LiveData<GenericApiResponse<FeedbackQues>> getAllFeedbackQues(@Header("Authorization") String token);

    @GET("APPMaster/GetAllActiveFAQByCategory")
    LiveData<GenericApiResponse<Faq>> getAllFAQByCategory(@Header("Authorization") String token, @Query("categoryCode") String categoryCode);

    /**
     * Symptoms are requested by category code and name; the name argument spelled categorName is
     * sent under the categoryName key.
     */
    @GET("APPMaster/GetAllActiveSymptomsByProduct")
    LiveData<GenericApiResponse<ActiveSymptoms>> getSymptoms(@Header("Authorization") String token, @Query("categoryCode") String categoryCode, @Query("categoryName") String categorName);

    /**
     * Warranty extension and warranty status lists take only the token and no filter.
     */
    @GET("APPMaster/GetAllActiveWarrantyExtensions")
    LiveData<GenericApiResponse<WarrantyExtensions>> getWarrantyExtension(@Header("Authorization") String token);

    @GET("APPMaster/GetAllActiveWarrantyStatus")
    LiveData<GenericApiResponse<WarrantyStatus>> getWarrantyStatus(@Header("Authorization") String token);

    /**
     * Static helper that calls getTransactionResponse with a default for the url argument,
     * choosing between the caller's url and the payment url by the bits in defaultMask.
     */
    final class DefaultImpls
    {
        // Bit 0 of defaultMask means the url was left out and the payment url is used
        public static LiveData getTransactionResponse(HomeAPI homeAPI, String url, int merchantId, long amount, String secretType, String secret, String merchantAccessCode, String uniqueMerchantTxnId, int transactionType, int defaultMask, Object superCall) {
            // A non-null superCall makes the call fail at once with UnsupportedOperationException,
            // so callers pass null there.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionResponse");
            }
            // Only bit 0 is tested: a defaultMask of 1 or 3 replaces url with the payment url from
            // AppConstants, while 0 or 2 keeps the passed url, even when it is null.
            if ((defaultMask & 1) != 0) {
                url = AppConstants.Companion.getPaymentUrl();
            }
            // Forwards to the interface method on the given instance, so the Retrofit proxy still
            // builds the request; amount stays a long the whole way through.
            return homeAPI.getTransactionResponse(url, merchantId, amount, secretType, secret, merchantAccessCode, uniqueMerchantTxnId, transactionType);
        }
    }
}
