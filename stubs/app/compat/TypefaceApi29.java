// Stand-in for the core library's API 29 typeface implementation: only the members this project calls.
package app.compat;

import com.google.android.gms.internal.play_billing.s0_2;

public final class TypefaceApi29 extends s0_2 {
}
