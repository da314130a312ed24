/*
 * Function1 callbacks that turn a verification hub button press into a server call. Kinds 0 and 1
 * send verifyProvider for a badge request with codes 2 and 0, and kinds 2 and 3 send
 * approveSpecialist with "approved" or "rejected". Each call uses the hub activity's adminKey, is
 * queued with enqueue, and is answered through a VerificationCallback built on that activity. Any
 * other kind formats a collection element instead.
 */
package app.admin.adapter;

import com.elravan.admin.BadgeRequest;
import com.elravan.admin.SpecialistRequest;
import com.elravan.admin.VerificationHubActivity;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

// Callbacks for the verification hub's request actions; kind picks the action
public final class VerificationActionCallback implements Function1<Object, Object> {
    /**
     * Fixed per instance; it decides both how obj is cast and which request is sent.
     */
    public final int kind;
    /**
     * A VerificationHubActivity for kinds 0 to 3, and a collection for any other kind.
     */
    public final Object target;

    public VerificationActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        // Each branch casts without checking, so an obj of the wrong request class throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                BadgeRequest request = (BadgeRequest) obj;
                String id = request.getId();
                VerificationHubActivity activity = (VerificationHubActivity) target;
                // VerificationCallback gets the activity, so the hub can react once the server
                // answers.
                ApiClient.getApi().verifyProvider(activity.adminKey, id, 2).enqueue(new VerificationCallback(activity, 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                BadgeRequest request = (BadgeRequest) obj;
                String id = request.getId();
                VerificationHubActivity activity = (VerificationHubActivity) target;
                // Same call as kind 0, with only the status code changed.
                ApiClient.getApi().verifyProvider(activity.adminKey, id, 0).enqueue(new VerificationCallback(activity, 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                SpecialistRequest request = (SpecialistRequest) obj;
                String id = request.getId();
                VerificationHubActivity activity = (VerificationHubActivity) target;
                ApiClient.getApi().approveSpecialist(activity.adminKey, id, "approved")
                        .enqueue(new VerificationCallback(activity, 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                SpecialistRequest request = (SpecialistRequest) obj;
                String id = request.getId();
                VerificationHubActivity activity = (VerificationHubActivity) target;
                ApiClient.getApi().approveSpecialist(activity.adminKey, id, "rejected")
                        .enqueue(new VerificationCallback(activity, 1));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Element formatter for a collection's string form
                return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
