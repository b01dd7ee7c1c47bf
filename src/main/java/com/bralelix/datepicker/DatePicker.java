/*
 * Draws a month grid on a Canvas and maps taps back onto it, using one layout for both: rows of
 * 48dp, seven columns of width/7, and a day offset taken from the month's first weekday. setDate
 * sets the year, the month and the day labels together, and onTap and onDraw both read all three.
 * mSelected holds "year-month-day" keys. onTap adds or removes them, onDraw circles them, and
 * setChange empties them. A GestureDetector sends taps to onTap and horizontal flings to setDate.
 */
package com.bralelix.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar: a title row (year-month), a weekday row and the days, each with its festival /
 * lunar label. Days marked in {@link DPCManager} get the {@link DPDecor} background. In
 * {@link DPMode#MULTIPLE} taps toggle days, and {@link #setChange()} hands the selection
 * ("year-month-day", no zero padding) to the listener; in {@link DPMode#SINGLE} a tap reports the
 * day at once. With scrolling on, a horizontal fling changes the month.
 */
public class DatePicker extends View {

    /** Receives the selected days. */
    public interface OnDateSelectedListener {
        /**
         * The list is a new ArrayList copied from the selection before the selection is cleared,
         * so the listener may keep it. In SINGLE mode it holds exactly one day.
         */
        void onDateSelected(List<String> date);
    }

    /**
     * The week starts on Sunday to match firstWeekdayOfMonth, where 0 means Sunday. Column 0 is
     * therefore Sunday and column 6 is Saturday, which the weekend colouring relies on.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Supplies the day labels (buildMonthL) and the first-weekday offset. onTap and onDraw must
     * both use this same offset, or taps land on the wrong day.
     */
    private final DPCNCalendar mCalendar = new DPCNCalendar();
    /**
     * One Paint is shared by every draw call, so each call sets its colour and text size first
     * instead of inheriting whatever the previous call left.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each day's cell so that onDraw allocates no Rect per day.
     */
    private final Rect mCell = new Rect();
    /**
     * Keys look like "year-month-day" with no zero padding, so month 3, day 5 ends in "-3-5". The
     * insertion order kept here is the order the listener receives, and duplicates are impossible.
     */
    private final Set<String> mSelected = new LinkedHashSet<>();
    private final GestureDetector mGesture;
    private int mYear;
    private int mMonth;
    /**
     * onTap and onDraw take mLabels.length as the number of days in the shown month.
     */
    private String[] mLabels;
    private DPMode mMode = DPMode.NONE;
    private DPDecor mDecor;
    private OnDateSelectedListener mListener;
    private boolean mScroll;
    private boolean mFestivalDisplay = true;
    private boolean mTodayDisplay = true;
    private boolean mHolidayDisplay = true;
    private boolean mDeferredDisplay = true;
    /**
     * When on, every decorated day's number uses mSelColor, overriding the today and weekend
     * colours.
     */
    private boolean mSelChangeColor;
    private int mSelColor = Color.WHITE;
    private boolean mRightTitle = true;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, while this view's months are 1-based.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event, so the view keeps receiving the move and
                // up events the detector needs for taps and flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Ignored when scrolling is off, when the start event is unknown, or when the
                // fling is more vertical than horizontal.
                if (!mScroll || e1 == null || Math.abs(vx) < Math.abs(vy)) {
                    return false;
                }
                // A fling to the left (vx < 0) goes to the next month. From month 12 this gives
                // 13, which becomes January of the next year. From month 1 a right fling gives 0,
                // which becomes December of the previous year.
                int month = mMonth + (vx < 0 ? 1 : -1);
                setDate(mYear + (month > 12 ? 1 : month < 1 ? -1 : 0), month > 12 ? 1 : month < 1 ? 12 : month);
                return true;
            }
        });
    }

    /** Shows the month (1-based). */
    public void setDate(int year, int month) {
        // The selection is kept across months: its keys carry the year and month, so it is only
        // drawn while its month is shown.
        mYear = year;
        mMonth = month;
        mLabels = mCalendar.buildMonthL(year, month);
        invalidate();
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMode(DPMode mode) {
        mMode = mode;
        // Switching between SINGLE and MULTIPLE keeps the current selection; only NONE empties it.
        if (mode == DPMode.NONE) {
            mSelected.clear();
        }
        invalidate();
    }

    public void setDPDecor(DPDecor decor) {
        mDecor = decor;
        invalidate();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void setIsScroll(boolean scroll) {
        mScroll = scroll;
    }

    /**
     * These display setters do not call invalidate, so the change shows at the next redraw.
     */
    public void setFestivalDisplay(boolean display) {
        mFestivalDisplay = display;
    }

    public void setTodayDisplay(boolean display) {
        mTodayDisplay = display;
    }

    public void setHolidayDisplay(boolean display) {
        mHolidayDisplay = display;
    }

    public void setDeferredDisplay(boolean display) {
        mDeferredDisplay = display;
    }

    /** When on, the numbers of decorated days are drawn in the given color. */
    public void setIsSelChangeColor(boolean change, int color) {
        mSelChangeColor = change;
        mSelColor = color;
    }

    /** Whether the title (year-month) is shown. */
    public void setRightTitle(boolean show) {
        mRightTitle = show;
        invalidate();
    }

    /** Hands the selected days to the listener and clears the selection. */
    public void setChange() {
        // Copying before clearing keeps the listener's list intact; the selection is cleared even
        // when no listener is set.
        List<String> dates = new ArrayList<>(mSelected);
        mSelected.clear();
        invalidate();
        if (mListener != null) {
            mListener.onDateSelected(dates);
        }
    }

    public List<String> getSelectedDates() {
        return new ArrayList<>(mSelected);
    }

    private float rowHeight() {
        // Row height in pixels; at density 2 this is 96.
        return 48 * getResources().getDisplayMetrics().density;
    }

    private int headerRows() {
        return mRightTitle ? 2 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six day rows cover any month, since one spans at most six weeks. With the title at
        // density 2 the height is 96 × 8 = 768, then adjusted to the parent's constraint by
        // resolveSize.
        int height = (int) (rowHeight() * (headerRows() + 6));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        // Skipped before layout, when the cell width would be zero.
        if (mMode == DPMode.NONE || getWidth() == 0) {
            return;
        }
        // Example: rowH 96 with the title shown, width 700 (cells 100), first weekday 3, tap at
        // (250, 300). That gives row = 3 − 2 = 1, col = 2, and day = 7 + 2 − 3 + 1 = 7.
        int row = (int) (y / rowHeight()) - headerRows();
        int col = (int) (x / (getWidth() / 7f));
        int day = row * 7 + col - mCalendar.firstWeekdayOfMonth(mYear, mMonth) + 1;
        // A negative row means the header was tapped; a day outside 1..days is a blank cell before
        // or after the month.
        if (row < 0 || day < 1 || day > mLabels.length) {
            return;
        }
        String date = mYear + "-" + mMonth + "-" + day;
        // In SINGLE mode the tap replaces the selection and reports at once. setChange then clears
        // it again, so no day stays circled.
        if (mMode == DPMode.SINGLE) {
            mSelected.clear();
            mSelected.add(date);
            setChange();
            return;
        }
        // remove returns false when the day was absent, so a tap toggles it.
        if (!mSelected.remove(date)) {
            mSelected.add(date);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = rowHeight();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = 0;
        if (mRightTitle) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(16 * density);
            canvas.drawText(mYear + "年" + mMonth + "月", getWidth() / 2f, y + rowH * 0.6f, mPaint);
            y += rowH;
        }
        mPaint.setTextSize(13 * density);
        for (int i = 0; i < 7; i++) {
            mPaint.setColor(mHolidayDisplay && (i == 0 || i == 6) ? Color.RED : Color.GRAY);
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, y + rowH * 0.6f, mPaint);
        }
        y += rowH;
        // "Today" is read on every draw, so the highlight moves when the date changes while the
        // view is shown.
        Calendar today = Calendar.getInstance();
        int first = mCalendar.firstWeekdayOfMonth(mYear, mMonth);
        DPCManager manager = DPCManager.getInstance();
        for (int day = 1; day <= mLabels.length; day++) {
            // This is the same grid math as onTap: with first 3, day 7 has index 9, which is
            // column 2 of day row 1.
            int index = first + day - 1;
            int col = index % 7;
            float top = y + (index / 7) * rowH;
            mCell.set((int) (cellW * col), (int) top, (int) (cellW * (col + 1)), (int) (top + rowH));
            boolean decorated = manager.isDecorBG(mYear, mMonth, day);
            // The decoration is drawn first so the selection circle and the text sit on top of it.
            if (decorated && mDecor != null) {
                mDecor.drawDecorBG(canvas, mCell, mPaint);
            }
            if (mSelected.contains(mYear + "-" + mMonth + "-" + day)) {
                mPaint.setColor(0x553F8CFF);
                canvas.drawCircle(mCell.centerX(), mCell.centerY(), mCell.height() / 2.5f, mPaint);
            }
            boolean isToday = mTodayDisplay && today.get(Calendar.YEAR) == mYear
                    && today.get(Calendar.MONTH) + 1 == mMonth && today.get(Calendar.DAY_OF_MONTH) == day;
            // Colour priority is today (blue), then a weekend column (red), then black. A
            // decorated day overrides all three when mSelChangeColor is on.
            int color = isToday ? Color.BLUE : mHolidayDisplay && (col == 0 || col == 6) ? Color.RED : Color.BLACK;
            if (decorated && mSelChangeColor) {
                color = mSelColor;
            }
            mPaint.setColor(color);
            mPaint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(day), mCell.centerX(), top + rowH * 0.5f, mPaint);
            if (mFestivalDisplay) {
                mPaint.setTextSize(9 * density);
                canvas.drawText(mLabels[day - 1], mCell.centerX(), top + rowH * 0.85f, mPaint);
            }
        }
    }
}
