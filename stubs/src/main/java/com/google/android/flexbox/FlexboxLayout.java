// Stand-in for Flexbox's com.google.android.flexbox.FlexboxLayout: children in wrapping lines along the flex direction.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out one after another along the main axis (row: left to right, column: top
 * to bottom, or reversed), starting a new line when the next child would not fit, lines stacked
 * along the cross axis. Children keep their own measured size and margins.
 */
public class FlexboxLayout extends ViewGroup {

    private static final int ROW = 0;
    private static final int ROW_REVERSE = 1;
    private static final int COLUMN = 2;
    private static final int COLUMN_REVERSE = 3;

    private int flexDirection = ROW;
    private final List<int[]> lines = new ArrayList<>(); // {first child, end child, cross size}

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    /** 0 row, 1 row reverse, 2 column, 3 column reverse. */
    public void setFlexDirection(int flexDirection) {
        if (this.flexDirection == flexDirection) return;
        this.flexDirection = flexDirection;
        requestLayout();
    }

    private boolean isRow() {
        return flexDirection == ROW || flexDirection == ROW_REVERSE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean row = isRow();
        int mainSpec = row ? widthMeasureSpec : heightMeasureSpec;
        int mainPadding = row ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossPadding = row ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int mainLimit = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(mainSpec) - mainPadding;

        lines.clear();
        int lineStart = 0, lineMain = 0, lineCross = 0, widestLine = 0, crossTotal = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childMain = mainSize(child);
            int childCross = crossSize(child);
            // Starts a new line whenever the next child would overflow, so this stub always wraps;
            // the library's FlexboxLayout wraps only when flexWrap is set, and its default is
            // nowrap.
            if (lineMain > 0 && lineMain + childMain > mainLimit) {
                lines.add(new int[]{lineStart, i, lineCross});
                widestLine = Math.max(widestLine, lineMain);
                crossTotal += lineCross;
                lineStart = i;
                lineMain = 0;
                lineCross = 0;
            }
            lineMain += childMain;
            lineCross = Math.max(lineCross, childCross);
        }
        if (lineStart < count) {
            lines.add(new int[]{lineStart, count, lineCross});
            widestLine = Math.max(widestLine, lineMain);
            crossTotal += lineCross;
        }

        int mainWanted = widestLine + mainPadding;
        int crossWanted = crossTotal + crossPadding;
        int width = resolveSize(Math.max(row ? mainWanted : crossWanted, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(row ? crossWanted : mainWanted, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean row = isRow();
        boolean reverse = flexDirection == ROW_REVERSE || flexDirection == COLUMN_REVERSE;
        int mainStart = row ? getPaddingLeft() : getPaddingTop();
        int mainEnd = row ? (r - l) - getPaddingRight() : (b - t) - getPaddingBottom();
        int cross = row ? getPaddingTop() : getPaddingLeft();
        for (int[] line : lines) {
            int main = reverse ? mainEnd : mainStart;
            for (int i = line[0]; i < line[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childMain = mainSize(child);
                int start = reverse ? main - childMain : main;
                main = reverse ? main - childMain : main + childMain;
                if (row) {
                    int left = start + lp.leftMargin;
                    int top = cross + lp.topMargin;
                    // Children keep their measured cross size here, while the library's alignItems
                    // defaults to stretch, which can stretch a child to its line's cross size.
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                } else {
                    int left = cross + lp.leftMargin;
                    int top = start + lp.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                }
            }
            cross += line[2];
        }
    }

    private int mainSize(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return isRow() ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private int crossSize(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return isRow() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Plain MarginLayoutParams stand in for the library's FlexboxLayout.LayoutParams, so
        // per-item attributes such as flexGrow, flexShrink and order are neither parsed nor
        // applied.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
