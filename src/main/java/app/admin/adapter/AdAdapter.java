/*
 * Shows a list of Ad records as cards and wires each card's buttons back to the owning
 * AdManagerActivity. onCreateViewHolder inflates a card and gathers its five child views into an
 * ItemCardBinding held by a CardItemViewHolder. onBindViewHolder fills those views from the Ad at
 * the position and attaches AdActionClickListener instances to the status and delete buttons.
 * AdManagerCallback replaces the ads list wholesale and then calls notifyDataSetChanged, so rows
 * always reflect the latest list.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elravan.admin.Ad;
import com.elravan.admin.AdManagerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bindings.ItemCardBinding;

public final class AdAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final AdManagerActivity activity;
    /**
     * Raw list whose elements are cast to Ad on bind; the load callback swaps in a new list
     * instead of editing this one.
     */
    public List ads;

    public AdAdapter(AdManagerActivity activity, ArrayList ads) {
        super();
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final int getItemCount() {
        return this.ads.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        Ad ad = (Ad) this.ads.get(i);
        CardItemViewHolder adViewHolder = (CardItemViewHolder) holder;
        ItemCardBinding binding = adViewHolder.binding;
        ((TextView) binding.categoryText).setText("CATEGORY: " + (ad.getCategory() != null ? ad.getCategory().toUpperCase(Locale.ROOT) : null));
        String targetUrl = ad.getTargetUrl();
        if (targetUrl == null) {
            targetUrl = "No Link";
        }

        ((TextView) binding.urlText).setText(targetUrl);
        // isActive is an int flag and only 1 counts as active: 1 shows green ACTIVE, while 0 or
        // any other value shows gray INACTIVE.
        boolean isActive = ad.isActive() == 1;
        MaterialButton statusBtn = (MaterialButton) binding.statusButton;
        statusBtn.setText(isActive ? "ACTIVE" : "INACTIVE");
        statusBtn.setTextColor(ad.isActive() == 1 ? Color.parseColor("#4CAF50") : Color.GRAY);
        // Each bind starts a new Glide load into the same ImageView; Glide replaces the earlier
        // request on that view, so a recycled row does not end up with the previous ad's image.
        RequestManager requestManager = Glide.with(adViewHolder.itemView.getContext());
        // The image path is appended to the uploads folder under the backend's base URL; a null
        // image name yields a URL ending in "null".
        requestManager
                .load(System.getProperty("admin.base_url", "https://backend.example/xampp-server/") + "ads_uploads/" + ad.getImageName())
                .into((ImageView) binding.adImage);
        // Mode 0 goes on the status button and mode 1 on the delete button; both capture this Ad,
        // so rebinding a row to another position installs fresh listeners.
        statusBtn.setOnClickListener(new AdActionClickListener(this.activity, ad, 0));

        AdActionClickListener deleteListener = new AdActionClickListener(this.activity, ad, 1);
        ImageButton deleteBtn = (ImageButton) binding.deleteButton;
        deleteBtn.setOnClickListener(deleteListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Each child view is looked up in turn and must be non-null. id is updated before each
        // lookup, so on the first null result it still holds the id that failed.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(2131427383, parent, false);

        int id = 2131230826;
        ImageButton deleteButton = (ImageButton) E2.d_2.u(view, id);
        if (deleteButton != null) {
            id = 2131230834;
            MaterialButton statusButton = (MaterialButton) E2.d_2.u(view, id);
            if (statusButton != null) {
                id = 2131230976;
                ImageView adImage = (ImageView) E2.d_2.u(view, id);
                if (adImage != null) {
                    id = 2131231259;
                    TextView categoryText = (TextView) E2.d_2.u(view, id);
                    if (categoryText != null) {
                        id = 2131231260;
                        TextView urlText = (TextView) E2.d_2.u(view, id);
                        if (urlText != null) {
                            ItemCardBinding binding = new ItemCardBinding((MaterialCardView) view, deleteButton, statusButton, adImage, categoryText, urlText);
                            return new CardItemViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the failing id lets the
        // message name the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
