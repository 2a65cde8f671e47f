// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader: shows a placeholder, not the real thumbnail.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * setVideo shows a dark placeholder in the view and reports it as loaded on the main thread
 * afterwards, so a listener set right after setVideo still hears of it. After release nothing is
 * reported.
 */
public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        UNKNOWN
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId);

        void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, ErrorReason errorReason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void setVideo(final String videoId) {
        if (released) {
            return;
        }
        view.setImageDrawable(new ColorDrawable(Color.DKGRAY));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    public void release() {
        released = true;
    }
}
