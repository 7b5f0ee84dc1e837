/*
 * ViewPager adapter that builds one ImageView per ImageInfo on demand and removes it when the
 * pager discards the page. Each page object is the view itself, so isViewFromObject matches by
 * identity.
 */
package com.fendelia.partner.core.ui.activities.returns;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.doc.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the return photos. An entry without an image (the blank first one) shows a camera icon
 * whose tap asks the listener to take a photo. The adapter keeps its own copy of the list, taken
 * at construction and at updateData, so the pager only changes when told.
 */
public class ImageViewAdapter extends PagerAdapter {
    public Context context;
    public List<ImageInfo> imageInfos;
    public DialogFragmentListener listener;

    public ImageViewAdapter(Context context, List<ImageInfo> imageInfos, DialogFragmentListener listener) {
        this.context = context;
        this.imageInfos = new ArrayList<>(imageInfos);
        this.listener = listener;
    }

    public void updateData(List<ImageInfo> imageInfos) {
        this.imageInfos = new ArrayList<>(imageInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after updateData.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // An empty or null path marks the blank entry; only the path is checked.
        String imagePath = imageInfos.get(position).getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_menu_camera);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDialogDismiss(true);
                }
            });
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the size, no pixels, to pick a sample size: a 4000 by
            // 3000 photo gives 4000 / 1024 = 3, while a 900-pixel one gives 0, raised to 1 to keep
            // full size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
            options.inJustDecodeBounds = false;
            // The second pass decodes the pixels; a file that cannot be decoded yields null and
            // leaves the page empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
