/*
 * Shows a business name in a small popup next to an anchor view and closes it on its own after
 * four seconds. The constructor inflates the tooltip layout and fills in its text. showToolTip
 * sizes and configures the PopupWindow, measures the content, places it centred on the anchor
 * horizontally and half the anchor's height above its bottom, then queues a delayed dismiss
 * message on handler. dismissTooltip and the handler close the window only while it is showing, so
 * a late message after a manual dismiss does nothing.
 */
package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendelia.partner.core.R;

/**
 * Class used to show the business name tooltip.
 */
public class TooltipWindow {
    public PopupWindow tipWindow;
    public Context ctx;
    public LayoutInflater inflater;
    public View contentView;
    public String businessName;
    public static final int MSG_DISMISS_TOOLTIP = 100;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so a
     * TooltipWindow must be built on a thread with a looper, normally the main thread, and
     * messages run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {

                case MSG_DISMISS_TOOLTIP:
                    if (tipWindow != null && tipWindow.isShowing())
                    {
                        tipWindow.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * To create Business Name tool Tip.
     * @param ctx
     * @param businessName
     */
    public TooltipWindow(Context ctx, String businessName) {
        this.ctx = ctx;
        // Only the context is set here; size, behaviour and content are applied on each
        // showToolTip call.
        tipWindow = new PopupWindow(ctx);
        inflater =
                (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.bussiness_tool_tip_view, null);
        TextView tooltipText = (TextView) contentView.findViewById(R.id.businessNameToolTip);
        tooltipText.setText(businessName);
    }

    /**
     * Dismiss the tooltip.
     */
    public void dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    /**
     * Checks if the tooltip is showing now or not.
     */
    public boolean isTooltipShown()
    {
        return(tipWindow != null && tipWindow.isShowing());
    }

    /**
     * Show the tooltip window
     *
     * @param anchor
     */
    public void showToolTip(View anchor) {
        tipWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        // The content view is set at show time, after the window's size and touch settings.
        tipWindow.setContentView(contentView);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());

        contentView.measure(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int rootHeight = contentView.getMeasuredHeight();

        int rootWidth = contentView.getMeasuredWidth();

        int widthToCenter = rootWidth / 2;
        int heightToCenter = anchorRect.height() / 2;

        // Anchor at (100, 500), sized 200 by 60, with a tooltip measured 120 wide: x = 200 - 60 =
        // 140 and y = 560 - 30 = 530, so the tooltip's top sits at the anchor's vertical middle.
        int positionX = anchorRect.centerX() - widthToCenter;
        int positionY = anchorRect.bottom - heightToCenter;

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                positionX, positionY);
        // Each show replaces any pending dismiss message with its own, queued 4000 ms later.
        handler.removeMessages(MSG_DISMISS_TOOLTIP);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 4000);
    }


}
