/*
 * Adds a swipe-to-reveal menu to a ListView: setAdapter wraps the app's adapter so that each row
 * view sits inside a MenuRow, whose menu buttons are laid out beyond its end edge and come into
 * view as the row scrolls by up to the menu's width. The touch methods share per-gesture state:
 * touchDown records the start and the row hit, startSwipe settles once between a horizontal swipe
 * and a vertical scroll, moves drag the row, and the lift snaps it fully open or shut. openRow
 * remembers the row left open, which the next touch elsewhere closes.
 */
package com.ats.android.ack.student.app.util.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows reveal a menu (built by the SwipeMenuCreator) when swiped horizontally
 * towards the start; tapping a menu item calls the OnMenuItemClickListener with the row's
 * position. A plain tap on a row still reaches the OnItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Receives the row's adapter position, its SwipeMenu and the button's index; returning false,
     * or having no listener set, closes the row.
     */
    public interface OnMenuItemClickListener {
        /**
         * Returns true to keep the menu open.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Per gesture: NONE until startSwipe decides, then SWIPE or SCROLL until touchDown resets it.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_SWIPE = 1;
    private static final int STATE_SCROLL = 2;

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Row under the last ACTION_DOWN; null when no row or a child that is not a MenuRow was hit,
     * which blocks any swipe.
     */
    private MenuRow touchedRow;
    /**
     * The row a swipe left open, or null; it is the row that a touch elsewhere closes.
     */
    private MenuRow openRow;
    private float downX;
    private float downY;
    /**
     * Lets a drag on an already open row continue from where it rests instead of starting from
     * closed.
     */
    private int downOpenAmount;
    private int state;
    /**
     * Held from the ACTION_DOWN that closed openRow until that gesture's UP or CANCEL.
     */
    private boolean swallowGesture;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch anywhere but on the open menu only closes it.
            swallowGesture = openRow != null && !openRow.isMenuAt(ev.getX(), ev.getY());
            if (swallowGesture) {
                openRow.setOpenAmount(0);
                openRow = null;
            }
        }
        // Every event of a swallowed gesture returns true without reaching super, so neither the
        // list nor a row reacts to it; a down on the open menu itself is not swallowed, which lets
        // its buttons be tapped.
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded here because onTouchEvent may not see the down when a child, such as a menu
        // button, takes it; if both see it, the same values are simply stored twice.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_SWIPE || startSwipe(ev)) {
                    // Example, left to right: down at x=300 on a closed row, finger now at 220,
                    // amount 0 + 80; dragging right past 300 goes negative and setOpenAmount
                    // clamps it to 0. Right to left flips the sign, so dragging right opens.
                    touchedRow.setOpenAmount(downOpenAmount + (int) ((downX - ev.getX()) * touchedRow.direction()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_SWIPE) {
                    state = STATE_NONE;
                    // Integer half of the width: with a 200 px menu, 101 snaps open and 100 snaps
                    // shut.
                    boolean open = touchedRow.getOpenAmount() > touchedRow.getMenuWidth() / 2;
                    touchedRow.setOpenAmount(open ? touchedRow.getMenuWidth() : 0);
                    // openRow was null or this same row here, since a down anywhere but on the
                    // open menu was swallowed and closed it.
                    openRow = open ? touchedRow : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        state = STATE_NONE;
        // Children hold only the visible rows, so the adapter position is shifted by the first
        // visible position to get a child index.
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchedRow = child instanceof MenuRow ? (MenuRow) child : null;
        if (touchedRow != null) {
            downOpenAmount = touchedRow.getOpenAmount();
        }
    }

    /**
     * Starts a swipe once the finger has moved past the touch slop more across than down; the
     * list's own tap and scroll handling of this gesture is cancelled.
     */
    private boolean startSwipe(MotionEvent ev) {
        if (state != STATE_NONE || touchedRow == null) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // With an 8 px slop: dx 20, dy 5 swipes; dx 5, dy 12 scrolls; dx 10, dy 10 also scrolls,
        // ties going vertical; dx 6, dy 3 settles nothing and the next move is tested again.
        if (dy > touchSlop && dy >= dx) {
            state = STATE_SCROLL;
            return false;
        }
        if (dx <= touchSlop || dx <= dy) {
            return false;
        }
        state = STATE_SWIPE;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A CANCEL copy of the event makes the list drop its pressed state and any pending tap or
        // long press for this gesture; the copy is recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    /**
     * A row: the adapter's view, with the menu laid out just past its end edge and brought in by
     * scrolling the row.
     */
    private class MenuRow extends ViewGroup {
        private final SwipeMenu menu;
        private final LinearLayout menuView;
        private View content;
        /**
         * Rewritten by getView on every bind, so a recycled row reports its current item to the
         * listener.
         */
        private int position;

        MenuRow(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView itemView = new TextView(context);
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                itemView.setTextColor(item.getTitleColor());
                itemView.setBackground(item.getBackground());
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMenuItemClick(index);
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            // addView throws if the view still has another parent, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content = view;
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private void onMenuItemClick(int index) {
            // openRow is cleared only when it pointed at this row.
            if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                setOpenAmount(0);
                if (openRow == this) {
                    openRow = null;
                }
            }
        }

        /**
         * In right-to-left rows the menu sits on the left and scroll amounts are negative, so this
         * factor flips signs for dragging, scrolling and layout.
         */
        int direction() {
            return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1;
        }

        /**
         * Valid only after a measure; before that it is 0 and setOpenAmount clamps every amount to
         * 0.
         */
        int getMenuWidth() {
            return menuView.getMeasuredWidth();
        }

        int getOpenAmount() {
            return Math.abs(getScrollX());
        }

        void setOpenAmount(int amount) {
            // With a 200 px menu, 250 becomes 200 and -30 becomes 0; right to left, a full open
            // scrolls to -200.
            scrollTo(direction() * Math.max(0, Math.min(amount, getMenuWidth())), 0);
        }

        boolean isMenuAt(float x, float y) {
            // Maps list x into the row's scrolled space. Left to right, a 1080 px row lays its
            // menu at 1080..1280; opened with scrollX 200, a touch at 1000 maps to 1200, on the
            // menu.
            float rowX = x - getLeft() + getScrollX();
            return y >= getTop() && y < getBottom() && rowX >= menuView.getLeft() && rowX < menuView.getRight();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int height = content.getMeasuredHeight();
            // The menu takes the width its items ask for and exactly the content's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            content.layout(0, 0, width, height);
            if (direction() < 0) {
                // Laid out beyond the row's bounds, the menu shows only while the row is scrolled.
                menuView.layout(-getMenuWidth(), 0, 0, height);
            } else {
                menuView.layout(width, 0, width + getMenuWidth(), height);
            }
        }
    }

    /**
     * Passes everything through to the app's adapter and wraps each of its views in a MenuRow.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            // A recycled row was showing another item, so it is closed and no longer counts as
            // openRow.
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.setOpenAmount(0);
                if (openRow == row) {
                    openRow = null;
                }
                // The app adapter gets its previous view back for reuse; the list recycles rows
                // only within one view type, which passes straight through.
                row.setContent(adapter.getView(position, row.content, parent));
            } else {
                // The creator runs once per new row and is not told the position, so a recycled
                // row keeps the menu it was built with.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), menu);
                row.setContent(adapter.getView(position, null, parent));
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Change notices from the app's adapter reach this list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
