// Stand-in for the core library's typeface implementation below API 28: only the members this project calls.
package app.compat;

import com.google.android.gms.internal.play_billing.s0_2;

public final class TypefaceBasic extends s0_2 {
}
