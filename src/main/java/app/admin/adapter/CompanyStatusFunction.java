package app.admin.adapter;

import com.elravan.admin.BusCompany;
import com.elravan.admin.BusPortalActivity;

/**
 * Sends the new status for a company and reports the result through the bus portal callback.
 */
public final class CompanyStatusFunction implements j2.f {
   public final BusPortalActivity activity;

   public CompanyStatusFunction(BusPortalActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object g(Object companyArg, Object statusArg, Object verifiedArg) {
      BusCompany company = (BusCompany) companyArg;
      String status = (String) statusArg;
      // Unboxing throws if a null is passed for the verified flag.
      int verified = (Integer) verifiedArg;
      int companyId = company.getId();
      BusPortalActivity activity = this.activity;
      ApiClient.getApi().updateStatus(activity.adminKey, companyId, status, verified).enqueue(new callbacks.LoadCallback(5, activity));
      // Returns the unit value, since the caller ignores the result.
      return Y1.g.b;
   }
}
