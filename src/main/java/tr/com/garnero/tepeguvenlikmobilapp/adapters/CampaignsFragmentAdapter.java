package tr.com.garnero.tepeguvenlikmobilapp.adapters;

import android.content.Context;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigns.WsValueResponse;

/**
 * Campaign rows of the campaigns screen: the home screen's rows in the wide row layout.
 */
public class CampaignsFragmentAdapter extends CampaignsAdapter {

    public CampaignsFragmentAdapter(Context context, ArrayList<WsValueResponse> myDataList) {
        super(context, myDataList, R.layout.item_campaignsfragment);
    }
}
