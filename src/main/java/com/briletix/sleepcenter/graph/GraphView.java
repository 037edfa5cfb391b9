/*
 * A RelativeLayout that holds a BarChartView and two AxisViews, one per axis, as children and
 * repositions them through a posted GraphLayoutTask whenever its size changes. It also builds
 * small styled TextViews for value and header labels. Its properties behave like late-initialized
 * values: the children are set in the constructor, but dataSource and type must be set by the
 * caller before they are read, or the getter throws.
 */
package com.briletix.sleepcenter.graph;

import androidx.core.content.res.ResourcesCompat;


import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chart.BarChartView;
import app.chart.AxisKind;
import app.chart.AxisView;
import app.chart.GraphLayoutTask;
import app.chart.GraphType;
import chart.ClickAction;

import com.briletix.sleepcenter.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GraphView extends RelativeLayout {
    public static final int stable = 0;
    public AxisView axisX;
    public AxisView axisY;
    public ClickAction dataSource;
    public BarChartView graphArea;
    public GraphType type;

    public GraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // The graph area is added first, so with the default drawing order the axes are drawn on
        // top of it; each child receives the same attribute set as this view.
        setGraphArea(new BarChartView(context, attributeSet));
        addView(getGraphArea());

        setAxisX(new AxisView(context, attributeSet));
        getAxisX().setType(AxisKind.X);
        addView(getAxisX());

        setAxisY(new AxisView(context, attributeSet));
        getAxisY().setType(AxisKind.Y);
        addView(getAxisY());
    }

    /** Each new size places the axes and the bar area again. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting defers the task to the UI thread's queue, so it runs after the current layout
        // pass instead of inside this callback.
        post(new GraphLayoutTask(17, this));
    }

    public final TextView createValueLabel(String value) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        // Without a unit argument the size is in scaled pixels.
        tv.setTextSize(10);
        Resources resources = tv.getResources();
        tv.setTextColor(ResourcesCompat.getColor(resources, R.color.axis_label, null));
        return tv;
    }
    public final TextView createHeaderLabel(int resId) {
        TextView tv = new TextView(getContext());
        String upperCase = tv.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(upperCase, "getString(...)");
        // Locale.ROOT keeps the upper-casing independent of the device language, for example of
        // the Turkish dotted i.
        tv.setText(upperCase.toUpperCase(Locale.ROOT));
        tv.setTextSize(12);
        Resources resources = tv.getResources();
        tv.setTextColor(ResourcesCompat.getColor(resources, R.color.graph_header_text, null));
        return tv;
    }
    public final AxisView getAxisX() {
        AxisView axisView = this.axisX;
        if (axisView != null) {
            return axisView;
        }
        // throwUninitializedPropertyAccessException always throws; the following throw is never
        // reached and only ends the method for the compiler, as in the other getters.
        Intrinsics.throwUninitializedPropertyAccessException("axisX");
        throw null;
    }
    public final AxisView getAxisY() {
        AxisView axisView = this.axisY;
        if (axisView != null) {
            return axisView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("axisY");
        throw null;
    }

    public final ClickAction getDataSource() {
        ClickAction action = this.dataSource;
        if (action != null) {
            return action;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
        throw null;
    }
    public final BarChartView getGraphArea() {
        BarChartView chartView = this.graphArea;
        if (chartView != null) {
            return chartView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("graphArea");
        throw null;
    }

    public final GraphType getType() {
        GraphType graphType = this.type;
        if (graphType != null) {
            return graphType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    public final void setAxisX(AxisView axisView) {
        // Each setter throws when given null, so these setters never store a null.
        Intrinsics.checkNotNullParameter(axisView, "<set-?>");
        this.axisX = axisView;
    }
    public final void setAxisY(AxisView axisView) {
        Intrinsics.checkNotNullParameter(axisView, "<set-?>");
        this.axisY = axisView;
    }
    public final void setDataSource(ClickAction action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.dataSource = action;
    }
    public final void setGraphArea(BarChartView chartView) {
        Intrinsics.checkNotNullParameter(chartView, "<set-?>");
        this.graphArea = chartView;
    }
    public final void setType(GraphType graphType) {
        Intrinsics.checkNotNullParameter(graphType, "<set-?>");
        this.type = graphType;
    }
}
