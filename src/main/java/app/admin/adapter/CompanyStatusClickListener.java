/*
 * Turns a tap on a company row into a call of the adapter's primaryHandler. Type 0 passes status
 * "active" with verified flag 1, and any other type passes "suspended" with 0, in the (company,
 * status, flag) order that CompanyStatusFunction unpacks.
 */
package app.admin.adapter;

import android.view.View;

import com.elravan.admin.BusCompany;

import kotlin.jvm.functions.Function3;

public final class CompanyStatusClickListener implements View.OnClickListener {
   public final int type;
   public final HubListAdapter adapter;
   public final BusCompany company;

   public CompanyStatusClickListener(HubListAdapter adapter, BusCompany company, int type) {
      this.type = type;
      this.adapter = adapter;
      this.company = company;
   }

   @Override
   public void onClick(View view) {
      Function3 handler;
      switch (this.type) {
         case 0:
            handler = (Function3) this.adapter.primaryHandler;
            handler.invoke(this.company, "active", 1);
            return;
         default:
            handler = (Function3) this.adapter.primaryHandler;
            handler.invoke(this.company, "suspended", 0);
      }
   }
}
