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
    public void a(boolean enabled) {
        valueTextEnabled = enabled;
    }

    /** Value text size in pixels. */
    public void a(float size) {
        valueTextSize = size;
    }

    /** Value text colour. */
    public void a(int color) {
        valueTextColor = color;
    }

    /** The value texts, one per value. */
    public void a(List<String> texts) {
        valueTexts = texts;
    }

    public List<Float> getValues() {
        return values;
    }

    public List<String> getValueTexts() {
        return valueTexts;
    }
}
