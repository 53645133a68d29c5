// Stand-in for the ads SDK's mediation ad-view adapter: only the members this project calls.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
