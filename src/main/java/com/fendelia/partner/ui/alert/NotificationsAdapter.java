/*
 * Supplies one grid cell per AlertType in the list given at construction. Each cell shows a
 * description text looked up from the type's id and an image loaded from an address built from the
 * type's path. A tap anywhere on the cell sends the cell's position to the listener, which the
 * activity uses to pick the type. updateView stores a selected position and flag, then asks the
 * grid to redraw.
 */
package com.fendelia.partner.ui.alert;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.model.notification.AlertType;
import com.fendelia.partner.core.data.recyclerlisteners.GridViewClick_Listener;
import com.fendelia.partner.core.util.AppUtils;

import java.util.List;

public class NotificationsAdapter extends BaseAdapter
{
  public Integer selectedPosition = 0;
  public Boolean isSelected = false;
  public GridViewClick_Listener.OnClickListener listener;
  public Context context;
  public ImageLoader imageLoader;
  public List<AlertType> notificationTypes;

  public NotificationsAdapter(Context context, GridViewClick_Listener.OnClickListener listener,
                       List<AlertType> notificationTypes) {
    this.context = context;
    this.listener = listener;
    this.notificationTypes = notificationTypes;
    // One image loader is fetched per adapter and used by every cell.
    this.imageLoader = AppUtils.getImageLoader(context);
  }

  @Override
  public int getCount(){
    // The list is read on every call, so it must be non-null; the activity creates the adapter
    // only with a non-empty list.
    return notificationTypes.size();
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(final int position,View convertView,ViewGroup parent) {
    View gridView;

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    gridView = inflater.inflate(R.layout.notification_custom_view, null);

    final ImageView imageView = (ImageView) gridView.findViewById(R.id.notificationImageView);
    TextView textView = (TextView) gridView.findViewById(R.id.notificationText);

    // The type id is mapped to a string resource id, which is then resolved to text in the next
    // line.
    int description = AppUtils.getNotificationDescription(notificationTypes.get(position).getId());
    textView.setText(context.getResources().getString(description));

    String baseUrl = "https://resources.app.example";
    // The type's path is appended to the fixed base to form the full image address.
    String imageUrl = baseUrl + notificationTypes.get(position).getUrl();
    RelativeLayout relativeLayout = (RelativeLayout) gridView.findViewById(R.id.notificationCustomView);

    if (!TextUtils.isEmpty(imageUrl)) {
      imageLoader.displayImage(imageUrl, imageView);
    }
    // The listener sits on the cell's root layout, so taps on the text or the image also trigger
    // it; position is final so the click reports the position this cell was built for.
    relativeLayout.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.OnItemClick(v, position);
      }
    });

    return gridView;
  }

  /**
   * notifyDataSetChanged makes the grid call getView again for its visible cells.
   */
  public void updateView(int position,Boolean isSelected) {
    this.selectedPosition = position;
    this.isSelected = isSelected;
    notifyDataSetChanged();
  }
}
