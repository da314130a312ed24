/*
 * Shows either buses or users, chosen once by the viewType passed to the constructor: 0 gives
 * BusInfo rows and any other value gives AdminUser rows. The RecyclerView's own itemType argument
 * is ignored, so every row in one adapter uses the same layout. Both kinds store four child views
 * in RowBinding slots first to fourth, whose meaning depends on the mode. items must hold objects
 * of the matching class and be assigned before the list is shown.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elravan.admin.AdminUser;
import com.elravan.admin.BusInfo;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Locale;

public final class InfoListAdapter extends RecyclerView.Adapter<ViewHolder> {
   /**
    * The constructor does not set this list, so getItemCount throws while it is null. Elements are
    * cast to BusInfo or AdminUser according to viewType.
    */
   public List items;
   public final int viewType;

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
      LayoutInflater inflater;
      View view;
      int id;
      // Both branches look up views in a fixed order and keep the current id, so the exception at
      // the end names the first view that was not found.
      switch (this.viewType) {
         case 0:
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(2131427386, parent, false);
            id = 2131230978;
            ImageView ivBusImage = (ImageView) E2.d_2.u(view, id);
            if (ivBusImage != null) {
               id = 2131231265;
               TextView tvBusName = (TextView) E2.d_2.u(view, id);
               if (tvBusName != null) {
                  id = 2131231273;
                  TextView tvPlateNumber = (TextView) E2.d_2.u(view, id);
                  if (tvPlateNumber != null) {
                     id = 2131231276;
                     TextView tvSeatCount = (TextView) E2.d_2.u(view, id);
                     if (tvSeatCount != null) {
                        // Bus slots are: first the image, second the name, third the plate number
                        // and fourth the seat count.
                        bindings.RowBinding binding = new bindings.RowBinding((MaterialCardView) view, ivBusImage, tvBusName, tvPlateNumber, tvSeatCount, 3);
                        return new BusViewHolder(binding);
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(id);
            String busMessage = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(busMessage);
         default:
            inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(2131427384, parent, false);
            id = 2131231279;
            TextView tvUserEmail = (TextView) E2.d_2.u(view, id);
            if (tvUserEmail != null) {
               id = 2131231280;
               TextView tvUserName = (TextView) E2.d_2.u(view, id);
               if (tvUserName != null) {
                  id = 2131231281;
                  TextView tvUserRole = (TextView) E2.d_2.u(view, id);
                  if (tvUserRole != null) {
                     id = 2131231282;
                     TextView tvUserStatus = (TextView) E2.d_2.u(view, id);
                     if (tvUserStatus != null) {
                        // User slots are: first the email, second the name, third the role and
                        // fourth the status. The holder class differs from the bus branch, and
                        // onBindViewHolder casts to the matching one.
                        bindings.RowBinding binding = new bindings.RowBinding((MaterialCardView) view, tvUserEmail, tvUserName, tvUserRole, tvUserStatus, 2);

                        return new SpecialistRowHolder(binding);
                     }
                  }
               }
            }

            String userResourceName = view.getResources().getResourceName(id);
            String userMessage = "Missing required view with ID: ".concat(userResourceName);
            throw new NullPointerException(userMessage);
      }
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      bindings.RowBinding binding;
      String value;
      switch (this.viewType) {
         case 0:
            BusViewHolder busHolder = (BusViewHolder) holder;
            BusInfo bus = (BusInfo) this.items.get(position);
            binding = busHolder.binding;
            ((TextView) binding.second).setText(bus.getBusName());
            ((TextView) binding.third).setText(bus.getPlateNumber());
            ((TextView) binding.fourth).setText(bus.getTotalSeats() + " Viti");
            value = bus.getImageUrl();
            ImageView busImage = (ImageView) binding.first;
            // A null or empty image value shows the platform gallery icon instead of starting a
            // load.
            if (value != null && value.length() != 0) {
               // Values starting with "http" (which includes "https") are used as full URLs.
               // Anything else is treated as a file name under bus_images/ of the base URL, so
               // "bus7.jpg" becomes the base URL followed by "bus_images/bus7.jpg".
               String imageUrl = bus.getImageUrl().startsWith("http") ? bus.getImageUrl() : System.getProperty("admin.base_url", "https://backend.example/xampp-server/") + "bus_images/" + bus.getImageUrl();
               RequestManager requestManager = Glide.with(busHolder.itemView.getContext());
               requestManager.load(imageUrl).into(busImage);
            } else {
               busImage.setImageResource(android.R.drawable.ic_menu_gallery);
            }
            break;
         default:
            SpecialistRowHolder userHolder = (SpecialistRowHolder) holder;
            AdminUser user = (AdminUser) this.items.get(position);
            binding = userHolder.binding;
            ((TextView) binding.second).setText(user.getName());
            value = user.getEmail();
            if (value == null) {
               value = "No Email";
            }

            ((TextView) binding.first).setText(value);
            value = user.getRole();
            if (value != null) {
               // Locale.ROOT keeps upper-casing independent of the device language, so "admin"
               // always becomes "ADMIN".
               value = value.toUpperCase(Locale.ROOT);
            } else {
               value = "CUSTOMER";
            }

            ((TextView) binding.third).setText(value);
            value = user.getStatus();

            if (value == null) {
               value = "Active";
            }

            ((TextView) binding.fourth).setText(value);
      }

   }

   @Override
   public final int getItemCount() {
      // Both modes count the same list, so the switch does not change the result.
      switch (this.viewType) {
         case 0:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   public InfoListAdapter(int viewType) {
      super();
      this.viewType = viewType;
   }
}
