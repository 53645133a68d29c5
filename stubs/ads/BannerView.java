// Stand-in for the ads SDK's banner view: there is no ad network here, so a loaded banner is a
// plain visible placeholder of its size.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerView extends FrameLayout {
    public String adUnitId;
    public AdSizes adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdLoadRequest request) {
        // Shows a gray "Ad" placeholder sized to adSize without any network request, unlike the
        // SDK, which fetches an ad.
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
