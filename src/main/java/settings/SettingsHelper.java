/*
 * Constructing this object builds the offer popup and shows it at once, with the object as both
 * buttons' listener. Any tap closes the popup first. Only the buy button goes on to make a holder,
 * a store client bound to a BillingManager over that holder, and a connection request whose
 * answers arrive through a TypedWrapper over the same holder.
 */
package settings;

import android.view.View;

import app.billing.BillingManager;
import app.compat.TypedWrapper;
import app.core.ValueHolder;
import app.store.StoreClient;

import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Ui.SettingActivity;

import dialogs.PopupDialog;

/**
 * The pro (remove ads) offer. It opens a popup, held in target, with a buy and a close button. Buy
 * connects the store client; its answers run through TypedWrapper.onBillingResult and
 * BillingManager.
 */
public final class SettingsHelper implements View.OnClickListener {
    public final SettingActivity activity;
    public PopupDialog target;

    public SettingsHelper(SettingActivity activity) {
        this.activity = activity;
        PopupDialog dialog = new PopupDialog(activity);
        dialog.setContentView(R.layout.dialog_pro);
        dialog.findViewById(R.id.btnBuyPro).setOnClickListener(this);
        dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(this);
        target = dialog;
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        target.close();
        // The close button needs no branch of its own: closing the popup above is all it does.
        if (v.getId() == R.id.btnBuyPro) {
            // The holder carries the screen and the client, as TypedWrapper and BillingManager
            // read them.
            ValueHolder host = new ValueHolder(0);
            host.primary = activity;
            StoreClient client = new StoreClient(activity, new BillingManager(host));
            // secondary is filled only after the client exists, because the client is built with
            // the BillingManager that reads this holder. Both slots are set before startConnection
            // is called.
            host.secondary = client;
            client.startConnection(new TypedWrapper(21, host));
        }
    }
}
