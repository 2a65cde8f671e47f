/*
 * Shows the alarm-report screen. It lists the signals already held in HelperFunctions and lets the
 * user pick a start and end date with two date-time dialogs. The chosen dates live in static
 * fields shared with the dialog listeners and are later copied to MainActivity. A query card
 * checks the range and then asks MainActivity.runAllsignalsnewService to fetch signals for the
 * current customer. onCreateView relies on the static dates being set beforehand, since it formats
 * them at once and feeds them to Calendar.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.AllsignalsnewAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.GetSubscriptionDetailResult;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

public class AllsignalsnewFragment extends Fragment {

    /**
     * Static, so the selected range survives fragment recreation and is shared by the button
     * labels, the dialog listeners and the query check.
     */
    public static Date allsignalsnewReportStartDate;
    public static Date allsignalsnewRportEndDate;

    /**
     * Each picker is registered under its own tag so findFragmentByTag can recover it after the
     * fragment is rebuilt.
     */
    private SwitchDateTimeDialogFragment dateTimeFragmentStart;
    private static final String TAG_DATETIME_FRAGMENT_START = "TAG_DATETIME_FRAGMENT_START";

    private SwitchDateTimeDialogFragment dateTimeFragmentEnd;
    private static final String TAG_DATETIME_FRAGMENT_END = "TAG_DATETIME_FRAGMENT_END";

    /**
     * Static lists that onCreateView fills: subscriptionItems is cleared first and holds the
     * current customer's subscription, items is appended to. The query reads only element 0 of
     * subscriptionItems.
     */
    public static ArrayList<GetSubscriptionDetailResult> subscriptionItems = new ArrayList<>();
    public static ArrayList<String> items = new ArrayList<>();

    private RecyclerView recyclerviewallsignalsnew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title goes on the activity's shared toolbar, so the host layout must contain toolbar
        // and toolbar_title.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Alarm Raporlarım");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_allsignalsnew, container, false);


        recyclerviewallsignalsnew = view.findViewById(R.id.recyclerviewallsignalsnew);

        // The list is built only when the cached response has a non-null first element. Otherwise
        // the RecyclerView gets no adapter and stays empty. The table is copied into a new
        // ArrayList, so the adapter does not hold the cached list itself.
        if( HelperFunctions.getAllsignalsnew().getWsValueResponse() != null &&
                !HelperFunctions.getAllsignalsnew().getWsValueResponse().isEmpty() &&
                HelperFunctions.getAllsignalsnew().getWsValueResponse().get(0) != null) {
            AllsignalsnewAdapter allsignalsnewadapter = new AllsignalsnewAdapter(getActivity(),
                    new ArrayList<>(HelperFunctions.getAllsignalsnew().getWsValueResponse().get(0).getTable()));

            recyclerviewallsignalsnew.setAdapter(allsignalsnewadapter);
            LinearLayoutManager allsignalsnewlayoutManager = new LinearLayoutManager(getActivity());
            allsignalsnewlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewallsignalsnew.setLayoutManager(allsignalsnewlayoutManager);
        }

        // Both labels use dd.MM.yyyy, so a start of 5 March 2018 shows as 05.03.2018.
        final Button startDateButton = view.findViewById(R.id.startDateButton);
        startDateButton.setText(DateFormat.format("dd.MM.yyyy", allsignalsnewReportStartDate).toString());
        final Button endDateButton = view.findViewById(R.id.endDateButton);
        endDateButton.setText(DateFormat.format("dd.MM.yyyy", allsignalsnewRportEndDate).toString());


        subscriptionItems.clear();
        subscriptionItems.add(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult());

        for (GetSubscriptionDetailResult getSubscriptionDetailResult : subscriptionItems) {
            items.add(getSubscriptionDetailResult.getName());
        }

        // Construct SwitchDateTimePicker
        dateTimeFragmentStart = (SwitchDateTimeDialogFragment) getFragmentManager().findFragmentByTag(TAG_DATETIME_FRAGMENT_START);
        // Reuses a picker the FragmentManager already holds under this tag. A fresh one is made
        // only when none exists, and either way the listener is set again below.
        if(dateTimeFragmentStart == null) {
            dateTimeFragmentStart = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.label_datetime_dialog),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }

        // Optionally define a timezone
        dateTimeFragmentStart.setTimeZone(TimeZone.getDefault());
        // Shared by both dialogs' positive-button listeners, so the two button labels are
        // formatted the same way.
        final SimpleDateFormat myDateFormat = new SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault());
        // Init format
        dateTimeFragmentStart.set24HoursMode(false);
        dateTimeFragmentStart.setHighlightAMPMSelection(false);
        // The picker does not allow dates before 1 January 2018.
        dateTimeFragmentStart.setMinimumDateTime(new GregorianCalendar(2018, Calendar.JANUARY, 1).getTime());

        // Define new day and month format
        try {
            // If the library rejects this month-and-day pattern, the error is only logged and the
            // dialog keeps its own format.
            dateTimeFragmentStart.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", java.util.Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("tr.com.garnero.tepeguvenlikmobilapp - SwitchDateTimeDialogFragment", e.getMessage());
        }

        // Set listener for date
        dateTimeFragmentStart.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // Only OK changes the stored start date. Cancel leaves it as it was, and the
                // neutral button blanks the label while the static date keeps its old value.
                startDateButton.setText(myDateFormat.format(date));
                allsignalsnewReportStartDate = date;
            }

            @Override
            public void onNegativeButtonClick(Date date) {
                // Do nothing
            }

            @Override
            public void onNeutralButtonClick(Date date) {
                startDateButton.setText("");
            }
        });

        // Set listener for show
        startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Set Date
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on the current start day at midnight. For example, a start of 5
                // March 14:30 becomes 5 March 00:00, so the time of day is reset each time it
                // opens.
                calendar.setTime(allsignalsnewReportStartDate);

                // Re-init each time
                dateTimeFragmentStart.startAtCalendarView();
                dateTimeFragmentStart.setDefaultDateTime(new GregorianCalendar(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), 0, 0).getTime());

                // Shown under the same tag that findFragmentByTag looks up above, which lets the
                // instance be found again after recreation.
                dateTimeFragmentStart.show(getFragmentManager(), TAG_DATETIME_FRAGMENT_START);
            }
        });

        // Construct SwitchDateTimePicker
        dateTimeFragmentEnd = (SwitchDateTimeDialogFragment) getFragmentManager().findFragmentByTag(TAG_DATETIME_FRAGMENT_END);
        // Mirrors the start picker: an existing instance is reused by tag, otherwise a new one is
        // created.
        if(dateTimeFragmentEnd == null) {
            dateTimeFragmentEnd = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.label_datetime_dialog),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }

        // Optionally define a timezone
        dateTimeFragmentEnd.setTimeZone(TimeZone.getDefault());

        // Init format
        dateTimeFragmentEnd.set24HoursMode(false);
        dateTimeFragmentEnd.setHighlightAMPMSelection(false);
        // The end picker has the same 1 January 2018 lower bound as the start picker.
        dateTimeFragmentEnd.setMinimumDateTime(new GregorianCalendar(2018, Calendar.JANUARY, 1).getTime());

        // Define new day and month format
        try {
            dateTimeFragmentEnd.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", java.util.Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("tr.com.garnero.tepeguvenlikmobilapp - SwitchDateTimeDialogFragment", e.getMessage());
        }

        // Set listener for date
        dateTimeFragmentEnd.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonWithNeutralClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // OK updates both the end label and the shared end date. The neutral button below
                // clears only the label.
                endDateButton.setText(myDateFormat.format(date));
                allsignalsnewRportEndDate = date;
            }

            @Override
            public void onNegativeButtonClick(Date date) {
                // Do nothing
            }

            @Override
            public void onNeutralButtonClick(Date date) {
                endDateButton.setText("");
            }
        });

        // Set listener for show
        endDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Set Date
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(allsignalsnewRportEndDate);

                // Re-init each time
                dateTimeFragmentEnd.startAtCalendarView();
                // Like the start picker, it opens on the current end day with the time set to
                // 00:00.
                dateTimeFragmentEnd.setDefaultDateTime(new GregorianCalendar(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), 0, 0).getTime());

                dateTimeFragmentEnd.show(getFragmentManager(), TAG_DATETIME_FRAGMENT_END);
            }
        });

        final CardView sorgulacardview = view.findViewById(R.id.sorgulacardview);

        sorgulacardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds one month to the start date and compares it with the end date. With a start
                // of 10 March, the limit is 10 April: an end of 15 April is not before the limit,
                // so the error dialog appears. An end of 5 April falls before the limit, so the
                // query runs.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(allsignalsnewReportStartDate);
                calendar.add(Calendar.MONTH, 1); // Adding 1 Month

                if( calendar.getTime().after(allsignalsnewRportEndDate) == false ) {
                    MainActivity mainActivity = (MainActivity) v.getContext();
                    AlertDialog alertDialog = new AlertDialog.Builder(mainActivity, R.style.MyDialogTheme).create();
                    alertDialog.setTitle("Rapor Tarih Aralığı Hatası");
                    alertDialog.setMessage("En fazla 1 aylık rapor aralığı belirleyebilirsiniz.");

                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    MainActivity mainActivity = (MainActivity) v.getContext();
                    // The chosen range is copied onto the activity before the service call, so the
                    // activity holds the same dates the request used.
                    mainActivity.allsignalsnewReportStartDate = allsignalsnewReportStartDate;
                    mainActivity.allsignalsnewRportEndDate    = allsignalsnewRportEndDate;

                    // The customer number comes from element 0 of subscriptionItems, filled in
                    // onCreateView. The dates are sent as yyyy-MM-dd, so 5 March 2018 goes out as
                    // 2018-03-05.
                    mainActivity.runAllsignalsnewService(subscriptionItems.get(0).getCustomerNumber(),
                            DateFormat.format("yyyy-MM-dd",allsignalsnewReportStartDate).toString(),
                            DateFormat.format("yyyy-MM-dd", allsignalsnewRportEndDate).toString());
                }

            }
        });




        return view;
    }
}
