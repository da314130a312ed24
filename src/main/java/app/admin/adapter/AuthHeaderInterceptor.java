/*
 * Adds Accept: application/json and X-Admin-App: true to every request on the shared client;
 * addHeader appends, so an existing header of either name is kept alongside.
 */
package app.admin.adapter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      Request.Builder newRequest = chain.request().newBuilder();
      newRequest.addHeader("Accept", "application/json");
      newRequest.addHeader("X-Admin-App", "true");
      Response response = chain.proceed(newRequest.build());
      return response;
   }
}
