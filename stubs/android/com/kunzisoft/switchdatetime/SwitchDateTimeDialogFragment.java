// Stand-in for the SwitchDateTime library's dialog: a plain date picker dialog (date only, no time).
package com.kunzisoft.switchdatetime;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows a DatePicker with a title and positive / negative buttons. The positive button hands the
 * picked day (at 00:00 in the set time zone) to the listener; the negative button hands back the
 * default date. The time-of-day settings (24 hours mode, AM/PM highlight) do not apply to it.
 */
public class SwitchDateTimeDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    private OnButtonWithNeutralClickListener listener;
    private TimeZone timeZone = TimeZone.getDefault();
    private Date defaultDateTime = new Date();
    private Date minimumDateTime;
    private SimpleDateFormat simpleDateMonthAndDayFormat;
    private boolean is24HoursMode;
    private boolean highlightAMPMSelection;

    public interface OnButtonWithNeutralClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);

        void onNeutralButtonClick(Date date);
    }

    /** Thrown by setSimpleDateMonthAndDayFormat for a format without both a month and a day. */
    public static class SimpleDateMonthAndDayFormatException extends Exception {
        public SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, label);
        args.putString(ARG_POSITIVE, positiveButton);
        args.putString(ARG_NEGATIVE, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnButtonClickListener(OnButtonWithNeutralClickListener listener) {
        this.listener = listener;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void set24HoursMode(boolean is24HoursMode) {
        this.is24HoursMode = is24HoursMode;
    }

    public void setHighlightAMPMSelection(boolean highlightAMPMSelection) {
        this.highlightAMPMSelection = highlightAMPMSelection;
    }

    public void setMinimumDateTime(Date minimumDateTime) {
        this.minimumDateTime = minimumDateTime;
    }

    /**
     * The format is only checked and kept, never used: this dialog has no header that shows the
     * month and day, while the library uses this format for that header.
     */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        String pattern = format.toPattern();
        if (!pattern.contains("M") || !pattern.contains("d")) {
            throw new SimpleDateMonthAndDayFormatException("Format must hold a month (M) and a day (d): " + pattern);
        }
        this.simpleDateMonthAndDayFormat = format;
    }

    /** The dialog always opens on its date picker; kept for the caller. */
    public void startAtCalendarView() {
    }

    public void setDefaultDateTime(Date defaultDateTime) {
        this.defaultDateTime = defaultDateTime;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        final DatePicker datePicker = new DatePicker(getActivity());

        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(defaultDateTime);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minimumDateTime != null) {
            datePicker.setMinDate(minimumDateTime.getTime());
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setView(datePicker)
                .setPositiveButton(args.getString(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            Calendar picked = Calendar.getInstance(timeZone);
                            picked.clear();
                            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            listener.onPositiveButtonClick(picked.getTime());
                        }
                    }
                })
                .setNegativeButton(args.getString(ARG_NEGATIVE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The library passes the date currently selected in the dialog here;
                            // this stub ignores the picker and always returns defaultDateTime.
                            listener.onNegativeButtonClick(defaultDateTime);
                        }
                    }
                })
                .create();
    }
}
