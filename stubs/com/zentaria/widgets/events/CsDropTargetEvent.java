// Stand-in for com.zentaria.widgets.events.CsDropTargetEvent: a drag over or drop on an item
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsDropTargetEvent extends CsWidgetEvent {
    private final Object targetItem;
    private final CsDND.Operation operationDetail;
    private final boolean upperHalf;
    private final boolean center;
    private CsDND.Detail detail = CsDND.Detail.NONE;
    private CsDND.Feedback feedback = CsDND.Feedback.NONE;

    public CsDropTargetEvent(CsWidget widget, Object targetItem, CsDND.Operation operationDetail, boolean upperHalf,
            boolean center) {
        super(widget);
        this.targetItem = targetItem;
        this.operationDetail = operationDetail;
        this.upperHalf = upperHalf;
        this.center = center;
    }

    public Object getTargetItem() { return targetItem; }

    public CsDND.Operation getOperationDetail() { return operationDetail; }

    public boolean isUpperHalf() { return upperHalf; }

    public boolean isCenter() { return center; }

    public CsDND.Detail getDetail() { return detail; }

    public void setDetail(CsDND.Detail detail) { this.detail = detail; }

    public CsDND.Feedback getFeedback() { return feedback; }

    public void setFeedback(CsDND.Feedback feedback) { this.feedback = feedback; }
}
