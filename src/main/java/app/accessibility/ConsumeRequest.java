/*
 * Abstract subclass of s0_2 that contributes nothing beyond its parent.
 */
package app.accessibility;

import com.google.android.gms.internal.play_billing.s0_2;

public abstract class ConsumeRequest extends s0_2 {}
