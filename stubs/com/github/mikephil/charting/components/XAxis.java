package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart library: the horizontal axis, labelled above or below the plot. */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
