// Stand-in for com.zentaria.widgets.PaintPanel: panel of painter layers, each painter found by its layer's tag
package com.zentaria.widgets;

import com.zentaria.graphics.PainterModel;
import com.zentaria.gui.painters.HistogramPainterModel;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaintPanel extends CsWidget {
    private final Map<String, Float> layers = new LinkedHashMap<>();
    private final Map<String, PainterModel> painters = new LinkedHashMap<>();
    private String lastLayer;

    public PaintPanel(String tag) {
        super(tag);
    }

    public void addLayer(String layerTag, float length, String[] dependencies) {
        layers.put(layerTag, length);
        lastLayer = layerTag;
    }

    // the painter goes to the layer added last
    public void addPainter(HistogramPainterModel painter, int index) {
        painters.put(lastLayer, painter);
        changed();
    }

    public Map<String, PainterModel> getPainters() { return painters; }
    public PainterModel getPainter(String tag) { return painters.get(tag); }

    public void repaintPainters() { changed(); }
}
