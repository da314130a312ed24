/*
 * Drives one RecyclerView list of admin review items, fixed at construction to specialist
 * requests, badge requests or bus companies. onCreateViewHolder inflates that kind's card layout,
 * checks that each needed child view is present, and wraps them in a binding and a holder.
 * onBindViewHolder fills those views from the item at the given position and attaches click
 * listeners to the row buttons. The listeners read primaryHandler and secondaryHandler back from
 * the adapter, so every row shares the same handlers. getItemCount and the bind step both read the
 * same items list.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elravan.admin.BadgeRequest;
import com.elravan.admin.BusCompany;
import com.elravan.admin.BusPortalActivity;
import com.elravan.admin.SpecialistRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import databinding.CompanyItemBinding;

import bindings.CardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * The kind comes from the constructor, not from each item, so getItemViewType is not overridden
 * and every row has the same view type.
 */
public final class HubListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Fixed for the adapter's life. It picks the layout, the holder class and the binding in
     * onCreateViewHolder and onBindViewHolder, so a single adapter never mixes item kinds.
     */
    public final int viewType; // kind: 0 for Specialist, 1 for Badge, 2 for Bus Company
    /**
     * Raw list whose elements must match viewType, because onBindViewHolder casts each one to
     * SpecialistRequest, BadgeRequest or BusCompany. The field can be reassigned, but RecyclerView
     * only shows a new list after a notify call.
     */
    public List items;
    /**
     * Company adapters store a CompanyStatusFunction here, while the badge and specialist
     * listeners cast this field to Function1 when clicked.
     */
    public final kotlin.Function primaryHandler; // handler for an item's first button
    /**
     * For companies this must be a BusPortalActivity: onBindViewHolder casts it to build the fleet
     * listener.
     */
    public final Object secondaryHandler; // handler for an item's second button, or the portal activity for companies

    /**
     * General constructor for badge and specialist lists; kind is stored without checks, and any
     * value other than 0 or 1 takes the company branches.
     */
    public HubListAdapter(ArrayList initialItems, Function1 primaryHandler, Function1 secondaryHandler, int kind) {
        this.viewType = kind;
        this.items = initialItems;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }

    /**
     * Company constructor; viewType is fixed at 2, so every switch in this class takes its default
     * branch.
     */
    public HubListAdapter(BusPortalActivity activity, ArrayList initialCompanies, CompanyStatusFunction onStatusChange) {
        this.viewType = 2;
        this.secondaryHandler = activity; // read for the admin key when opening a fleet
        this.items = initialCompanies;
        this.primaryHandler = onStatusChange;
    }


    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Switches on the adapter's viewType field, and the itemType argument from RecyclerView is
        // not used.
        switch (viewType) {
            case 0: {
                // Inflated with attachToRoot false, so the view gets layout params from parent
                // while RecyclerView does the attaching itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427387, parent, false);
                // Before each check, id is set to the view being checked, so a failed check leaves
                // id naming exactly the missing view.
                int id = 2131230825;
                MaterialButton approveButton = (MaterialButton) E2.d_2.u(view, 2131230825);
                if (approveButton != null) {
                    id = 2131230830;
                    MaterialButton rejectButton = (MaterialButton) E2.d_2.u(view, 2131230830);
                    if (rejectButton != null) {
                        id = 2131231261;
                        TextView userName = (TextView) E2.d_2.u(view, 2131231261);
                        if (userName != null) {
                            id = 2131231270;
                            TextView status = (TextView) E2.d_2.u(view, 2131231270);
                            if (status != null) {
                                // The inflated root itself is cast to MaterialCardView, so this
                                // layout's top element must be a card.
                                MaterialCardView root = (MaterialCardView) view;
                                // The trailing 4 is passed through to RowBinding unchanged.
                                bindings.RowBinding binding = new bindings.RowBinding(root, approveButton, rejectButton, userName, status, 4);
                                // SpecialistViewHolder gives the binding's card field to
                                // RecyclerView as the item view.
                                return new SpecialistViewHolder(binding);
                            }
                        }
                    }
                }
                // Reached only when one of the four checks above found null; getResourceName turns
                // the stored id into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Badge rows follow the same check-then-bind pattern with six required views,
            // including the ImageView that Glide fills later.
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427388, parent, false);
                int id = 2131230824;
                MaterialButton approveButton = (MaterialButton) E2.d_2.u(view, 2131230824);
                if (approveButton != null) {
                    id = 2131230829;
                    MaterialButton rejectButton = (MaterialButton) E2.d_2.u(view, 2131230829);
                    if (rejectButton != null) {
                        id = 2131230980;
                        ImageView imageView = (ImageView) E2.d_2.u(view, 2131230980);
                        if (imageView != null) {
                            id = 2131231271;
                            TextView userName = (TextView) E2.d_2.u(view, 2131231271);
                            if (userName != null) {
                                id = 2131231274;
                                TextView nidaNumber = (TextView) E2.d_2.u(view, 2131231274);
                                if (nidaNumber != null) {
                                    id = 2131231275;
                                    TextView requestType = (TextView) E2.d_2.u(view, 2131231275);
                                    if (requestType != null) {
                                        MaterialCardView root = (MaterialCardView) view;
                                        CardBinding binding = new CardBinding(root, approveButton, rejectButton, imageView, userName, nidaNumber, requestType);
                                        return new CardViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Company rows are used for viewType 2 and for any other value, and they need eight
            // views, three of them buttons.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427385, parent, false);
                int id = 2131230822;
                MaterialButton statusButton = (MaterialButton) E2.d_2.u(view, 2131230822);
                if (statusButton != null) {
                    id = 2131230833;
                    MaterialButton actionButton = (MaterialButton) E2.d_2.u(view, 2131230833);
                    if (actionButton != null) {
                        id = 2131230835;
                        MaterialButton fleetButton = (MaterialButton) E2.d_2.u(view, 2131230835);
                        if (fleetButton != null) {
                            id = 2131230979;
                            ImageView logo = (ImageView) E2.d_2.u(view, 2131230979);
                            if (logo != null) {
                                id = 2131231262;
                                TextView name = (TextView) E2.d_2.u(view, 2131231262);
                                if (name != null) {
                                    id = 2131231263;
                                    TextView manager = (TextView) E2.d_2.u(view, 2131231263);
                                    if (manager != null) {
                                        id = 2131231264;
                                        TextView busCount = (TextView) E2.d_2.u(view, 2131231264);
                                        if (busCount != null) {
                                            id = 2131231266;
                                            TextView status = (TextView) E2.d_2.u(view, 2131231266);
                                            if (status != null) {
                                                MaterialCardView root = (MaterialCardView) view;
                                                CompanyItemBinding binding = new CompanyItemBinding(root, statusButton, actionButton, fleetButton, logo, name, manager, busCount, status);
                                                return new CompanyViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first view that failed its check; for example, if the status and
                // action buttons passed but the fleet button is absent, id holds the fleet
                // button's id.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Must switch the same way as onCreateViewHolder, because each branch casts the holder to
        // the class that branch created, and a mismatch throws ClassCastException.
        switch (viewType) {
            case 0: {
                SpecialistViewHolder viewHolder = (SpecialistViewHolder) holder;
                // The element's class must match viewType, or this cast throws.
                SpecialistRequest req = (SpecialistRequest) items.get(position);
                bindings.RowBinding binding = viewHolder.binding;

                ((TextView) binding.fourth).setText(req.getUserName() != null ? req.getUserName() : (req.getMechName() != null ? req.getMechName() : "Unknown Mechanic"));
                ((TextView) binding.third).setText("REQUEST: " + (req.getBrand() != null ? req.getBrand().toUpperCase(Locale.ROOT) : null));

                // Status picks the color: "approved" gives #4CAF50, "rejected" gives #F44336, and
                // anything else gives #FF9800, including null, since Objects.equals accepts null.
                String status = req.getStatus();
                int color = Color.parseColor(Objects.equals(status, "approved") ? "#4CAF50" :
                        (Objects.equals(status, "rejected") ? "#F44336" : "#FF9800"));
                ((TextView) binding.third).setTextColor(color);

                // Set Click Listeners
                ((MaterialButton) binding.first).setOnClickListener(new SpecialistActionClickListener(this, req, 0));
                ((MaterialButton) binding.second).setOnClickListener(new SpecialistActionClickListener(this, req, 1));
                break;
            }
            case 1: {
                CardViewHolder viewHolder = (CardViewHolder) holder;
                // Badge rows show the user name, the NIDA number (N/A when null) and the proof
                // image, and the type label is the same constant on every row.
                BadgeRequest req = (BadgeRequest) items.get(position);
                CardBinding binding = viewHolder.binding;

                ((TextView) binding.nameText).setText(req.getUserName());
                ((TextView) binding.nidaText).setText("NIDA: ".concat(req.getNidaNumber() != null ? req.getNidaNumber() : "N/A"));
                ((TextView) binding.typeText).setText("ID VERIFICATION");

                // Load Image (using Glide)
                String rawUrl = req.getIdImageUrl() != null ? req.getIdImageUrl() : "";
                // A URL starting with "http" is used as is; otherwise the path is appended to the
                // admin.base_url system property (or its default) plus verification_uploads/.
                // Example: "ids/a.jpg" becomes base + "verification_uploads/ids/a.jpg", and a null
                // URL becomes "" and yields only the folder.
                String proofUrl = rawUrl.startsWith("http") ? rawUrl : (System.getProperty("admin.base_url", "https://uploads.example/xampp-server/") + "verification_uploads/").concat(rawUrl);
                Context context = viewHolder.itemView.getContext();
                // Glide is tied to the item view's context, and centerCrop fills the proof image's
                // bounds before it is shown.
                RequestManager requestManager = Glide.with(context);
                requestManager.load(proofUrl).centerCrop()
                        .into((ImageView) binding.proofImage);

                // Set Click Listeners
                ((MaterialButton) binding.approveButton).setOnClickListener(new BadgeActionClickListener(this, req, 0));
                ((MaterialButton) binding.rejectButton).setOnClickListener(new BadgeActionClickListener(this, req, 1));
                break;
            }
            default: {
                CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
                // Company rows show the name, the manager's name and phone on two lines, the
                // upper-cased status (Locale.ROOT, so the device language has no effect) and the
                // bus count, e.g. 3 gives "3 Magari"; status "active" is green and any other value
                // is red.
                BusCompany company = (BusCompany) items.get(position);
                CompanyItemBinding binding = viewHolder.binding;

                ((TextView) binding.nameText).setText(company.getName());
                ((TextView) binding.managerText).setText("Manager: " + company.getManagerName() + "\n" + company.getManagerPhone());
                ((TextView) binding.statusText).setText(company.getStatus() != null ? company.getStatus().toUpperCase(Locale.ROOT) : null);
                 ((TextView) binding.busCountText).setText(company.getBusCount() + " Magari");


                ((TextView) binding.statusText).setTextColor(Color.parseColor(Objects.equals(company.getStatus(), "active") ? "#4CAF50" : "#F44336"));

                // Load logo
                if (company.getLogoUrl() != null && company.getLogoUrl().length() != 0) {
                    // Runs only for a non-empty logo URL; a relative path is appended directly to
                    // the admin.base_url base with no extra folder, unlike the badge proof URL.
                    String fullLogoUrl = company.getLogoUrl().startsWith("http") ? company.getLogoUrl() : System.getProperty("admin.base_url", "https://uploads.example/xampp-server/") + company.getLogoUrl();
                    RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
                    requestManager.load(fullLogoUrl).into(binding.logoImage);
                }

                // Set listeners
                binding.statusButton.setOnClickListener(new CompanyStatusClickListener(this, company, 0));
                // The status and action buttons share CompanyStatusClickListener, told apart by
                // kind 0 and 1, and each keeps this adapter so it can reach the stored handlers.
                binding.actionButton.setOnClickListener(new CompanyStatusClickListener(this, company, 1));
                // The holder and the portal activity are captured now so the fleet listener can
                // build its intent later, on click.
                binding.fleetButton.setOnClickListener(new CompanyFleetClickListener((CompanyViewHolder)holder, (BusPortalActivity) secondaryHandler, company));
                break;
            }
        }
    }

    /**
     * The count comes from the same list that onBindViewHolder indexes, so bound positions stay in
     * range.
     */
    @Override
    public final int getItemCount() {
        // All cases return the size of the same list
        switch (viewType) {
            case 0: return items.size(); // Specialists
            case 1: return items.size(); // Badges
            default: return items.size(); // Bus Companies
        }
    }
}
