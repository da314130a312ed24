/*
 * Holds one OkHttpClient for the whole app and a lazily built AdminApi on top of it; the static
 * initializer sets both up the first time the class is used.
 */
package app.admin.adapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ApiClient {
   public static final OkHttpClient client;
   public static final kotlin.Lazy lazyApi;

   /**
    * The first call runs ApiServiceFactory once; later calls return the same service instance.
    */
   public static AdminApi getApi() {
      Object api = lazyApi.getValue();
      return (AdminApi) api;
   }

   static {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      // Interceptors run in insertion order, so the logger records each request before
      // AuthHeaderInterceptor adds its headers.
      builder.interceptors().add(logging);
      AuthHeaderInterceptor headers = new AuthHeaderInterceptor();
      builder.interceptors().add(headers);
      TimeUnit unit = TimeUnit.SECONDS;
      // Connect, read and write each time out after 30 seconds.
      builder.connectTimeout(30, unit);
      builder.readTimeout(30, unit);
      builder.writeTimeout(30, unit);
      builder.retryOnConnectionFailure(true);
      client = builder.build();
      lazyApi = kotlin.LazyKt.lazy(new ApiServiceFactory());
   }
}
