/*
 * Turns a tap on a text link into an accessibility action. onClick puts linkId in a Bundle under
 * the clickable-span key and has the provider's node info perform actionId with it. Links that
 * share one action are told apart by that id.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityLinkSpan extends ClickableSpan {
    public final int linkId;

    public final NodeInfoWrapper provider;

    public final int actionId;

    public AccessibilityLinkSpan(int linkId, NodeInfoWrapper provider, int actionId) {
        this.linkId = linkId;
        this.provider = provider;
        this.actionId = actionId;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.linkId);
        this.provider.info.performAction(this.actionId, bundle);
    }
}
