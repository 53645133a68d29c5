// Stand-in for the consent SDK's request parameters holder.
package adrequest;

public final class AdRequestWrapper {
    public AdRequest request;
}
