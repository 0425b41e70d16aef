/*
 * Watches the list's touch events without consuming them and uses a gesture detector to pick out
 * taps. For each tap it reports the tapped row's view and adapter position to the callback.
 */
package app.common.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on a row of the list into onItemClicked with the row's view and position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface ItemClickCallback {
        void onItemClicked(View view, int position);
    }

    public ItemClickCallback callback;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        // Only onSingleTapUp answers true, so the detector reports true for the up event of a tap,
        // while scrolls, flings and long presses keep the default false.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Finds the row under the touch point. In a gap between rows this is null, and the
        // detector is not fed the event.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position is RecyclerView.NO_POSITION, which is -1, when the row has no adapter
            // position, for example while it is being removed.
            callback.onItemClicked(child, rv.getChildAdapterPosition(child));
        }
        // Never intercepts, so the list keeps scrolling and each row still gets its own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
