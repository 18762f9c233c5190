// Stand-in for the RadarView library's view (rorbin.q.radarview.RadarView).
// Not the real library: it keeps its layers and settings and draws a plain web with each layer as a polygon.
package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drawing takes the longest layer as the axis count. It takes the larger of the set maximum and
 * every layer value as the scale, so setMaxValue can only widen the scale, never clip a value.
 * With fewer than three axes, or a scale at or below zero, only the empty hint is written, in the
 * vertex text colour. Rings split the scale evenly: with three layer colours and a scale of 90,
 * rings sit at 90, 60 and 30. A layer shorter than the axis count has its missing values drawn at
 * the centre.
 */
public class RadarView extends View {
    private final List<RadarData> layers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean rotationEnabled = true;
    private String emptyHint = "no data";
    private List<Integer> layerColors = new ArrayList<>();
    private float maxValue;
    private int vertexTextColor = 0xFF000000;
    private int vertexLineColor = 0xFF808080;
    private float vertexLineWidth = 1f;
    private int layerLineColor = 0xFF808080;

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only: the stand-in has no touch rotation. */
    public void setRotationEnable(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Removes all layers. */
    public void clearRadarData() {
        layers.clear();
        invalidate();
    }

    /** Adds a layer. */
    public void addData(RadarData data) {
        layers.add(data);
        invalidate();
    }

    public void setEmptyHint(String hint) {
        emptyHint = hint;
        invalidate();
    }

    /** Fill colours of the web's rings, from the outside in. */
    public void setLayerColor(List<Integer> colors) {
        layerColors = colors;
        invalidate();
    }

    public void setMaxValue(float max) {
        maxValue = max;
        invalidate();
    }

    public void setVertexTextColor(int color) {
        vertexTextColor = color;
        invalidate();
    }

    public void setVertexLineColor(int color) {
        vertexLineColor = color;
        invalidate();
    }

    public void setVertexLineWidth(float width) {
        vertexLineWidth = width;
        invalidate();
    }

    public void setLayerLineColor(int color) {
        layerLineColor = color;
        invalidate();
    }

    public List<RadarData> getLayers() {
        return layers;
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        int axes = 0;
        float max = maxValue;
        for (RadarData layer : layers) {
            axes = Math.max(axes, layer.values.size());
            for (Float value : layer.values) {
                max = Math.max(max, value);
            }
        }
        if (axes < 3 || max <= 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vertexTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(emptyHint, cx, cy, paint);
            return;
        }
        // The web: one ring per layer colour, filled then outlined, and a line out to each vertex.
        int rings = Math.max(1, layerColors.size());
        for (int ring = 0; ring < rings; ring++) {
            float[] full = new float[axes];
            Arrays.fill(full, max * (rings - ring) / rings);
            Path path = polygon(cx, cy, radius, max, full);
            if (ring < layerColors.size()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(layerColors.get(ring));
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(layerLineColor);
            canvas.drawPath(path, paint);
        }
        paint.setStrokeWidth(vertexLineWidth);
        paint.setColor(vertexLineColor);
        for (int i = 0; i < axes; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, axes), y(cy, radius, i, axes), paint);
        }
        // The layers, each a polygon in its own colour, with its value texts when shown.
        for (RadarData layer : layers) {
            float[] values = new float[axes];
            for (int i = 0; i < layer.values.size(); i++) {
                values[i] = layer.values.get(i);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(vertexLineWidth);
            paint.setColor(layer.color);
            canvas.drawPath(polygon(cx, cy, radius, max, values), paint);
            if (layer.valueTextEnabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(layer.valueTextColor);
                paint.setTextSize(layer.valueTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < layer.valueTexts.size() && i < axes; i++) {
                    float r = radius * values[i] / max;
                    canvas.drawText(layer.valueTexts.get(i), x(cx, r, i, axes), y(cy, r, i, axes), paint);
                }
            }
        }
    }

    /** A closed polygon with one point per axis, each at value / max of the radius. */
    private static Path polygon(float cx, float cy, float radius, float max, float[] values) {
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            float r = radius * values[i] / max;
            if (i == 0) {
                path.moveTo(x(cx, r, i, values.length), y(cy, r, i, values.length));
            } else {
                path.lineTo(x(cx, r, i, values.length), y(cy, r, i, values.length));
            }
        }
        path.close();
        return path;
    }

    // Axis i of n points at angle 2*pi*i/n, the first straight up.
    private static float x(float cx, float r, int i, int n) {
        return cx + (float) (r * Math.sin(2 * Math.PI * i / n));
    }

    private static float y(float cy, float r, int i, int n) {
        return cy - (float) (r * Math.cos(2 * Math.PI * i / n));
    }
}
