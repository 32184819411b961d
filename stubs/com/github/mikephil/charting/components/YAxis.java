package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart library: a vertical axis on one side of the plot. */
public class YAxis extends AxisBase {
}
