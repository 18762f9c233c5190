// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.c.c, a Description under a short name).
// Not the real library: it holds only whether the description is shown.
package com.github.mikephil.charting.c;

public class c {
    private boolean enabled = true;

    /** Turns the description on or off. */
    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
