package app.admin.adapter;

/**
 * Adds JSON Accept and an admin-app flag to every request before it is sent on.
 */
public final class AuthHeaderInterceptor implements w2.n_2 {
   @Override
   public final w2.x_2 a(B2.g chain) {
      B0.b_2 newRequest = chain.e.e();
      ((c1.c_2) newRequest.d).a("Accept", "application/json");
      ((c1.c_2) newRequest.d).a("X-Admin-App", "true");
      w2.x_2 response = chain.b(newRequest.a());
      return response;
   }
}
