/*
 * Declares the backend endpoints as a Retrofit interface. Each method becomes an HTTP call whose
 * relative path resolves against the base URL set in ApiServiceFactory, and Gson turns the JSON
 * reply into the declared type. Every call except getAds carries the admin key: as a query
 * parameter on GET, and as a form field or multipart part on POST. Nothing is sent until the
 * returned Call is enqueued or executed.
 */
package app.admin.adapter;

import com.elravan.admin.Ad;
import com.elravan.admin.AdminResponse;
import com.elravan.admin.AdminSummaryResponse;
import com.elravan.admin.AdminUser;
import com.elravan.admin.BusCompany;
import com.elravan.admin.BusInfo;
import com.elravan.admin.DashboardFullResponse;
import com.elravan.admin.VerificationListResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Must stay a non-generic interface, because ApiServiceFactory rejects anything else before
 * calling Retrofit.create.
 */
public interface AdminApi {
    // 1. Dashboard & Metrics
    @GET("admin_get_summary.php")
    Call<DashboardFullResponse> getSummary(@Query("admin_key") String key);

    @GET("admin_get_stats.php")
    Call<AdminSummaryResponse> getStats(@Query("admin_key") String key);

    // 2. User Management
    @GET("admin_get_users.php")
    Call<List<AdminUser>> getUsers(@Query("admin_key") String key);

    @GET("admin_get_verifications.php")
    Call<VerificationListResponse> getVerifications(@Query("admin_key") String adminKey);

    // 3. Audit & Approvals
    @FormUrlEncoded
    @POST("admin_approve_specialist.php")
    Call<AdminResponse> approveSpecialist(
            @Field("admin_key") String key,
            @Field("id") String userId,
            @Field("status") String status
    );

    /**
     * Unlike approveSpecialist, this call sends status as an integer form field.
     */
    @FormUrlEncoded
    @POST("admin_verify_provider.php")
    Call<AdminResponse> verifyProvider(
            @Field("admin_key") String key,
            @Field("id") String userId,
            @Field("status") int status
    );

    // 4. Bus system
    @FormUrlEncoded
    @POST("bus_api.php?action=admin_update_status")
    Call<AdminResponse> updateStatus(
            @Field("admin_key") String key,
            @Field("company_id") int companyId,
            @Field("status") String status, // 'active' or 'suspended'
            @Field("is_verified") int verified // 1 or 0
    );
    // 5. Marketing & Broadcasts
    @FormUrlEncoded
    @POST("admin_send_broadcast.php")
    Call<AdminResponse> sendBroadcast(
            @Field("admin_key") String key,
            @Field("message") String message
    );

    /**
     * Takes no admin key. A null category makes Retrofit omit the query parameter entirely.
     */
    @GET("get_ads.php")
    Call<List<Ad>> getAds(@Query("category") String category);

    /**
     * The action is fixed in the path's query string, and Retrofit appends admin_key after it,
     * giving bus_api.php?action=admin_get_managers&admin_key=<key>.
     */
    @GET("bus_api.php?action=admin_get_managers")
    Call<List<BusCompany>> getManagers(@Query("admin_key") String adminKey);

    @GET("bus_api.php?action=admin_get_fleet")
    Call<List<BusInfo>> getFleet(
            @Query("admin_key") String key,
            @Query("company_id") int companyId
    );

    @Multipart
    @POST("add_ad.php")
    Call<AdminResponse> addAd(
            @Part("admin_key") RequestBody key,
            @Part("target_url") RequestBody url,
            @Part("category") RequestBody category,
            @Part MultipartBody.Part image
    );

    /**
     * deleteAd and toggleAd both identify the ad by its integer id, sent as a form field.
     */
    @FormUrlEncoded
    @POST("delete_ad.php")
    Call<AdminResponse> deleteAd(
            @Field("admin_key") String key,
            @Field("id") int id
    );

    @FormUrlEncoded
    @POST("toggle_ad.php")
    Call<AdminResponse> toggleAd(
            @Field("admin_key") String key,
            @Field("id") int id
    );
}
