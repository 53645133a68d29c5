// Stand-in for the billing library's event payload: only the members this project calls.
package com.google.android.gms.internal.play_billing;

public final class v1_2 {
}
