// Stand-in for the consent SDK's consent information: ads may be requested once the stored
// consent status is OBTAINED or NOT_REQUIRED.
package consent;

public final class ConsentInfoHolder implements ConsentInfo {
    public final Object lock = new Object();
    public boolean loaded;
    public final ConsentContext context;
    public final ConsentStore prefsHolder;

    public ConsentInfoHolder(ConsentContext context) {
        this.context = context;
        this.prefsHolder = context.store;
    }

    @Override
    public boolean canRequestAds() {
        String status = prefsHolder.preferences.getString("consent_status", "UNKNOWN");
        return status.equals("OBTAINED") || status.equals("NOT_REQUIRED");
    }
}
