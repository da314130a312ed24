package app.admin.adapter;

/**
 * Retrofit-style declarations; paths are resolved against the base URL, which must end in a slash.
 */
public interface AdminApi {
    // 1. Dashboard & Metrics
    @O2.f("admin_get_summary.php")
    M2.c_2 getSummary(@O2.t_2("admin_key") String key);

    @O2.f("admin_get_stats.php")
    M2.c_2 getStats(@O2.t_2("admin_key") String key);

    // 2. User Management
    @O2.f("admin_get_users.php")
    M2.c_2 getUsers(@O2.t_2("admin_key") String key);

    @O2.f("admin_get_verifications.php")
    M2.c_2 getVerifications(@O2.t_2("admin_key") String adminKey);

    // 3. Audit & Approvals
    @O2.e_2
    @O2.o_2("admin_approve_specialist.php")
    M2.c_2 approveSpecialist(
            @O2.c_2("admin_key") String key,
            @O2.c_2("id") String userId,
            @O2.c_2("status") String status
    );

    @O2.e_2
    @O2.o_2("admin_verify_provider.php")
    M2.c_2 verifyProvider(
            @O2.c_2("admin_key") String key,
            @O2.c_2("id") String userId,
            @O2.c_2("status") int status
    );

    // 4. Bus system
    @O2.e_2
    @O2.o_2("bus_api.php?action=admin_update_status")
    M2.c_2 updateStatus(
            @O2.c_2("admin_key") String key,
            @O2.c_2("company_id") int companyId,
            @O2.c_2("status") String status, // 'active' or 'suspended'
            @O2.c_2("is_verified") int verified // 1 or 0
    );
    // 5. Marketing & Broadcasts
    @O2.e_2
    @O2.o_2("admin_send_broadcast.php")
    M2.c_2 sendBroadcast(
            @O2.c_2("admin_key") String key,
            @O2.c_2("message") String message
    );

    @O2.f("get_ads.php")
    M2.c_2 getAds(@O2.t_2("category") String category);

    @O2.f("bus_api.php?action=admin_get_managers")
    M2.c_2 getManagers(@O2.t_2("admin_key") String adminKey);

    @O2.f("bus_api.php?action=admin_get_fleet")
    M2.c_2 getFleet(
            @O2.t_2("admin_key") String key,
            @O2.t_2("company_id") int companyId
    );

    /**
     * Multipart upload: text parts are sent as request bodies and the image as a raw part.
     */
    @O2.l_2
    @O2.o_2("add_ad.php")
    M2.c_2 addAd(
            @O2.q_2("admin_key") w2.v_2 key,
            @O2.q_2("target_url") w2.v_2 url,
            @O2.q_2("category") w2.v_2 category,
            @O2.q_2 w2.p_2 image
    );

    @O2.e_2
    @O2.o_2("delete_ad.php")
    M2.c_2 deleteAd(
            @O2.c_2("admin_key") String key,
            @O2.c_2("id") int id
    );

    @O2.e_2
    @O2.o_2("toggle_ad.php")
    M2.c_2 toggleAd(
            @O2.c_2("admin_key") String key,
            @O2.c_2("id") int id
    );
}
