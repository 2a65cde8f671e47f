/*
 * Runs the protection-service home screen, which has three parts: a remaining-days ring with the
 * amount of the upcoming invoice, a vertical list of campaigns, and an alarm panel that arms or
 * disarms the customer's device. A shared timer polls the device state every 15 seconds through
 * DevicestatusService. A password-confirmed arm/disarm request goes out through
 * DevicestatuschangeService. Both services answer with local broadcasts, and the two receivers
 * turn those answers into alarmKurulu, newPocessYeniDurum and alarmDurumMesajVerStep. The status
 * receiver then calls setViews to redraw the panel, which needs the views that onCreateView looks
 * up. onCreate registers the receivers and starts the timer, and onDestroy removes both.
 */
package tr.com.garnero.tepeguvenlikmobilapp.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import tr.com.garnero.tepeguvenlikmobilapp.MainActivity;
import tr.com.garnero.tepeguvenlikmobilapp.R;
import tr.com.garnero.tepeguvenlikmobilapp.adapters.CampaignsAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatus.Devicestatus;
import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatuschange.Devicestatuschange;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.GetComingInvoiceResult;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.DevicestatusService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.DevicestatuschangeService;

public class HomeFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; the receivers, the polling call and the dialogs all take
     * their Context from it.
     */
    private View view;
    private RecyclerView recyclerviewcampaigns;

    private TextView progresstext;
    private TextView amountTamsayi;
    private TextView amountnoktaveondalik;
    private TextView invoincedate;

    private LinearLayout linearlayoutambulans;
    private LinearLayout linearlayoutAlarmParent;
    private LinearLayout linearlayoutAlarmIsOn;
    private LinearLayout linearlayoutAlarmIsOff;
    private LinearLayout linearlayoutAlarmModulTalepText;

    private TextView textAlarmKurun;
    private TextView textAlarmDevreDisiBirakin;
    private TextView textModulTalepEdin;

    /**
     * True when the device is armed. The backend reports an armed device as status "False", so
     * onCreate and the status receiver both derive this flag from that string.
     */
    public boolean alarmKurulu = false;
    /**
     * Counts status polls since a change request was accepted. 0 means no request is being
     * watched. The change receiver sets it to 1, and each inconclusive poll adds one until
     * HelperFunctions.nStatusMessageLastStepNo, where the request is reported as failed.
     */
    public int alarmDurumMesajVerStep = 0;

    private CircleProgressView circleProgressView = null;

    /**
     * Never changed anywhere in this class, so runTimer always creates the timer.
     */
    private boolean alarmDurumGoster = true;
    /**
     * Set in onCreate when the device brand is 2; setViews shows the arm/disarm buttons or the
     * module request only when this is true.
     */
    private boolean alarmModulGoster = false;
    /**
     * Set in onCreate when deviceControl is "True"; without it setViews hides the arm/disarm
     * buttons and offers the module request instead.
     */
    private boolean alarmModuluVar = false;
    /**
     * Set when a change request is sent, and cleared by setViews once the reported state matches
     * the target. While it is true, arm/disarm clicks are ignored and the pressed button keeps its
     * in-progress colour.
     */
    private boolean isAlarmProgress = false;
    /**
     * Holds the target of the last request. When nothing is pending it equals the actual state (1
     * armed, 0 disarmed), and that equality is what lets setViews clear isAlarmProgress.
     */
    private int newPocessYeniDurum = 0; // 0:pasife alınıyor, 1:aktife alınıyor

    /**
     * Handles each status poll result. It stores the answer in HelperFunctions, copies it into the
     * user's device, and decides whether a pending request has succeeded, failed or needs another
     * poll.
     */
    private BroadcastReceiver mDevicestatusBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle appData = intent.getBundleExtra("DevicestatusServicePayload");
            // The service payload is read from a Bundle under fixed keys; the key names must match
            // what DevicestatusService puts in.
            HelperFunctions.setDevicestatus((Devicestatus) appData.getSerializable("DevicestatusObject"));

            if (Objects.equals(HelperFunctions.getDevicestatus().getStatus(), "Success")) { //devicestatus succeed
                HelperFunctions.getUser().getWsValueResponse().getUserDevice().setDeviceStatus(HelperFunctions.getDevicestatus().getWsValueResponse());

                // "False" from the backend counts as armed, the same rule onCreate uses.
                if (Objects.equals(HelperFunctions.getUser().getWsValueResponse().getUserDevice().getDeviceStatus(), "False")) { // Consider false = Device active
                    alarmKurulu = true;
                } else {
                    alarmKurulu = false;
                }

                // Success is checked first: the state now equals the target while a request is
                // being watched (step > 0). A poll at the last step that already shows the target
                // state is therefore still a success.
                if ((newPocessYeniDurum == 1 && alarmKurulu && alarmDurumMesajVerStep > 0) ||
                        (newPocessYeniDurum == 0 && !alarmKurulu && alarmDurumMesajVerStep > 0)) {
                    Toast.makeText(context.getApplicationContext(), "Alarm Kurma/Kapama Başarılı", Toast.LENGTH_LONG).show();
                    alarmDurumMesajVerStep = 0;

                } else if ((alarmDurumMesajVerStep == HelperFunctions.nStatusMessageLastStepNo) &&
                        ((newPocessYeniDurum == 0 && alarmKurulu) || (newPocessYeniDurum == 1 && !alarmKurulu))) {
                    // Reached only when the count has hit the last step and the state still
                    // differs from the target. For example, if the last step number were 3,
                    // acceptance sets 1, two waiting polls raise it to 2 and 3, and this poll
                    // reports failure.
                    Toast.makeText(context.getApplicationContext(), "Alarm Kurma/Kapama Başarısız", Toast.LENGTH_LONG).show();
                    alarmDurumMesajVerStep = 0;

                    // Giving up resets the target to the actual state, so setViews clears
                    // isAlarmProgress and the buttons respond again.
                    if (alarmKurulu) {
                        newPocessYeniDurum = 1;
                    } else {
                        newPocessYeniDurum = 0;
                    }

                } else if ((alarmDurumMesajVerStep >= 1) && (alarmDurumMesajVerStep < HelperFunctions.nStatusMessageLastStepNo)) {
                    // Still waiting: each 15-second poll moves the count one step closer to the
                    // failure limit.
                    alarmDurumMesajVerStep++;
                }

            } else { //devicestatus failed
                // A failed poll also counts toward the limit; >= ends the wait even if the count
                // already passed the last step.
                if (alarmDurumMesajVerStep >= HelperFunctions.nStatusMessageLastStepNo) {
                    Toast.makeText(context.getApplicationContext(), "Alarm Kurma/Kapama Başarısız", Toast.LENGTH_LONG).show();
                    alarmDurumMesajVerStep = 0;

                    if (alarmKurulu) {
                        newPocessYeniDurum = 1;
                    } else {
                        newPocessYeniDurum = 0;
                    }

                } else if ((alarmDurumMesajVerStep >= 1) && (alarmDurumMesajVerStep < HelperFunctions.nStatusMessageLastStepNo)) {
                    alarmDurumMesajVerStep++;
                }
            }

            // Runs after every status broadcast, pending request or not, so the panel follows each
            // polled state.
            setViews();
        }
    };

    /**
     * Handles the answer to an arm/disarm request. Acceptance only starts the wait; the actual
     * result comes later from the status polls.
     */
    private BroadcastReceiver mDevicestatuschangeBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle appData = intent.getBundleExtra("DevicestatuschangeServicePayload");
            HelperFunctions.setDevicestatuschange((Devicestatuschange) appData.getSerializable("DevicestatuschangeObject"));

            if (Objects.equals(HelperFunctions.getDevicestatuschange().getStatus(), "Success")) { //devicestatuschange succeed
                Toast.makeText(view.getContext(), "15 sn. içerisinde alarm kurma/kapama işleminiz tamamlanacaktır.", Toast.LENGTH_LONG).show();
                // Starting the count at 1 makes the next status broadcasts compare the device
                // state against newPocessYeniDurum.
                alarmDurumMesajVerStep = 1;

            } else{ //devicestatuschange failed
                Toast.makeText(view.getContext(), "HATA:" + HelperFunctions.getDevicestatuschange().getError(), Toast.LENGTH_LONG).show();
                // Nothing is pending any more: the target goes back to the actual state, so
                // setViews clears isAlarmProgress and the buttons respond again.
                if (alarmKurulu) {
                    newPocessYeniDurum = 1;
                } else {
                    newPocessYeniDurum = 0;
                }
                setViews();
            }
        }
    };

    /**
     * Empty public constructor, which the framework needs to recreate the fragment; all setup
     * happens in onCreate and onCreateView.
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set on the activity's toolbar, found through getActivity(), because this
        // fragment's own layout is not inflated yet.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.toolbar_title);
        textViewTitle.setText("Koruma Servisi");

        if (HelperFunctions.getUser().getWsValueResponse().getUserDevice().getBrand() == 2) {
            alarmModulGoster = true;
        }
        if (Objects.equals(HelperFunctions.getUser().getWsValueResponse().getUserDevice().getDeviceControl(), "True")) { // eger gsm modulu varsa
            alarmModuluVar = true;
        }
        // Reads the initial state from the login data: "False" means armed, and the target starts
        // equal to it so no request looks pending. When the device is not armed, both fields keep
        // their defaults false and 0, which also match.
        if (Objects.equals(HelperFunctions.getUser().getWsValueResponse().getUserDevice().getDeviceStatus(), "False")) {
            alarmKurulu = true;
            newPocessYeniDurum = 1;
        }

        // Both receivers listen on the application context's LocalBroadcastManager for the
        // DevicestatusServiceMessage and DevicestatuschangeServiceMessage actions; onDestroy
        // unregisters them from the same manager.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(
                mDevicestatusBroadcastReceiver,
                new IntentFilter("DevicestatusServiceMessage")
        );
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(
                mDevicestatuschangeBroadcastReceiver,
                new IntentFilter("DevicestatuschangeServiceMessage")
        );

        runTimer();
    }

    /**
     * Starts the status polling on a Timer kept in HelperFunctions, so the timer and its task
     * outlive this instance and are shared with other code that reads those fields.
     */
    private void runTimer() {
        if (alarmDurumGoster) {
            HelperFunctions.timerHomeFragment = new Timer();

            // The task is scheduled only when none exists. onDestroy cancels it and sets it back
            // to null, so the next HomeFragment can schedule a fresh one.
            if (HelperFunctions.timerTaskDeviceStatus == null) {
                HelperFunctions.timerTaskDeviceStatus = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, not the main thread, and polls only
                        // while a user is present with login status "Success".
                        if (HelperFunctions.getUser() != null) {
                            if (Objects.equals(HelperFunctions.getUser().getLoginStatus(), "Success")) {
                                runDevicestatusService();
                            }
                        }
                    }
                };

                // The first poll comes 5 seconds after scheduling, and later polls follow every 15
                // seconds, each measured from when the previous run started (Timer's fixed-delay
                // scheduling).
                HelperFunctions.timerHomeFragment.schedule(HelperFunctions.timerTaskDeviceStatus, 5000, 15000);
            }
        }
    }

    /**
     * Inflates the layout and wires the invoice section, the campaigns list and the three
     * alarm-panel buttons, then draws the panel once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);

        // Sol taraftaki kısım, kalan gün miktarı circle progress ve TextView
        if ((HelperFunctions.getUser().getWsValueResponse().getUserActiveInvoice() != null) &&
                (HelperFunctions.getUser().getWsValueResponse().getUserActiveInvoice().getGetComingInvoiceResult() != null)
        ) {
            // The invoice views are looked up only when there is an upcoming invoice. Otherwise
            // circleProgressView stays null, and onViewCreated uses that to skip filling them.
            circleProgressView =  view.findViewById(R.id.progress);
            amountTamsayi = view.findViewById(R.id.amountTamsayi);
            progresstext = view.findViewById(R.id.progresstext);
            amountnoktaveondalik = view.findViewById(R.id.amountnoktaveondalik);
            invoincedate = view.findViewById(R.id.invoincedate);

        } else{ // yan tarafta hiç aktif fatura yoksa, bu kısmı gizle
            View rlRemainingDay = view.findViewById(R.id.remainingDayLayout);
            rlRemainingDay.setVisibility(View.GONE);
            View divider = view.findViewById(R.id.remainingDayLayoutline);
            divider.setVisibility(View.GONE);
        }

        recyclerviewcampaigns = view.findViewById(R.id.recyclerviewcampaigns);
        // The campaigns from HelperFunctions are copied into a new ArrayList before they go to
        // CampaignsAdapter.
        CampaignsAdapter campaignsAdapter = new CampaignsAdapter(getActivity(), new ArrayList<>(HelperFunctions.getCampaigns().getWsValueResponse()));
        recyclerviewcampaigns.setAdapter(campaignsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewcampaigns.setLayoutManager(linearLayoutManager);

        linearlayoutAlarmParent = view.findViewById(R.id.linearlayoutAlarmParent);

        linearlayoutAlarmIsOn = view.findViewById(R.id.linearlayoutAlarmIsOn);
        linearlayoutAlarmIsOff = view.findViewById(R.id.linearlayoutAlarmIsOff);
        linearlayoutAlarmModulTalepText = view.findViewById(R.id.linearlayoutAlarmModulTalepText);
        textAlarmKurun = view.findViewById(R.id.textAlarmKurun);
        textAlarmDevreDisiBirakin = view.findViewById(R.id.textAlarmDevreDisiBirakin);
        textModulTalepEdin = view.findViewById(R.id.textModulTalepEdin);

        textModulTalepEdin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before showing DemandformFragment, this stores a preset subject order and a
                // GSM-module request message in HelperFunctions.
                HelperFunctions.demandformfragmentsubjectorder = 6;
                HelperFunctions.demandformfragmentmessage = "Alarm sistemim için GSM modülü istiyorum.";

                DemandformFragment demandformFragment = new DemandformFragment();
                ((MainActivity) view.getContext()).displaySelectedFragment(demandformFragment, "DemandformFragment");
            }
        });

        textAlarmDevreDisiBirakin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a request is pending, so only one change is in flight at a time.
                if (!isAlarmProgress) {
                    AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.MyDialogTheme).create();

                    alertDialog.setTitle("ALARM DEVRE DIŞI BIRAKILACAK!");
                    alertDialog.setMessage("Alarm devre dışı bırakılsın mı?");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming leads to the password dialog; 0 asks to disarm.
                                    runDevicestatuschangeService(0);

                                    dialog.dismiss();
                                }
                            });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "İPTAL",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }
        });

        textAlarmKurun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAlarmProgress) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.MyDialogTheme).create();

                    alertDialog.setTitle("ALARM SİSTEMİ KURULACAK!");
                    alertDialog.setMessage("Alarm sistemi kurulsun mu?");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming leads to the password dialog; 1 asks to arm.
                                    runDevicestatuschangeService(1);

                                    dialog.dismiss();
                                }
                            });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "İPTAL",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }
        });

        // First draw of the alarm panel from the state read in onCreate; the status receiver
        // redraws it after each poll.
        setViews();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-null ring means onCreateView found an upcoming invoice and looked up its views.
        if (!(circleProgressView == null)) {
            setCircleProgressAndTextView(view);
        }
    }

    /**
     * Fills the invoice section: the day distance to the invoice date as text and as a 30-step
     * ring, the amount split into whole and decimal parts, and the date as dd.MM.yyyy.
     */
    private void setCircleProgressAndTextView(View view) {

        GetComingInvoiceResult getComingInvoiceResult = HelperFunctions.getUser().getWsValueResponse().getUserActiveInvoice().getGetComingInvoiceResult();

        if (getComingInvoiceResult != null) {
            SimpleDateFormat formattedDateObject = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat formattedDateDayMonthYear = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

            Date newCreatedDate = null;
            try {
                // Only the first 10 characters of the invoice date string, the yyyy-MM-dd part,
                // are parsed, so the parsed date falls at midnight.
                newCreatedDate = formattedDateObject.parse(String.valueOf(getComingInvoiceResult.getInvoiceDate()).substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date datetimeNow = new Date();
            // Math.abs keeps the count positive whether the invoice date is ahead or behind.
            long diff = Math.abs(newCreatedDate.getTime() - datetimeNow.getTime()); //result in millis
            // TimeUnit conversion drops partial days, and the + 1 makes up for it. Example: the
            // invoice is 5 calendar days ahead and it is now 14:00, so diff is 4 days 10 hours,
            // which truncates to 4, and 4 + 1 gives "5 GÜN".
            long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + 1;

            progresstext.setText(String.valueOf(diffDays) + " GÜN");

            // Single-digit counts get a 145-pixel start margin (setMarginStart takes pixels),
            // moving the shorter text further in.
            if (diffDays < 10) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progresstext.getLayoutParams();
                params.setMarginStart(145);
                progresstext.setLayoutParams(params);
            }

            circleProgressView.setInnerContourColor(Color.BLACK);
            circleProgressView.setInnerContourSize(2);
            circleProgressView.setRimColor(Color.WHITE);
            circleProgressView.setDelayMillis(250);
            circleProgressView.setClickable(false);
            circleProgressView.setBlockScale(1);
            circleProgressView.setBlockCount(18);
            circleProgressView.setText("");
            circleProgressView.setTextSize(30);
            circleProgressView.setTextTypeface(ResourcesCompat.getFont(view.getContext(), R.font.gotham_bold));
            circleProgressView.setShowTextWhileSpinning(true);
            circleProgressView.setTextMode(TextMode.TEXT);
            circleProgressView.setTextColor(Color.WHITE);
            circleProgressView.setFillCircleColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
            circleProgressView.setBarColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
            circleProgressView.setBarWidth(24);
            // The ring spans 30 and fills as the day count drops: 5 days left sets a value of 25.
            circleProgressView.setMaxValue(30);
            circleProgressView.setValueAnimated(30 - diffDays);
            circleProgressView.animate();

            // The amount is split by HelperFunctions.getIntegerOrFormattedDecimalPart into two
            // labels; an empty mode string gives the whole part and "decimalpart" gives the
            // decimal digits.
            Double amount = Double.valueOf(getComingInvoiceResult.getAmount());

            amountTamsayi.setText(HelperFunctions.getIntegerOrFormattedDecimalPart(amount, ""));
            // The dot is added here, so if the helper returned "50" the label reads ".50".
            String decimalPartWithoutInteger = String.format(".%s", HelperFunctions.getIntegerOrFormattedDecimalPart(amount, "decimalpart"));
            amountnoktaveondalik.setText(decimalPartWithoutInteger);
            // The same parsed date is shown again in day.month.year form.
            invoincedate.setText(formattedDateDayMonthYear.format(newCreatedDate));
        }
    }

    /**
     * Sends one status poll for the logged-in customer. The answer arrives later through
     * mDevicestatusBroadcastReceiver.
     */
    public void runDevicestatusService() {
        if (!(HelperFunctions.getUser() == null)) {
            // The request body is left in HelperFunctions, and the Intent carries only a
            // RequestPackage with endpoint and method. The customer number goes into the JSON
            // unquoted, as a number.
            HelperFunctions.setDevicestatusJSONBody(
                    String.format("{" + " \"wsValue\": {" + " \"auth\": {" + " \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\"" + " }," + " \"serviceType\": {" + " \"serviceName\": \"DeviceStatus\"" + " }," + " \"parameters\": {" + " \"customerNo\": %s" + " }" + " }}", HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber())
            );

            // Without network access nothing is sent and no broadcast follows, so the panel keeps
            // its last state until a later poll.
            if (NetworkHelper.hasNetworkAccess(view.getContext())) {
                RequestPackage requestPackage = new RequestPackage();
                requestPackage.setEndPoint("https://api.example/dosyalar/dahili/ws-mobile-beta.php");
                requestPackage.setMethod("POST");

                Intent intentService = new Intent(view.getContext(), DevicestatusService.class);
                intentService.putExtra("DevicestatusServiceRequestPackage", requestPackage);
                view.getContext().startService(intentService);
            }
        } else {
            Toast.makeText(getContext(), "Success", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for the password in a dialog. On GÖNDER it builds the DeviceStatusChange body for
     * process 0 (disarm) or 1 (arm) and starts DevicestatuschangeService.
     */
    public void runDevicestatuschangeService(final int process) {
        final Integer customerNo = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();
        // One-element array, so the anonymous click listener can assign to it.
        final String[] password = new String[1];

        final EditText txtPassword = new EditText(view.getContext());
        txtPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Input is limited to 4 characters and shown masked as a password.
        txtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        txtPassword.setHint("_ _ _ _");
        txtPassword.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        txtPassword.setBackground(null);

        // Show MessageBox
        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setTitle("")
                .setMessage("Şifrenizi Giriniz")
                .setView(txtPassword)
                .setPositiveButton("GÖNDER",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {


                                // The pressed button turns to the in-progress colour; setViews
                                // restores its normal colour only after isAlarmProgress is
                                // cleared.
                                if (process == 0) {
                                    textAlarmDevreDisiBirakin.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAlarmOnProgress, null));
                                } else if (process == 1) {
                                    textAlarmKurun.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAlarmOnProgress, null));
                                }

                                password[0] = txtPassword.getText().toString();

                                // escape the password so it cannot break out of the JSON string
                                String escapedPassword = password[0].replace("\\", "\\\\").replace("\"", "\\\"");

                                // Backslashes are doubled before quotes are escaped, because the
                                // other order would double the backslash just added for a quote;
                                // for example, a"b becomes a\"b. customerNo and process go in
                                // unquoted as JSON numbers.
                                HelperFunctions.setDevicestatuschangeJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"DeviceStatusChange\" }, \"parameters\": { \"customerNo\": %s , \"process\": %s, \"password\": \"%s\" } }}", customerNo, process, escapedPassword)
                                );

                                // isAlarmProgress and the target are set only when the request
                                // actually goes out; the change receiver then starts the poll
                                // count.
                                if (NetworkHelper.hasNetworkAccess(view.getContext())) {
                                    isAlarmProgress = true;
                                    newPocessYeniDurum = process;
                                    RequestPackage requestPackage = new RequestPackage();
                                    requestPackage.setEndPoint("https://api.example/dosyalar/dahili/ws-mobile-beta.php");
                                    requestPackage.setMethod("POST");

                                    Intent intentService = new Intent(view.getContext(), DevicestatuschangeService.class);
                                    intentService.putExtra("DevicestatuschangeServiceRequestPackage", requestPackage);
                                    view.getContext().startService(intentService);
                                }
                            }
                        }
                ).show();
        // Looked up after show(), because the dialog's views are created when it is shown.
        TextView messageText = dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * Undoes onCreate: it unregisters both receivers and stops the shared polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(view.getContext().getApplicationContext()).unregisterReceiver(mDevicestatusBroadcastReceiver);
        LocalBroadcastManager.getInstance(view.getContext().getApplicationContext()).unregisterReceiver(mDevicestatuschangeBroadcastReceiver);

        // The poll runs through this fragment, so it ends with it; the next HomeFragment's
        // runTimer schedules a new one.
        if (HelperFunctions.timerTaskDeviceStatus != null) {
            HelperFunctions.timerTaskDeviceStatus.cancel();
            HelperFunctions.timerTaskDeviceStatus = null;
        }
        // Cancelling the shared Timer ends its thread; runTimer creates a new Timer each time it
        // runs.
        HelperFunctions.timerHomeFragment.cancel();
    }

    /**
     * Redraws the alarm panel from alarmKurulu, isAlarmProgress and the two module flags. It first
     * clears isAlarmProgress when the actual state equals the target, which ends a pending request
     * on success or after the receivers reset the target.
     */
    private void setViews() {
        if ((newPocessYeniDurum == 1 && alarmKurulu) ||
                (newPocessYeniDurum == 0 && !alarmKurulu)
        ) {
            isAlarmProgress = false;
        }
        linearlayoutAlarmParent.setVisibility(View.VISIBLE);

        // Armed shows the "on" layout and can offer only disarm; disarmed shows the "off" layout
        // and can offer only arm. A button regains its normal colour only when no request is
        // pending.
        if (alarmKurulu) {
            linearlayoutAlarmIsOff.setVisibility(View.GONE);
            linearlayoutAlarmIsOn.setVisibility(View.VISIBLE);

            if (alarmModuluVar) {
                textAlarmDevreDisiBirakin.setVisibility(View.VISIBLE);
            }
            textAlarmKurun.setVisibility(View.GONE);

            if (!isAlarmProgress) {
                textAlarmDevreDisiBirakin.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
            }
        } else {
            linearlayoutAlarmIsOn.setVisibility(View.GONE);
            linearlayoutAlarmIsOff.setVisibility(View.VISIBLE);

            textAlarmDevreDisiBirakin.setVisibility(View.GONE);

            if (alarmModuluVar) {
                textAlarmKurun.setVisibility(View.VISIBLE);
            }

            if (!isAlarmProgress) {
                textAlarmKurun.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAlarmGreen, null));
            }
        }

        // Both buttons stay visible only when the brand flag and the GSM flag are both set. With
        // the brand flag set but no GSM module, the buttons are hidden and the module request is
        // shown. Without the brand flag, everything in the panel except the state layout is
        // hidden.
        if (alarmModulGoster) {
            if (alarmModuluVar) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayoutAlarmParent.getLayoutParams();
                // Converts 140 dp to pixels; at density 2.0 this is 280 px. The module-request
                // layout below uses 215 dp, which is 430 px.
                params.height = (int) (140 * getResources().getDisplayMetrics().density);
                linearlayoutAlarmParent.setLayoutParams(params);

                textModulTalepEdin.setVisibility(View.GONE);
                linearlayoutAlarmModulTalepText.setVisibility(View.GONE);
                textModulTalepEdin.setVisibility(View.GONE);
            } else if (alarmModulGoster) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearlayoutAlarmParent.getLayoutParams();
                params.height = (int) (215 * getResources().getDisplayMetrics().density);
                linearlayoutAlarmParent.setLayoutParams(params);

                linearlayoutAlarmModulTalepText.setVisibility(View.VISIBLE);
                textModulTalepEdin.setVisibility(View.VISIBLE);

                textAlarmKurun.setVisibility(View.GONE);
                textAlarmDevreDisiBirakin.setVisibility(View.GONE);
            }
        } else {
            // Hides the buttons even if the GSM flag made them visible above, since this branch
            // runs last.
            textAlarmKurun.setVisibility(View.GONE);
            textAlarmDevreDisiBirakin.setVisibility(View.GONE);

            textModulTalepEdin.setVisibility(View.GONE);
            linearlayoutAlarmModulTalepText.setVisibility(View.GONE);
        }
    }
}
