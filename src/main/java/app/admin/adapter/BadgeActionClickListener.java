/*
 * Click listener that passes one badge request to one of the adapter's two stored handlers; the
 * adapter creates one of these per button when it binds a badge row.
 */
package app.admin.adapter;

import android.view.View;

import com.elravan.admin.BadgeRequest;

import kotlin.jvm.functions.Function1;

public final class BadgeActionClickListener implements View.OnClickListener {
    public final HubListAdapter adapter;
    public final BadgeRequest request;
    public final int kind; // kind: 0 uses the first handler, otherwise the second

    public BadgeActionClickListener(HubListAdapter adapter, BadgeRequest request, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 goes to secondaryHandler, and both handlers are cast to Function1
        // only when the click happens.
        if (this.kind == 0) {
            ((Function1) adapter.primaryHandler).invoke(this.request);
        } else {
            ((Function1) adapter.secondaryHandler).invoke(this.request);
        }
    }
}
