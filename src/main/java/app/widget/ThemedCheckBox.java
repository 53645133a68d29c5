/*
 * A CompatCheckBox that can tint its button from three theme color attributes.
 * setUseMaterialThemeColors applies or clears a lazily built ColorStateList through
 * ButtonTintCompat. onAttachedToWindow reapplies that list when the flag is on but the button has
 * no tint.
 */
package app.widget;

import app.support.ResultContract;
import app.tint.ButtonTintCompat;
import app.widget.compat.CompatCheckBox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.syrerio.nokialockscreenpro.R;

public final class ThemedCheckBox extends CompatCheckBox {
    /**
     * The state sets are, in order, enabled+checked, enabled+unchecked, disabled+checked and
     * disabled+unchecked. A negated attribute means the state is absent, and each color array
     * index matches the set at the same index.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused afterwards.
        if (this.themeTintList == null) {
            int[] iArr = new int[4];
            int checkedColor = ResultContract.resolveColor(this, R.attr.colorChecked);
            int uncheckedColor = ResultContract.resolveColor(this, R.attr.colorUnchecked);
            int baseColor = ResultContract.resolveColor(this, R.attr.colorBase);
            // The checked color uses factor 1.0 and the enabled unchecked color uses 0.54. Both
            // disabled states use the unchecked color at 0.38, so a disabled checked box looks
            // like a disabled unchecked one.
            iArr[0] = ResultContract.layerColors(baseColor, checkedColor, 1.0f);
            iArr[1] = ResultContract.layerColors(baseColor, uncheckedColor, 0.54f);
            iArr[2] = ResultContract.layerColors(baseColor, uncheckedColor, 0.38f);
            iArr[3] = ResultContract.layerColors(baseColor, uncheckedColor, 0.38f);
            this.themeTintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }
        return this.themeTintList;
    }

    @Override // app.widget.compat.CompatCheckBox, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when no button tint is present, so a tint already set stays in place.
        if (this.useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Null clears any button tint, including one set by other code.
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
