/*
 * Sends a company's new status and verified flag to updateStatus with the portal's admin key, and
 * LoadCallback(5, activity) receives the reply.
 */
package app.admin.adapter;

import com.elravan.admin.BusCompany;
import com.elravan.admin.BusPortalActivity;

import kotlin.jvm.functions.Function3;

public final class CompanyStatusFunction implements Function3<Object, Object, Object, Object> {
   public final BusPortalActivity activity;

   public CompanyStatusFunction(BusPortalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object companyArg, Object statusArg, Object verifiedArg) {
      BusCompany company = (BusCompany) companyArg;
      String status = (String) statusArg;
      // The third argument must be a non-null Integer, since unboxing null throws
      // NullPointerException.
      int verified = (Integer) verifiedArg;
      int companyId = company.getId();
      BusPortalActivity activity = this.activity;
      ApiClient.getApi().updateStatus(activity.adminKey, companyId, status, verified).enqueue(new callbacks.LoadCallback(5, activity));
      // Unit fills the return value that Function3 requires.
      return kotlin.Unit.INSTANCE;
   }
}
