/*
 * Attaches an Authorization header to outgoing OkHttp requests and refreshes the OAuth token when
 * the server demands authentication. intercept adds token_type followed by access_token from
 * TokenStorage when a token exists, otherwise Basic client credentials from AuthorizationBuilder;
 * requests that already carry the header pass unchanged. authenticate exchanges the stored refresh
 * token for a new one via the auth API, saves it, and returns the original request with a rebuilt
 * header for OkHttp to retry.
 */
package help.get.gethelp.utils;

import android.text.TextUtils;

import dagger.Lazy;

import help.get.gethelp.api.GetHelpAuthAPI;
import help.get.gethelp.api.response.AuthResponse;
import help.get.gethelp.app.GetHelpApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class AuthorizationInterceptor implements Interceptor, Authenticator {

    private static final String AUTHORIZATION = "Authorization";

    @Inject
    TokenStorage tokenStorage;

    @Inject
    AuthorizationBuilder authorizationBuilder;

    /**
     * Resolved only when authenticate first calls get().
     */
    @Inject
    Lazy<GetHelpAuthAPI> getHelpAuthAPI;

    public AuthorizationInterceptor() {
        GetHelpApp.getComponent().inject(this);
    }

    private String getAuthorizationValue() {
        if (tokenStorage.isTokenExist()) {
            return tokenStorage.getString("token_type")
                    + " "
                    + tokenStorage.getString("access_token");
        } else {
            return authorizationBuilder.getBasicAuthorization();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A header already set by the caller is left as is; only a missing or empty one is filled
        // in.
        if (TextUtils.isEmpty(request.header(AUTHORIZATION))) {
            final String authorization = getAuthorizationValue();
            final Request authorizedRequest = request.newBuilder()
                    .header(AUTHORIZATION, authorization)
                    .build();
            return chain.proceed(authorizedRequest);
        } else {
            return chain.proceed(request);
        }
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        final String refreshToken = tokenStorage.getString("refresh_token");
        // Returning null tells OkHttp not to retry, so the caller receives the 401 response as is.
        if (TextUtils.isEmpty(refreshToken)) {
            return null;
        }
        Map<String, String> tokenBody = new HashMap<>();
        tokenBody.put("grant_type", "refresh_token");
        tokenBody.put("refresh_token", refreshToken);
        try {
            // blockingGet runs the refresh synchronously on OkHttp's calling thread; the refresh
            // call carries Basic client credentials, not the expired token.
            final AuthResponse tokenResponse = getHelpAuthAPI.get().signIn(tokenBody, authorizationBuilder.getBasicAuthorization()).blockingGet();
            tokenStorage.saveAuthResponse(tokenResponse);
        } catch (Exception e) {
            // Wrapping in IOException sends the failure through OkHttp's normal error path instead
            // of an unchecked exception.
            throw new IOException(e.getMessage(), e);
        }
        // The header is rebuilt through getAuthorizationValue after the save, so the retry uses
        // whatever TokenStorage now holds.
        return response.request().newBuilder()
                .header(AUTHORIZATION, getAuthorizationValue())
                .build();
    }
}
