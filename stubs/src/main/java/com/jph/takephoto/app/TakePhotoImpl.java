/*
 * Stand-in for the TakePhoto 4.0.x library's com.jph.takephoto.app.TakePhotoImpl. It starts the
 * system pick (ACTION_PICK / ACTION_GET_CONTENT, image/*) or capture (ACTION_IMAGE_CAPTURE) Intent
 * from the Activity or support Fragment, and onActivityResult hands the returned file to
 * takeSuccess: a file path or file:// Uri as the result data (or its ClipData for several), a
 * content:// Uri of the media store, or the capture Uri. RESULT_CANCELED goes to takeCancel.
 * No cropping or compression.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK = 1005;
    private static final int RC_CAPTURE = 1006;
    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private static final String KEY_LIMIT = "takephoto_limit";

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
            limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onPickFromGallery() {
        limit = 1;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, RC_PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, RC_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, RC_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == RC_CAPTURE) {
            add(images, outPutUri);
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && images.size() < limit; i++) {
                    add(images, clipData.getItemAt(i).getUri());
                }
            } else {
                add(images, data.getData());
            }
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "没有获取到图片");
        } else {
            listener.takeSuccess(TResult.of(images));
        }
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Adds the file behind uri, when it names one. */
    private void add(ArrayList<TImage> images, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = null;
        if ("content".equals(uri.getScheme())) {
            Context context = fragment != null ? fragment.getActivity() : activity;
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        } else {
            path = uri.getPath();
        }
        if (path != null) {
            images.add(TImage.of(path));
        }
    }
}
