package app.admin.adapter;

import android.view.View;

import com.elravan.admin.SpecialistRequest;

import kotlin.jvm.functions.Function1;

public final class SpecialistActionClickListener implements View.OnClickListener {
    public final HubListAdapter adapter;
    public final SpecialistRequest request;
    public final int kind; // kind: 0 uses the first handler, otherwise the second

    public SpecialistActionClickListener(HubListAdapter adapter, SpecialistRequest request, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.request = request;
    }

    /**
     * Kind 0 is the approve button and any other value is reject. Both handlers are cast to
     * Function1, so an adapter built with other handler types fails here.
     */
    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((Function1) adapter.primaryHandler).invoke(this.request);
        } else {
            ((Function1) adapter.secondaryHandler).invoke(this.request);
        }
    }
}
