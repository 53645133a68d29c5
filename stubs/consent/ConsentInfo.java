// Stand-in for the consent SDK's consent information interface.
package consent;

public interface ConsentInfo {
    boolean canRequestAds();
}
