package com.bralelix.mellevel_teacher.view;

/**
 * A slice of the pie chart: label, share in percent (0..100) and colour.
 */
public class PieChartBean {
    private final String name;
    private final float value;
    private final int color;

    public PieChartBean(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
