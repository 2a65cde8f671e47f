/*
 * Lists help documents. For items whose tip is "2", the URL is treated as a YouTube link: the row
 * loads the video's thumbnail, and tapping the play button plays the video in the standalone
 * YouTube player. setData sets the title and hides the thumbnail and its overlay. onBindViewHolder
 * then initialises the thumbnail view; once the loader is ready it sets the video id that
 * extractYoutubeId takes from the URL, and the views become visible only when the thumbnail
 * arrives. The loader is released after a load, after an error, and at once for other tips. The
 * context must be an Activity, because the player intent is built from it.
 */
package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.WsValueResponse;

public class UserdocumentsAdapter extends RecyclerView.Adapter<UserdocumentsAdapter.MyViewHolder> {

    LayoutInflater inflater;
    ArrayList<WsValueResponse> mDataList;
    Context mContext;

    public UserdocumentsAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        this.inflater = LayoutInflater.from(context);
        this.mDataList = myDataList;
        this.mContext = context;
    }


    @Override
    public UserdocumentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_helpuserdocuments, parent, false);
        UserdocumentsAdapter.MyViewHolder holder = new UserdocumentsAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(UserdocumentsAdapter.MyViewHolder holder, int position) {
        final WsValueResponse item = mDataList.get(position);
        holder.setData(item, position);
        // Initialised on every bind, so each rebind starts a new loader. Items with other tips
        // leave the thumbnail unloaded and release their loader at once.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(final YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                //when initialization is sucess, set the video id to thumbnail to load
                if (Objects.equals(item.getTip(), "2")) {
                    try {
                        // A MalformedURLException is logged and the loader released, so no
                        // thumbnail arrives for that item.
                        youTubeThumbnailLoader.setVideo(extractYoutubeId(item.getUrl()));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        youTubeThumbnailLoader.release();
                    }
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView yt, String s) {
                            //when thumbnail loaded successfully release the thumbnail loader as we are showing thumbnail in adapter
                            yt.setVisibility(View.VISIBLE);
                            // Shows the layer over the thumbnail together with the thumbnail
                            // itself; setData hid both.
                            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                            youTubeThumbnailLoader.release();
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView yt, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            // After an error both views stay hidden from setData, so the row shows
                            // only its title.
                            youTubeThumbnailLoader.release();
                        }
                    });
                } else {
                    youTubeThumbnailLoader.release();
                }
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // Returns the value of the "v" query parameter of a YouTube URL; one without a query is
    // refused like a malformed one
    public String extractYoutubeId(String url) throws MalformedURLException {
        // Stays null when the query has no "v" parameter, and null is what is then returned.
        String id = null;
        // new URL throws MalformedURLException for text without a known protocol, which both
        // callers handle as a bad link.
        URL _url = new URL(url);
        String query = _url.getQuery();
        if (query == null) throw new MalformedURLException("no query: " + url);
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        YouTubeThumbnailView youTubeThumbnailView;
        ImageView playButton;
        TextView documenttitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            relativeLayoutOverYouTubeThumbnailView = itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = itemView.findViewById(R.id.youtube_thumbnail);
            playButton = itemView.findViewById(R.id.btnYoutube_player);
            documenttitle = itemView.findViewById(R.id.documenttitle);

            // The holder is its own click listener, so a tap finds its item through
            // getLayoutPosition at tap time rather than through an item captured at bind time.
            playButton.setOnClickListener(this);

        }

        // This method will be use to set data coming from service
        public void setData(WsValueResponse current, int position) {
            documenttitle.setText(current.getBaslik());
            // Hidden until this item's own thumbnail loads, so a recycled row shows no old one.
            youTubeThumbnailView.setVisibility(View.GONE);
            relativeLayoutOverYouTubeThumbnailView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only tip "2" items play; taps on other items do nothing.
            if (Objects.equals(mDataList.get(getLayoutPosition()).getTip(), "2")) {
                Intent intent = null;
                try {
                    // The arguments after the video id start playback at 0 ms, autoplay it and use
                    // lightbox mode. A bad URL leaves intent null, so no activity starts.
                    intent = YouTubeStandalonePlayer.createVideoIntent((Activity) mContext, "YOUR_YOUTUBE_API_KEY", extractYoutubeId(mDataList.get(getLayoutPosition()).getUrl()), 0, true, true);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        }

    }

}
