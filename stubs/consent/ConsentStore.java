// Stand-in for the consent SDK's stored state: its own preferences file.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
