/*
 * Supplies the value for the Kotlin lazy in ApiClient, so invoke runs only when getApi is first
 * called. It checks the base URL, then gives a Retrofit instance a Gson converter, the shared
 * OkHttpClient and a main-thread callback executor. It then confirms AdminApi is a non-generic
 * interface and returns the proxy from retrofit.create. A malformed base URL or a generic API type
 * throws IllegalArgumentException out of that first getApi call.
 */
package app.admin.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;

// Lazily builds the AdminApi service: JSON converter, shared HTTP client and the base URL.
public final class ApiServiceFactory implements Function0<AdminApi> {
   @Override
   public final AdminApi invoke() {
      int i = 0;
      HashMap instanceCreators = new HashMap<>();
      ArrayList factories = new ArrayList<>();
      ArrayList hierarchyFactories = new ArrayList<>();
      int size = factories.size();
      int capacity = hierarchyFactories.size() + size + 3;
      ArrayList allFactories = new ArrayList<>(capacity);
      allFactories.addAll(factories);
      Collections.reverse(allFactories);
      ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
      Collections.reverse(reversedHierarchy);
      allFactories.addAll(reversedHierarchy);
      Gson gson = new Gson();
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      // The admin.base_url system property points the app at another backend.
      HttpUrl baseUrl = HttpUrl.get(System.getProperty("admin.base_url", "https://backend.example/xampp-server/"));
      // A path ending in "/" leaves an empty last segment. A base path of /api gives segments
      // [api] and is rejected, while /api/ gives [api, ""] and passes, so endpoints such as
      // get_ads.php resolve under it instead of replacing its last segment.
      List pathSegments = baseUrl.pathSegments();
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         String message = "baseUrl must end in /: " + baseUrl;
         throw new IllegalArgumentException(message);
      }
      // Gson maps JSON reply bodies to the declared types, for example List<Ad> for getAds.
      converterFactories.add(GsonConverterFactory.create(gson));
      OkHttpClient client = ApiClient.client;
      Objects.requireNonNull(client, "client == null");
      // Callbacks run on the main thread, as Retrofit does on a device.
      Executor executor = new Handler(Looper.getMainLooper())::post;
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(executor);
      // converterFactories holds only the Gson factory, so exactly one converter is registered.
      for (Object factory : converterFactories) {
         retrofitBuilder.addConverterFactory((Converter.Factory) factory);
      }
      Retrofit retrofit = retrofitBuilder.build();
      // Retrofit can proxy only interfaces; this check and the walk below both run before create.
      if (!AdminApi.class.isInterface()) {
         throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      // Walks breadth-first over AdminApi and every interface it extends, rejecting any with type
      // parameters; the message also names AdminApi when the offending type is a parent. AdminApi
      // extends nothing, so the loop runs once.
      ArrayDeque deque = new ArrayDeque<>(1);
      deque.add(AdminApi.class);
      while (!deque.isEmpty()) {
         Class candidate = (Class) deque.removeFirst();
         if (candidate.getTypeParameters().length != 0) {
            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
            builder.append(candidate.getName());
            if (candidate != AdminApi.class) {
               builder.append(" which is an interface of ");
               builder.append(AdminApi.class.getName());
            }
            String message = builder.toString();
            throw new IllegalArgumentException(message);
         }
         Collections.addAll(deque, candidate.getInterfaces());
      }
      // create returns a dynamic proxy that builds a Call from each method's annotations when that
      // method is invoked.
      return retrofit.create(AdminApi.class);
   }
}
