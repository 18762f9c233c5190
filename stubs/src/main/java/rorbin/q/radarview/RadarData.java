// Stand-in for the RadarView library's data layer (rorbin.q.radarview.RadarData).
// Not the real library: it holds one layer's values, colour and value texts for RadarView to draw.
package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

public class RadarData {
    final List<Float> values;
    final int color;
    boolean valueTextEnabled;
    float valueTextSize = 30f;
    int valueTextColor = 0xFF000000;
    List<String> valueTexts = new ArrayList<>();

    public RadarData(List<Float> values, int color) {
        this.values = values;
        this.color = color;
    }

    /** Whether the value texts are shown. */
    public void setValueTextEnable(boolean enabled) {
        valueTextEnabled = enabled;
    }

    /** Value text size in pixels. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Value text colour (the library's own spelling). */
    public void setVauleTextColor(int color) {
        valueTextColor = color;
    }

    /** The value texts, one per value. */
    public void setValueText(List<String> texts) {
        valueTexts = texts;
    }

    public List<Float> getValue() {
        return values;
    }

    public List<String> getValueText() {
        return valueTexts;
    }
}
