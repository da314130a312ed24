package app.admin.adapter;

import java.util.concurrent.TimeUnit;

/**
 * Holds a single shared HTTP client and a lazily created API.
 */
public abstract class ApiClient {
   public static final w2.s_2 client;
   public static final Y1.f api$delegate;

   public static AdminApi getApi() {
      Object api = api$delegate.a();
      return (AdminApi) api;
   }

   static {
      w2.r_2 builder = new w2.r_2();
      J2.b_2 logging = new J2.b_2();
      // Sets the logging level on the logging interceptor.
      logging.b = 4;
      builder.c.add(logging);
      AuthHeaderInterceptor headers = new AuthHeaderInterceptor();
      // Interceptors run in the order they are added, so logging sees the request before the
      // headers are added.
      builder.c.add(headers);
      TimeUnit unit = TimeUnit.SECONDS;
      builder.r = x2.b_2.b(unit);
      builder.s = x2.b_2.b(unit);
      builder.t = x2.b_2.b(unit);
      builder.f_2 = true;
      client = new w2.s_2(builder);
      // Must stay after client is assigned, because the factory reads client.
      api$delegate = E2.l_2.N(new ApiServiceFactory());
   }
}
