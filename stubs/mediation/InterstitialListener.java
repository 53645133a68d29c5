// Stand-in for the ads SDK's mediation interstitial listener: only the members this project calls.
package mediation;

public interface InterstitialListener {
}
