// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.components.Description).
// Not the real library: it holds only whether the description is shown.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    /** Turns the description on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
