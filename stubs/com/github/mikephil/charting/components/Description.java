package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart library: the text drawn in the chart's lower right corner. */
public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
