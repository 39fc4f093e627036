package help.get.gethelp.api

import help.get.gethelp.api.request.ResetPasswordRequest
import help.get.gethelp.api.request.SignUpRequest
import help.get.gethelp.api.request.UpdatePasswordRequest
import help.get.gethelp.api.response.AuthResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The request to make communication with the authentication API.
 */
interface GetHelpAuthAPI {

    /**
     * Returns the sign in token.
     */
    @Suppress("CONFLICTING_OVERLOADS")
    @FormUrlEncoded
    @POST("api/oauth/token")
    fun signIn(
            @FieldMap options: Map<String, String>,
            @Header("Authorization") authorization: String
    ): Single<AuthResponse>

    /**
     * Returns the sign in token.
     */
    @Suppress("CONFLICTING_OVERLOADS")
    @FormUrlEncoded
    @POST("api/oauth/token")
    suspend fun signIn(
            @FieldMap options: Map<String, String>,
            @Header("Authorization") authorization: String
    ): AuthResponse

    /**
     * Sign up of the given user.
     */
    @POST("api/accounts/sign-up")
    suspend fun signUp(
            @Body request: SignUpRequest,
            @Header("Authorization") authorization: String
    ): Response<Unit>

    /**
     * Reset password to the given username(email).
     */
    @POST("api/accounts/reset-password")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Response<Unit>

    /**
     * Updates password to the given user.
     */
    @PUT("api/accounts/password")
    suspend fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Response<Unit>
}
