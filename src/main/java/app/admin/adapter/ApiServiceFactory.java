package app.admin.adapter;

import M2.N_2;
import M2.U_2;
import M2.V_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

// Lazily builds the AdminApi service: JSON converter, shared HTTP client and the base URL.
public final class ApiServiceFactory implements j2.a_2 {
   /**
    * Builds the service once; the lazy holder in ApiClient calls this on first use.
    */
   @Override
   public final Object a() {
      int i = 0;
      S1.g excluder = S1.g.c;
      HashMap instanceCreators = new HashMap<>();
      ArrayList factories = new ArrayList<>();
      ArrayList hierarchyFactories = new ArrayList<>();
      int size = factories.size();
      // The extra 3 leaves room for built-in factories that are added later.
      int capacity = hierarchyFactories.size() + size + 3;
      ArrayList allFactories = new ArrayList<>(capacity);
      allFactories.addAll(factories);
      // Both lists are reversed so that factories registered later take priority.
      Collections.reverse(allFactories);
      ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
      Collections.reverse(reversedHierarchy);
      allFactories.addAll(reversedHierarchy);
      Q1.k_2 gson = new Q1.k_2(excluder, instanceCreators, allFactories);
      N_2 platform = N_2.c;
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      A2.s_2 urlBuilder = new A2.s_2();
      urlBuilder.d(null, "https://backend.example/xampp-server/");
      w2.m_2 baseUrl = urlBuilder.a();
      List pathSegments = baseUrl.f_2;
      // A base URL without a trailing slash would throw away its last path segment when relative
      // paths are resolved, so it is rejected at once.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         String message = "baseUrl must end in /: " + baseUrl;
         throw new IllegalArgumentException(message);
      }
      converterFactories.add(new N2.a_2(gson));
      w2.s_2 client = ApiClient.client;
      // The client must already exist, so ApiClient's static setup has to run before this.
      Objects.requireNonNull(client, "client == null");
      Executor executor = platform.a();
      ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
      M2.o_2 defaultAdapterFactory = new M2.o_2(executor);
      int platformFlag = platform.a ? 1 : 0;
      adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new M2.d_2[]{M2.j_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
      // One slot for the built-in converters plus one more when the platform flag is set, for
      // example 1 + 1 + 1 = 3.
      int converterCount = converterFactories.size() + 1 + platformFlag;
      ArrayList allConverters = new ArrayList<>(converterCount);
      M2.b_2 builtInConverters = new M2.b_2();
      builtInConverters.a = true;
      allConverters.add(builtInConverters);
      allConverters.addAll(converterFactories);
      allConverters.addAll(platformFlag != 0 ? Collections.singletonList(M2.z_2.a) : Collections.emptyList());
      List converters = Collections.unmodifiableList(allConverters);
      List adapters = Collections.unmodifiableList(adapterFactories);
      V_2 retrofit = new V_2(client, baseUrl, converters, adapters);
      if (!AdminApi.class.isInterface()) {
         throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      ArrayDeque deque = new ArrayDeque<>(1);
      deque.add(AdminApi.class);
      // The service interface and every interface it extends are walked breadth-first; generic
      // interfaces are rejected.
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
      // With eager validation on, every method is parsed now so that a bad annotation fails here
      // rather than on first call.
      if (retrofit.f) {
         N_2 currentPlatform = N_2.c;
         Method[] declaredMethods = AdminApi.class.getDeclaredMethods();
         int length = declaredMethods.length;
         for (; i < length; i++) {
            Method method = declaredMethods[i];
            // Default methods are skipped when the platform supports them, and static methods are
            // always skipped.
            if ((!currentPlatform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
               retrofit.b(method);
            }
         }
      }
      return (AdminApi) Proxy.newProxyInstance(AdminApi.class.getClassLoader(), new Class[]{AdminApi.class}, new U_2(retrofit));
   }
}
