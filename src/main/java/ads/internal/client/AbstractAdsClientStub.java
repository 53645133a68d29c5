/*
 * Abstract base that implements AdsClientInterface over ParcelBase, passing null to its parent and
 * setting DEFAULT_FLAGS to zero.
 */
package ads.internal.client;

import app.nativead.parcel.ParcelBase;

public abstract class AbstractAdsClientStub extends ParcelBase implements AdsClientInterface {

    public static final int DEFAULT_FLAGS;

    protected AbstractAdsClientStub() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
