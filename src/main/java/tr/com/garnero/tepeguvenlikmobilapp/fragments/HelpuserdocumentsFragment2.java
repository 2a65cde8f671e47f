package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tr.com.garnero.tepeguvenlikmobilapp.R;

/**
 * User documents screen: videos and PDFs as two tabs. Both tabs read the documents response
 * already held in HelperFunctions, so it must be loaded before this fragment is shown.
 */
public class HelpuserdocumentsFragment2 extends Fragment {

    public HelpuserdocumentsFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView toolbartitle = toolbar.findViewById(R.id.toolbar_title);
        toolbartitle.setText("Kullanıcı Dokümanları");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_helpuserdocuments2, container, false);

        ViewPager viewPager = view.findViewById(R.id.viewpageruserdocuments);
        // The child fragment manager keeps the tabs tied to this fragment's lifecycle.
        viewPager.setAdapter(new UserdocumentsPagerAdapter(getChildFragmentManager()));

        TabLayout tabLayout = view.findViewById(R.id.tablayoutuserdocuments);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Tab 0 holds the videos (tip "2"), tab 1 the PDF documents (tip "1").
     */
    private static class UserdocumentsPagerAdapter extends FragmentPagerAdapter {

        UserdocumentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new HelpuserdocumentsTab1Fragment();
            }
            return new HelpuserdocumentsTab2Fragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Videolar" : "Dokümanlar";
        }
    }
}
