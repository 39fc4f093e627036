/*
 * An OkHttp interceptor that copies each request with fixed User-Agent and Location-Source headers
 * and then sends it on.
 */
package help.get.gethelp.utils

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    companion object {
        private const val USER_AGENT = "Android 2.5.0"
        private const val CITY = "Los Angeles"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any existing value with the same name instead of adding a second one.
        val newRequest = originalRequest.newBuilder()
            .header("User-Agent", USER_AGENT)
            .header("Location-Source", CITY)
            .build()

        return chain.proceed(newRequest)
    }

}
