package com.briletix.sleepcenter.graph;

import res.ColorResolver;
import res.ThreadLocalHolder;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chart.BarChartView;
import app.chart.AxisKind;
import app.chart.AxisView;
import app.chart.GraphType;
import chart.ClickAction;

import com.briletix.sleepcenter.R;

import java.util.Locale;

import z5.h;

/**
 * Children are added as graph area, X axis, then Y axis, and a ViewGroup draws them in that order,
 * so the axes sit on top of the bars.
 */
public final class GraphView extends RelativeLayout {
    public static final int stable = 0;
    public AxisView axisX;
    public AxisView axisY;
    public ClickAction dataSource;
    public BarChartView graphArea;
    public GraphType type;

    public GraphView(Context context, AttributeSet attributeSet) {
        h.e(context, "context");
        h.e(attributeSet, "attrs");
        super(context, attributeSet, 0);

        setGraphArea(new BarChartView(context, attributeSet));
        addView(getGraphArea());

        setAxisX(new AxisView(context, attributeSet));
        getAxisX().setType(AxisKind.X);
        addView(getAxisX());

        setAxisY(new AxisView(context, attributeSet));
        getAxisY().setType(AxisKind.Y);
        addView(getAxisY());
    }

    public final TextView createValueLabel(String value) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        // TextView.setTextSize(float) uses sp units, so value labels are 10sp and headers 12sp.
        tv.setTextSize(10);
        Resources resources = tv.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        tv.setTextColor(ColorResolver.getColor(resources, R.color.axis_label, null));
        return tv;
    }
    public final TextView createHeaderLabel(int resId) {
        TextView tv = new TextView(getContext());
        String upperCase = tv.getContext().getString(resId);
        h.d(upperCase, "getString(...)");
        // Locale.ROOT keeps the upper-casing independent of the device locale, for example so a
        // Turkish locale does not change the letter i.
        tv.setText(upperCase.toUpperCase(Locale.ROOT));
        tv.setTextSize(12);
        Resources resources = tv.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        tv.setTextColor(ColorResolver.getColor(resources, R.color.graph_header_text, null));
        return tv;
    }
    /**
     * These getters never return null and end in a throw when the field is unset. The axes and
     * graph area are set in the constructor, but dataSource and type stay unset until
     * setDataSource and setType run.
     */
    public final AxisView getAxisX() {
        AxisView axisView = this.axisX;
        if (axisView != null) {
            return axisView;
        }
        h.g("axisX");
        throw null;
    }
    public final AxisView getAxisY() {
        AxisView axisView = this.axisY;
        if (axisView != null) {
            return axisView;
        }
        h.g("axisY");
        throw null;
    }

    public final ClickAction getDataSource() {
        ClickAction action = this.dataSource;
        if (action != null) {
            return action;
        }
        h.g("dataSource");
        throw null;
    }
    public final BarChartView getGraphArea() {
        BarChartView chartView = this.graphArea;
        if (chartView != null) {
            return chartView;
        }
        h.g("graphArea");
        throw null;
    }

    public final GraphType getType() {
        GraphType graphType = this.type;
        if (graphType != null) {
            return graphType;
        }
        h.g("type");
        throw null;
    }

    public final void setAxisX(AxisView axisView) {
        h.e(axisView, "<set-?>");
        this.axisX = axisView;
    }
    public final void setAxisY(AxisView axisView) {
        h.e(axisView, "<set-?>");
        this.axisY = axisView;
    }
    public final void setDataSource(ClickAction action) {
        h.e(action, "<set-?>");
        this.dataSource = action;
    }
    public final void setGraphArea(BarChartView chartView) {
        h.e(chartView, "<set-?>");
        this.graphArea = chartView;
    }
    public final void setType(GraphType graphType) {
        h.e(graphType, "<set-?>");
        this.type = graphType;
    }
}
