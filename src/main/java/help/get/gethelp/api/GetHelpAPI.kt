package help.get.gethelp.api

import help.get.gethelp.api.request.AddFavoriteRequest
import help.get.gethelp.api.request.AppToBackgroundRequest
import help.get.gethelp.api.request.CreateReferralRequest
import help.get.gethelp.api.request.FeedbackRequest
import help.get.gethelp.api.request.MobileTokenRequest
import help.get.gethelp.api.request.UpdateReferralRequest
import help.get.gethelp.api.response.Facility
import help.get.gethelp.api.response.Favorite
import help.get.gethelp.api.response.InstitutionResponse
import help.get.gethelp.api.response.PageResult
import help.get.gethelp.api.response.Referral
import help.get.gethelp.api.response.Service
import help.get.gethelp.api.response.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The request to make communication with API.
 *
 */
interface GetHelpAPI {

    /**
     * Returns the current user.
     */
    @GET("v1/users/current")
    suspend fun getCurrentUser(): UserResponse

    /**
     * Updates the current user.
     */
    @PATCH("v1/users/current")
    suspend fun updateCurrentUser(@Body body: Map<String, String>): UserResponse

    /**
     * Registers the mobile device token of the current user.
     */
    @POST("v1/users/current/mobile-devices")
    fun setMobileToken(@Body mobileTokenRequest: MobileTokenRequest): Single<Any>

    /**
     * Reports that the app moved to the background.
     */
    @POST("v1/users/current/app-to-background")
    fun sendAppToBackground(@Body appToBackgroundRequest: AppToBackgroundRequest): Single<Any>

    /**
     * Returns a page of services.
     */
    @GET("v1/services")
    fun getServices(
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @Query("sort") sort: String,
    ): Observable<PageResult<Service>>

    /**
     * Returns the institution with the given id.
     */
    @GET("v1/institutions/{institution_id}")
    suspend fun getInstitution(@Path("institution_id") institutionId: Int): InstitutionResponse

    /**
     * Returns the default institution.
     */
    @GET("v1/institutions/default")
    suspend fun getDefaultInstitution(): InstitutionResponse

    /**
     * Returns a page of facilities matching the given options.
     */
    @GET("v1/facilities")
    fun searchFacilities(
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @QueryMap options: MutableMap<String, Any>
    ): Observable<PageResult<Facility>>

    /**
     * Returns a page of favorites of the current user.
     */
    @GET("v1/users/current/favorites")
    suspend fun getFavorites(
            @Query("page") page: Int,
            @Query("size") pageSize: Int,
            @Query("sort") sort: String?,
    ): PageResult<Favorite>

    /**
     * Adds a favorite to the current user.
     */
    @POST("v1/users/current/favorites")
    fun addFavorite(@Body body: AddFavoriteRequest): Observable<Favorite>

    /**
     * Adds a favorite to the current user.
     */
    @POST("v1/users/current/favorites")
    suspend fun addFavorite_kt(@Body body: AddFavoriteRequest): Favorite

    /**
     * Removes a favorite of the current user.
     */
    @DELETE("v1/users/current/favorites/{id}")
    fun removeFavorite(@Path(value = "id") id: Int): Observable<Response<Any>>

    /**
     * Removes a favorite of the current user.
     */
    @DELETE("v1/users/current/favorites/{id}")
    suspend fun removeFavorite_kt(@Path(value = "id") id: Int): Response<Unit>

    /**
     * Removes a favorite of the current user.
     */
    @DELETE("v1/users/current/favorites/{id}")
    suspend fun removeUserFavorite(@Path(value = "id") id: Int): Response<Any>

    /**
     * Returns the facility with the given id.
     */
    @GET("v1/facilities/{id}")
    suspend fun getFacility(@Path(value = "id") id: Int): Facility

    /**
     * Sends feedback of the current user.
     */
    @POST("v1/users/current/feedback")
    fun sendFeedback(@Body feedbackRequest: FeedbackRequest): Single<Any>

    /**
     * Returns a page of referrals.
     */
    @GET("v1/client-referrals")
    suspend fun getReferrals(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): PageResult<Referral>

    /**
     * Returns the referral with the given id.
     */
    @GET("v1/client-referrals/{id}")
    suspend fun getReferral(@Path(value = "id") id: Int): Referral

    /**
     * Creates new referral.
     */
    @POST("v1/client-referrals")
    suspend fun createReferral(@Body createReferralRequest: CreateReferralRequest): Referral

    /**
     * Updates referral.
     */
    @PATCH("v1/client-referrals/{id}")
    suspend fun updateReferral(
        @Path(value = "id") id: Int,
        @Body updateReferralRequest: UpdateReferralRequest
    ): Referral

    /**
     * Cancels referral.
     */
    @DELETE("v1/client-referrals/{id}")
    suspend fun cancelReferral(@Path(value = "id") id: Int): Referral

    /**
     * Updates current user image.
     */
    @Multipart
    @POST("v1/users/current/images")
    suspend fun updateCurrentUserImage(@Part file: MultipartBody.Part): UserResponse
}
