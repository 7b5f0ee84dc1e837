/*
 * Shows each image of a shared list as a row thumbnail and keeps the list and the rows in step.
 * deleteDocument and swapActivities change the list in place and then notify the RecyclerView,
 * while upDateDocumentInfo and updateInfo swap in a different list. Clicks go through one listener
 * per row, which reads the holder's current adapter position at click time, so positions stay
 * right after removals and moves. Thumbnails are decoded from the image path on every bind, and
 * getImageUri gives the full-size file or the captured Uri for a position.
 */
package com.fendelia.partner.core.ui.tripnavigation.documentupload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Thumbnails of the proof images. The list is the controller's own (held by reference), so
 * deleting and reordering here change what is merged into the PDF. A tap on the image
 * (uploadedDocument) or on its remove icon (removeDocument) is reported with the row position.
 */
public class ImageCapturedAdapter extends RecyclerView.Adapter<ImageCapturedAdapter.ImageCapturedHolder> {
    public Context context;
    /**
     * Held by reference and changed in place by deleteDocument and swapActivities. Null is allowed
     * and counts as an empty list in getItemCount.
     */
    public List<ImageInfo> imageInfos;
    public RecyclerView_OnClickListener.OnClickListener onClickListener;

    public ImageCapturedAdapter(Context context, List<ImageInfo> imageInfos,
                                RecyclerView_OnClickListener.OnClickListener onClickListener) {
        this.context = context;
        this.imageInfos = imageInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public ImageCapturedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageCapturedHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_captured_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageCapturedHolder holder, int position) {
        // Decoded synchronously on each bind. A missing path leaves the row without a bitmap, and
        // an unreadable file decodes to null in the same way.
        holder.uploadedDocument.setImageBitmap(getThumbnail(imageInfos.get(position).getImagePath()));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind, so rows
                // shifted by a removal or move report where they are now. NO_POSITION, for a row
                // being removed, reports nothing.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onClickListener.OnItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        // Both views share one listener, so the receiver tells an image tap from a remove tap by
        // the clicked view's id.
        holder.uploadedDocument.setOnClickListener(clickListener);
        holder.removeDocument.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return imageInfos == null ? 0 : imageInfos.size();
    }

    /**
     * Decodes the file at about 300 px, enough for a row.
     */
    private Bitmap getThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000 x 3000 file gives 4000 / 300 = 13. The decoder rounds a sample size down
        // to a power of two, so it uses 8 and yields 500 x 375. Images of 599 px or less on the
        // longer side decode at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Drops the image from the list; its file is deleted unless it is the user's own gallery
     * picture.
     */
    public void deleteDocument(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ImageInfo imageInfo = imageInfos.remove(position);
        // Files whose origin state equals the gallery request code stay on disk. Any other origin,
        // including a null one, has its file deleted.
        if (!ApplicationConstants.GALLERY_INTENT_REQUEST_CODE.equals(imageInfo.getImageOriginState())) {
            AppUtils.deleteFile(imageInfo.getImagePath());
        }
        notifyItemRemoved(position);
        // Rows from the removed position to the end are rebound, so their content matches the
        // shifted list.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Moves the dragged image one place, as ItemTouchHelper reports each step.
     */
    public void swapActivities(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getItemCount() || toPosition >= getItemCount()) {
            return;
        }
        // One swap per step keeps the list order equal to what the drag shows. Example: dragging A
        // from row 0 to row 2 in [A, B, C] arrives as 0 to 1, then 1 to 2, leaving [B, C, A].
        Collections.swap(imageInfos, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void upDateDocumentInfo(List<ImageInfo> imageInfos) {
        // The adapter now shares the new list object, so later deletions and swaps change that
        // list and not the old one.
        this.imageInfos = imageInfos;
        notifyDataSetChanged();
    }

    public void updateInfo(List<ImageInfo> imageInfos) {
        upDateDocumentInfo(imageInfos);
    }

    /**
     * The image file (watermarked) when there is one, else the captured Uri.
     */
    public Uri getImageUri(Integer position) {
        // The position must be within the list, since get throws otherwise, and a null Integer
        // fails on unboxing.
        ImageInfo imageInfo = imageInfos.get(position);
        // If the path's file no longer exists, the method falls back to the captured Uri, which
        // may be null.
        if (!TextUtils.isEmpty(imageInfo.getImagePath()) && new File(imageInfo.getImagePath()).exists()) {
            return Uri.fromFile(new File(imageInfo.getImagePath()));
        }
        return imageInfo.getCapturedUri();
    }

    public static class ImageCapturedHolder extends RecyclerView.ViewHolder {
        public ImageView uploadedDocument;
        public ImageView removeDocument;

        public ImageCapturedHolder(View itemView) {
            super(itemView);
            uploadedDocument = (ImageView) itemView.findViewById(R.id.uploadedDocument);
            removeDocument = (ImageView) itemView.findViewById(R.id.removeDocument);
        }
    }
}
