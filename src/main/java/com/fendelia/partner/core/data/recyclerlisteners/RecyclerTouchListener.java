/*
 * Turns raw RecyclerView touches into item click and long-click callbacks. A GestureDetector
 * watches the touch stream. onInterceptTouchEvent finds the child under each event and calls
 * onClick when the detector reports a tap-up. A long press is handled inside the detector
 * callback, which finds the child again and calls onLongClick. The listener never intercepts, so
 * scrolling and child views still get every touch.
 */
package com.fendelia.partner.core.data.recyclerlisteners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public RecyclerClick_Listener clickListener;
    public GestureDetector gestureDetector;


   public RecyclerTouchListener(Context context, final RecyclerView recyclerView, RecyclerClick_Listener clickListener){
            this.clickListener=clickListener;
           // The detector is created once and holds a reference to the RecyclerView, which the
           // long-press handler needs.
           gestureDetector=new GestureDetector(context , new GestureDetector.SimpleOnGestureListener(){
                @Override
               public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes gestureDetector.onTouchEvent return true on the
                    // tap-up event, and that is the only case in which onClick fires.
                    return true;
                }

               @Override
               public void onLongPress(MotionEvent e) {
                   View child =recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child!=null&&clickListener!=null){
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a
                        // child that has no adapter position, so callbacks must handle -1.
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
           });
    }

    @Override
   public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child =rv.findChildViewUnder(e.getX(),e.getY());
        // Because of short-circuit order, the detector only gets events that land on a child while
        // a listener is set, so touches over empty space never reach it.
        if(child!=null&&clickListener!=null&&gestureDetector.onTouchEvent(e)){
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false keeps the event with the RecyclerView, so scrolling and the item views'
        // own handling still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
