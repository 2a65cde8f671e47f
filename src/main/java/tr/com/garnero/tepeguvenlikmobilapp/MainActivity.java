/*
 * Hosts the signed-in part of the app: a navigation drawer, a four-tab bottom bar and one frame
 * whose fragments are swapped through a named back stack. Every run...Service method stores a JSON
 * body in HelperFunctions, shows a touch-blocking spinner and starts a background service. The
 * matching local broadcast receiver stores the decoded model back into HelperFunctions, opens a
 * screen or shows a dialog, and hides the spinner. displaySelectedFragment, onBackStackChanged and
 * setButtonsActive keep the back stack, drawer selection, tab colours and toolbar title in step.
 * Stored accounts in DataSource feed the account switcher in the drawer header and the sign-out
 * path.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ybq.android.spinkit.style.Circle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import tr.com.garnero.tepeguvenlikmobilapp.adapters.UsercustomernumberlistAdapter;
import tr.com.garnero.tepeguvenlikmobilapp.data.database.DataSource;
import tr.com.garnero.tepeguvenlikmobilapp.data.model.DataUser;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.AdduserformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.AllsignalsnewFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.CampaigndetailsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.CampaignsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.ChangepasswordformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.ContractdetailsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.DemandsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelpFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelpbilgiguvenligiFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelphakkimizdaFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelpkisiselverilerFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelpsssFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HelpuserdocumentsFragment2;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HomeFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.InvoicesFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.NotificationsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.SettingsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.SubscriptionagreementsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.UpdatedeleteuserformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.UserlistFragment;
import tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew.Allsignalsnew;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigndetails.Campaigndetails;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigns.Campaigns;
import tr.com.garnero.tepeguvenlikmobilapp.models.changepasswordform.Changepasswordform;
import tr.com.garnero.tepeguvenlikmobilapp.models.demandform.Demandform;
import tr.com.garnero.tepeguvenlikmobilapp.models.demands.Demands;
import tr.com.garnero.tepeguvenlikmobilapp.models.help.Help;
import tr.com.garnero.tepeguvenlikmobilapp.models.helpsss.Helpsss;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.User;
import tr.com.garnero.tepeguvenlikmobilapp.models.newuser.Newuser;
import tr.com.garnero.tepeguvenlikmobilapp.models.notifications.Notifications;
import tr.com.garnero.tepeguvenlikmobilapp.models.reference.Reference;
import tr.com.garnero.tepeguvenlikmobilapp.models.settingsdinamic.Settingsdinamic;
import tr.com.garnero.tepeguvenlikmobilapp.models.settingsnotification.Settingsnotification;
import tr.com.garnero.tepeguvenlikmobilapp.models.subscriptionagreements.Subscriptionagreements;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdelete.Userdelete;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.Userdocuments;
import tr.com.garnero.tepeguvenlikmobilapp.models.userlist.Userlist;
import tr.com.garnero.tepeguvenlikmobilapp.models.userupdate.Userupdate;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.NetworkHelper;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.RequestPackage;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.AllsignalsnewService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.CampaigndetailsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.CampaignsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ChangepasswordformService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ContractpdfsdetailService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.DemandformService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.DemandsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.HelpService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.HelpsssService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.MyService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.NewuserService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.NotificationsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ReferenceService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.SettingsdinamicService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.SettingsnotificationService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.SubscriptionagreementsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.UserdeleteService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.UserdocumentsService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.UserlistService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.UserupdateService;

/**
 * Listens both to drawer item clicks and to back stack changes. Both paths end in
 * setButtonsActive, so the checked drawer item, the dark bottom tab and the toolbar title follow
 * whichever named fragment is on top of the stack.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FragmentManager.OnBackStackChangedListener {
    /**
     * Header text views showing the signed-in account's name and customer number;
     * initializeFirstSubmenuItem fills them after startup and after every account switch.
     */
    TextView mSubmenuFirstitem_name_text;
    TextView mSubmenuFirstitem_text;
    /**
     * Arrow icon in the drawer header. Its tag string, not its drawable, records the switcher
     * state: "menu_ok_down2" means collapsed, "menu_ok_up2" means expanded. The click handler in
     * onCreate reads the tag to decide which way to toggle.
     */
    ImageView mSubmenuMenu_ok_down;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * One spinner shared by every request; setProgress(true) shows it before a service starts and
     * each receiver calls setProgress(false) when its reply arrives.
     */
    ProgressBar progressBar;
    Circle circle;
    /**
     * Support fragment manager, set in onCreate; every screen change, back stack query and pop in
     * this class goes through it.
     */
    FragmentManager manager;
    int contentID = 0; // yardım fragmendında kaçınca contentni soracak
    /**
     * First header view of the drawer; the account switcher views are looked up inside it rather
     * than in the activity layout.
     */
    private View navHeader;

    /**
     * Expanded part of the account switcher; makeSubmenuVisibility shows and hides it together
     * with submenuNewuser so the list and the add-account row always match.
     */
    ScrollView scrollViewsubmenu;
    LinearLayout submenufirstitem;
    LinearLayout submenuNewuser;
    /**
     * Looked up again on every fill of the switcher; shows the customer numbers of the other
     * stored accounts.
     */
    private RecyclerView recyclerviewsubmenu;

    // Fragment NESNELERİ
    HomeFragment homeFragment = null;
    /**
     * Each fragment field is given a new instance every time its screen is opened, so it only
     * points at the most recently created screen of that kind.
     */
    CampaigndetailsFragment campaigndetailsFragment = null;
    UserlistFragment userlistFragment = null;
    SettingsFragment settingsFragment = null;
    HelphakkimizdaFragment helphakkimizdaFragment = null;
    HelpkisiselverilerFragment helpkisiselverilerFragment = null;
    HelpbilgiguvenligiFragment helpbilgiguvenligiFragment = null;
    HelpsssFragment helpsssFragment = null;
    HelpuserdocumentsFragment2 helpuserdocumentsFragment2 = null;
    public Date allsignalsnewReportStartDate,allsignalsnewRportEndDate; // Raporlarım Tarihleri tutulacak
    AllsignalsnewFragment allsignalsnewFragment = null;
    DemandsFragment demandsFragment = null;
    NotificationsFragment notificationsFragment = null;
    SubscriptionagreementsFragment subscriptionagreementsFragment = null;
    ContractdetailsFragment contractdetailsFragment = null;
    InvoicesFragment invoicesFragment = null;
    HelpFragment helpFragment = null;
    CampaignsFragment campaignsFragment = null;
    ChangepasswordformFragment changepasswordformFragment = null;
    AdduserformFragment adduserformFragment = null;
    UpdatedeleteuserformFragment updatedeleteuserformFragment = null;

    // sqlite ve service
    DataSource mDataSource;
    /**
     * Handles the login reply that MyService sends after runLoginByCustomerNo switches accounts. A
     * "Success" status makes that User current, updates its stored login time and push tags, opens
     * a fresh HomeFragment and refreshes the header with the new name and number; any other status
     * is shown as a short toast.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getBundleExtra("MyServicePayload");

            User user = (User) bundle.getSerializable("userObject");
            // Objects.equals lets a null login status count as not successful instead of throwing.
            if (user!=null && Objects.equals(user.getLoginStatus(), "Success")) {
                HelperFunctions.setUser(user);
                // The customer number is read from the user just stored, so setUser has to run
                // before this line.
                Integer customerno = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();
                HelperFunctions.updateUserLoginDatetime(mDataSource,customerno,MainActivity.this);
                // Receives the DataSource field that runLoginByCustomerNo assigned for this
                // switch; that method has already closed it after starting the request.
                HelperFunctions.sendOnesignalTags(mDataSource,MainActivity.this);

                homeFragment = new HomeFragment();
                displaySelectedFragment(homeFragment,"HomeFragment");
                // Runs after setUser, so the header shows the account just logged in; it also
                // collapses the account list again.
                initializeFirstSubmenuItem();
            } else {
                Toast.makeText(context, user.getLoginStatus(), Toast.LENGTH_SHORT).show();
            }
            // Runs on both branches, clearing the spinner and the touch block that were set before
            // the request started.
            setProgress(false);
        }
    };
    /**
     * Reply to runUserlistService. The list is stored in HelperFunctions before UserlistFragment
     * is created, and the screen only opens on "Success"; any other status leaves the current
     * screen and only clears the spinner.
     */
    private BroadcastReceiver mUserlistBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("UserlistServicePayload");
            HelperFunctions.setUserlist((Userlist) bundle.getSerializable("UserlistObject"));
            if (Objects.equals(HelperFunctions.getUserlist().getStatus(), "Success")  ) {
                userlistFragment = new UserlistFragment();
                displaySelectedFragment(userlistFragment,"UserlistFragment");
            }
            setProgress(false);
        }
    };
    /**
     * Reply to runSettingsdinamicService, used by the Settings drawer item and tab. The settings
     * model is stored first, then SettingsFragment opens on "Success"; otherwise nothing changes
     * on screen.
     */
    private BroadcastReceiver mSettingsdinamicBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("SettingsdinamicServicePayload");
            HelperFunctions.setSettingsdinamic((Settingsdinamic) bundle.getSerializable("SettingsdinamicObject"));
            if (Objects.equals(HelperFunctions.getSettingsdinamic().getStatus(), "Success")  ) {
                settingsFragment = new SettingsFragment();
                displaySelectedFragment(settingsFragment,"SettingsFragment");
            }
            setProgress(false);
        }
    };
    /**
     * Reply to runChangepasswordformService. On "Success" the server's text is shown in a dialog;
     * closing it opens a new SettingsFragment only when the text contains "güncellenmiştir", so a
     * rejected change leaves the password form on screen for another try.
     */
    private BroadcastReceiver mChangepasswordformBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("ChangepasswordformServicePayload");
            HelperFunctions.setChangepasswordform((Changepasswordform) bundle.getSerializable("ChangepasswordformObject"));
            if (Objects.equals(HelperFunctions.getChangepasswordform().getStatus(), "Success")  ) {

                String message = "";
                // Responses shorter than two characters, such as "" or "1", are replaced with the
                // generic "Hata" text instead of showing an empty dialog.
                if( HelperFunctions.getChangepasswordform().getWsValueResponse().length() < 2 ){
                    message = "Hata";
                } else {
                    message = HelperFunctions.getChangepasswordform().getWsValueResponse();
                    // eğer TAMAM seçildiğinde SettingsFragment a yönlendirecek
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Şifre Formu");

                alertDialog.setMessage(message);

                // Copied into a final local because message is assigned twice above, and the
                // anonymous click listener can only capture effectively final variables.
                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Lowercased before matching so the keyword is found whatever
                                // letter case the server used.
                                if (finalMessage.toLowerCase().contains("güncellenmiştir")) {
                                    settingsFragment = new SettingsFragment();
                                    displaySelectedFragment(settingsFragment, "SettingsFragment");
                                }
                            }
                        });
                alertDialog.show();
            }
            // A status other than "Success" shows no dialog here; only the spinner and touch block
            // are cleared.
            setProgress(false);

        }
    };
    /**
     * Reply to runSettingsnotificationService. The server's text, or "Hata" for responses shorter
     * than two characters, is shown in an information dialog; unlike the password reply, closing
     * it never changes the screen.
     */
    private BroadcastReceiver mSettingsnotificationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("SettingsnotificationServicePayload");
            HelperFunctions.setSettingsnotification((Settingsnotification) bundle.getSerializable("SettingsnotificationObject"));
            if (Objects.equals(HelperFunctions.getSettingsnotification().getStatus(), "Success")  ) {

                String message = "";
                if( HelperFunctions.getSettingsnotification().getWsValueResponse().length() < 2 ){
                    message = "Hata";
                } else {
                    message = HelperFunctions.getSettingsnotification().getWsValueResponse();
                    if( message.toLowerCase().contains("güncellenmiştir") ){
                        // do nothing
                    }
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Ayar Değişikliği");
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runHelpService. The page opened depends on contentID, which the run method saved
     * before sending, not on anything in the reply: 1 opens HelphakkimizdaFragment, 2
     * HelpkisiselverilerFragment, 4 HelpbilgiguvenligiFragment. Any other number, or a failed
     * status, leaves the screen as it is and only hides the spinner.
     */
    private BroadcastReceiver mHelpBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("HelpServicePayload");
            HelperFunctions.setHelp((Help) bundle.getSerializable("HelpObject"));
            if (Objects.equals(HelperFunctions.getHelp().getStatus(), "Success") ) {
                // contentID
                if( contentID == 1 ){
                    // Hakkımızda
                    helphakkimizdaFragment = new HelphakkimizdaFragment();
                    displaySelectedFragment(helphakkimizdaFragment, "HelphakkimizdaFragment");
                } else if( contentID == 2 ){
                    // Kişisel Verilerin Korunması
                    helpkisiselverilerFragment = new HelpkisiselverilerFragment();
                    displaySelectedFragment(helpkisiselverilerFragment, "HelpkisiselverilerFragment");
                } else if( contentID == 4 ){
                    // Bilgi Güvenliği Politikası
                    helpbilgiguvenligiFragment = new HelpbilgiguvenligiFragment();
                    displaySelectedFragment(helpbilgiguvenligiFragment, "HelpbilgiguvenligiFragment");
                }
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runHelpsssService. contentID is not read here; a successful reply always opens
     * HelpsssFragment after the content is stored.
     */
    private BroadcastReceiver mHelpsssBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("HelpsssServicePayload");
            HelperFunctions.setHelpsss((Helpsss) bundle.getSerializable("HelpsssObject"));
            if (Objects.equals(HelperFunctions.getHelpsss().getStatus(), "Success") ) {
                helpsssFragment = new HelpsssFragment();
                displaySelectedFragment(helpsssFragment,"HelpsssFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runUserdocumentsService; the stored documents model is in place before
     * HelpuserdocumentsFragment2 is created, and only a "Success" status opens it.
     */
    private BroadcastReceiver mUserdocumentsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("UserdocumentsServicePayload");
            HelperFunctions.setUserdocuments((Userdocuments) bundle.getSerializable("UserdocumentsObject"));
            if (Objects.equals(HelperFunctions.getUserdocuments().getStatus(), "Success") ) {
                helpuserdocumentsFragment2 = new HelpuserdocumentsFragment2();
                displaySelectedFragment(helpuserdocumentsFragment2,"HelpuserdocumentsFragment2");

            }
            setProgress(false);

        }
    };
    /**
     * Reply to runDemandformService. Both outcomes end in a dialog: on success it shows the server
     * text, or "Hata" when shorter than two characters; on failure it shows the status string
     * itself.
     */
    private BroadcastReceiver mDemandformBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("DemandformServicePayload");
            HelperFunctions.setDemandform((Demandform) bundle.getSerializable("DemandformObject"));
            if (Objects.equals(HelperFunctions.getDemandform().getStatus(), "Success")  ) {
                // success yap MESAJ
                String message = "";
                if( HelperFunctions.getDemandform().getWsValueResponse().length() < 2 ){
                    message = "Hata";
                } else {
                    message = HelperFunctions.getDemandform().getWsValueResponse();
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Talep Formu");

                alertDialog.setMessage(message);

                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Talep gönderilmiş ise bir önceki ekrana dön
                                if (finalMessage.toLowerCase().contains("gönderilmiştir")) {
                                    // EĞER EN ANA EKRANDA DEĞİL İSE
                                    if (!(manager.findFragmentById(R.id.frame) instanceof HomeFragment)) {
                                        // Leaves the form through onBackPressed. The HomeFragment
                                        // check matters because on the home screen that method
                                        // would pop Home, or with Home alone on the stack, finish
                                        // the activity.
                                        onBackPressed();
                                    }
                                }
                            }
                        });
                alertDialog.show();
            }  else {

                // eğer success DEĞİL ise yani hata alınır ise
                String message = HelperFunctions.getDemandform().getStatus();

                // The failure dialog has no follow-up action, so the user stays on the form with
                // what they typed.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Talep Formu");
                alertDialog.setMessage(message);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runReferenceService. A dialog appears when the status is "Success" or the model
     * carries an error, and the error text wins when both are set. With neither, only the spinner
     * is cleared.
     */
    private BroadcastReceiver mReferenceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("ReferenceServicePayload");
            HelperFunctions.setReference((Reference) bundle.getSerializable("ReferenceObject"));
            if (Objects.equals(HelperFunctions.getReference().getStatus(), "Success") || HelperFunctions.getReference().getError()!=null ) {
                String message = "";
                if( HelperFunctions.getReference().getError()!=null ) message = "Hata  "+HelperFunctions.getReference().getError();
                else message = HelperFunctions.getReference().getWsValueResponse();
                // The error is cleared on the stored model right after being read, so the same
                // object does not report it again later.
                HelperFunctions.getReference().setError(null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Yeni Referans");

                alertDialog.setMessage(message);

                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only a message containing "gönderilmiştir" steps back from the
                                // reference form; other messages leave the form open.
                                if (finalMessage.toLowerCase().contains("gönderilmiştir")) onBackPressed();
                            }
                        });
                alertDialog.show();
            } 
            setProgress(false);

        }
    };
    /**
     * Reply to runCampaignsService, which onCreate, the Home drawer item and the Home tab all
     * call. On success the home screen is rebuilt from a new HomeFragment, so it is created after
     * the campaigns are stored.
     */
    private BroadcastReceiver mCampaignsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("CampaignsServicePayload");
            HelperFunctions.setCampaigns((Campaigns) bundle.getSerializable("CampaignsObject"));
            if (Objects.equals(HelperFunctions.getCampaigns().getStatus(), "Success") ) {
                homeFragment = new HomeFragment();
                displaySelectedFragment(homeFragment,"HomeFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runCampaigndetailsService; the details are stored before CampaigndetailsFragment is
     * created, and only "Success" opens it.
     */
    private BroadcastReceiver mCampaigndetailsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("CampaigndetailsServicePayload");
            HelperFunctions.setCampaigndetails((Campaigndetails) bundle.getSerializable("CampaigndetailsObject"));
            if (Objects.equals(HelperFunctions.getCampaigndetails().getStatus(), "Success") ) {
                campaigndetailsFragment = new CampaigndetailsFragment();
                displaySelectedFragment(campaigndetailsFragment,"CampaigndetailsFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runContractpdfsdetailService. It checks HelperFunctions.getContractpdfsdetail()
     * rather than reading a model from the payload, and when that value is present opens
     * SubscriptionagreementsActivity as a separate activity; nothing is pushed onto this
     * activity's back stack.
     */
    private BroadcastReceiver mContractpdfsdetailBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getBundleExtra("ContractpdfsdetailServicePayload");
            if( HelperFunctions.getContractpdfsdetail() != null ){
                Intent i = new Intent(MainActivity.this,SubscriptionagreementsActivity.class);
                startActivity(i);
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runNewuserService, with the same error-or-success dialog as the reference reply;
     * the keyword that returns from the add-user form is "eklenmiştir".
     */
    private BroadcastReceiver mNewuserBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("NewuserServicePayload");
            HelperFunctions.setNewuser((Newuser) bundle.getSerializable("NewuserObject"));
            if (Objects.equals(HelperFunctions.getNewuser().getStatus(), "Success") || HelperFunctions.getNewuser().getError()!=null ) {
                String message = "";
                if( HelperFunctions.getNewuser().getError()!=null ) message = "Hata  "+HelperFunctions.getNewuser().getError();
                else message = HelperFunctions.getNewuser().getWsValueResponse();
                // Clearing the error here keeps the stored model from carrying it into the next
                // add-user reply check.
                HelperFunctions.getNewuser().setError(null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Yeni Kullanıcı");

                alertDialog.setMessage(message);

                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (finalMessage.toLowerCase().contains("eklenmiştir")) onBackPressed();
                            }
                        });
                alertDialog.show();
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runUserdeleteService, using the same error-or-success dialog; only a message with
     * "silinmiştir" steps back from the edit form.
     */
    private BroadcastReceiver mUserdeleteBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("UserdeleteServicePayload");
            HelperFunctions.setUserdelete((Userdelete) bundle.getSerializable("UserdeleteObject"));
            if (Objects.equals(HelperFunctions.getUserdelete().getStatus(), "Success") || HelperFunctions.getUserdelete().getError()!=null ) {
                String message = "";
                if( HelperFunctions.getUserdelete().getError()!=null ) message = "Hata  "+HelperFunctions.getUserdelete().getError();
                else message = HelperFunctions.getUserdelete().getWsValueResponse();
                HelperFunctions.getUserdelete().setError(null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Kullanıcı Silme");

                alertDialog.setMessage(message);

                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (finalMessage.toLowerCase().contains("silinmiştir")) onBackPressed();
                            }
                        });
                alertDialog.show();
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runUserupdateService, using the same error-or-success dialog; only a message with
     * "güncellenmiştir" steps back from the edit form.
     */
    private BroadcastReceiver mUserupdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("UserupdateServicePayload");
            HelperFunctions.setUserupdate((Userupdate) bundle.getSerializable("UserupdateObject"));
            if (Objects.equals(HelperFunctions.getUserupdate().getStatus(), "Success") || HelperFunctions.getUserupdate().getError()!=null ) {
                String message = "";
                if( HelperFunctions.getUserupdate().getError()!=null ) message = "Hata  "+HelperFunctions.getUserupdate().getError();
                else message = HelperFunctions.getUserupdate().getWsValueResponse();
                HelperFunctions.getUserupdate().setError(null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Kullanıcı Düzenleme");

                alertDialog.setMessage(message);

                final String finalMessage = message;
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TAMAM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (finalMessage.toLowerCase().contains("güncellenmiştir")) onBackPressed();
                            }
                        });
                alertDialog.show();
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runAllsignalsnewService. Both callers in this class set the two date fields just
     * before sending the request, so on success those fields describe the range the data was
     * fetched for.
     */
    private BroadcastReceiver mAllsignalsnewBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("AllsignalsnewServicePayload");
            HelperFunctions.setAllsignalsnew((Allsignalsnew) bundle.getSerializable("AllsignalsnewObject"));
            if (Objects.equals(HelperFunctions.getAllsignalsnew().getStatus(), "Success") ) {
                // The range is copied into AllsignalsnewFragment's static fields before the new
                // instance is created and displayed.
                AllsignalsnewFragment.allsignalsnewReportStartDate = allsignalsnewReportStartDate;
                AllsignalsnewFragment.allsignalsnewRportEndDate = allsignalsnewRportEndDate;

                allsignalsnewFragment = new AllsignalsnewFragment();
                displaySelectedFragment(allsignalsnewFragment,"AllsignalsnewFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Opens DemandsFragment on "Success" and also when the model carries an error, so the screen
     * appears even for a failed fetch.
     */
    private BroadcastReceiver mDemandsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("DemandsServicePayload");
            HelperFunctions.setDemands((Demands) bundle.getSerializable("DemandsObject"));
            if (Objects.equals(HelperFunctions.getDemands().getStatus(), "Success") || HelperFunctions.getDemands().getError()!=null ) {
                demandsFragment = new DemandsFragment();
                displaySelectedFragment(demandsFragment,"DemandsFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runNotificationsService; like the demands reply it opens the screen on "Success" or
     * on a non-null error.
     */
    private BroadcastReceiver mNotificationsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("NotificationsServicePayload");
            HelperFunctions.setNotifications((Notifications) bundle.getSerializable("NotificationsObject"));
            if (Objects.equals(HelperFunctions.getNotifications().getStatus(), "Success" ) || HelperFunctions.getNotifications().getError()!=null  ) {
                notificationsFragment = new NotificationsFragment();
                displaySelectedFragment(notificationsFragment,"NotificationsFragment");
            }
            setProgress(false);

        }
    };
    /**
     * Reply to runSubscriptionagreementsService; the agreements are stored first and
     * SubscriptionagreementsFragment opens only on "Success".
     */
    private BroadcastReceiver mSubscriptionagreementsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("SubscriptionagreementsServicePayload");
            HelperFunctions.setSubscriptionagreements((Subscriptionagreements) bundle.getSerializable("SubscriptionagreementsObject"));
            if (Objects.equals(HelperFunctions.getSubscriptionagreements().getStatus(), "Success")  ) {
                subscriptionagreementsFragment = new SubscriptionagreementsFragment();
                displaySelectedFragment(subscriptionagreementsFragment,"SubscriptionagreementsFragment");
            }
            setProgress(false);

        }
    };

    /**
     * Builds the toolbar, drawer and back stack listener, registers one local receiver per service
     * reply, then starts the campaigns request whose reply opens the first HomeFragment. Receivers
     * are registered before any request is started so the first reply cannot arrive unheard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.manager = getSupportFragmentManager();
        // Registered once here; every later push or pop calls onBackStackChanged.
        this.manager.addOnBackStackChangedListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden because setButtonsActive writes the screen name into
            // the separate toolbar_title view.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );
        // The toggle's own indicator is switched off and replaced by a custom icon whose click
        // opens the drawer directly; the toggle is still added as a drawer listener and synced.
        toggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_10_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.LEFT);
            }
        });

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        this.navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 holds the account switcher; its children are looked up further down in
        // this method.
        this.navHeader = navigationView.getHeaderView(0);

        // Userlist Service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mUserlistBroadcastReceiver, new IntentFilter("UserlistServiceMessage"));
        // settings service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mSettingsdinamicBroadcastReceiver, new IntentFilter("SettingsdinamicServiceMessage"));
        // login service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mBroadcastReceiver, new IntentFilter("MyServiceMessage"));
        // Changepasswordform service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mChangepasswordformBroadcastReceiver, new IntentFilter("ChangepasswordformServiceMessage"));
        // Settingsnotification service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mSettingsnotificationBroadcastReceiver, new IntentFilter("SettingsnotificationServiceMessage"));
        // Help service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mHelpBroadcastReceiver, new IntentFilter("HelpServiceMessage"));
        // Helpsss service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mHelpsssBroadcastReceiver, new IntentFilter("HelpsssServiceMessage"));
        // Userdocuments service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mUserdocumentsBroadcastReceiver, new IntentFilter("UserdocumentsServiceMessage"));
        // Demandform service için
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mDemandformBroadcastReceiver, new IntentFilter("DemandformServiceMessage"));
        // Kullanıcı Referansı
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mReferenceBroadcastReceiver, new IntentFilter("ReferenceServiceMessage"));
        // Kampanyalar
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mCampaignsBroadcastReceiver, new IntentFilter("CampaignsServiceMessage"));
        // Kampanya detayları
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mCampaigndetailsBroadcastReceiver, new IntentFilter("CampaigndetailsServiceMessage"));
        // Raporlarım
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mAllsignalsnewBroadcastReceiver, new IntentFilter("AllsignalsnewServiceMessage"));
        // Talepler
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mDemandsBroadcastReceiver, new IntentFilter("DemandsServiceMessage"));
        // Notifications
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mNotificationsBroadcastReceiver, new IntentFilter("NotificationsServiceMessage"));
        // Abonelik Sözleşmelerim servisi
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mSubscriptionagreementsBroadcastReceiver, new IntentFilter("SubscriptionagreementsServiceMessage"));
        // Sözleşme detayı servisi
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mContractpdfsdetailBroadcastReceiver, new IntentFilter("ContractpdfsdetailServiceMessage"));
        // Yeni Kullanıcı
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mNewuserBroadcastReceiver, new IntentFilter("NewuserServiceMessage"));
        // Kullanıcı silme
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mUserdeleteBroadcastReceiver, new IntentFilter("UserdeleteServiceMessage"));
        // Kullanıcı güncelleme
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mUserupdateBroadcastReceiver, new IntentFilter("UserupdateServiceMessage"));

        // Home is checked in advance; when the campaigns reply opens HomeFragment,
        // setButtonsActive keeps the same item checked.
        navigationView.setCheckedItem(R.id.nav_home);
        // Looked up before runCampaignsService below, because that call goes through setProgress,
        // which uses progressBar.
        progressBar = findViewById(R.id.spin_kit);
        // Starts hidden; setProgress(true) makes it visible for each request.
        progressBar.setVisibility(View.INVISIBLE);

        // Kampanyalar
        runCampaignsService();

        // These header views must be found before the click listeners and
        // initializeFirstSubmenuItem below, which all use them.
        mSubmenuFirstitem_name_text = navHeader.findViewById(R.id.firstitem_name_text);
        mSubmenuFirstitem_text = navHeader.findViewById(R.id.firstitem_text);
        mSubmenuMenu_ok_down = navHeader.findViewById(R.id.submenuMenu_ok_down);
        submenufirstitem = navHeader.findViewById(R.id.submenufirstitem);
        scrollViewsubmenu = navHeader.findViewById(R.id.scrollViewsubmenu);
        submenuNewuser = navHeader.findViewById(R.id.submenuNewuser);

        // ilk submenu itemine tıklandığında
        submenufirstitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the state: the down tag means collapsed, so a click expands the
                // list; any other tag collapses it.
                if( mSubmenuMenu_ok_down.getTag().equals("menu_ok_down2") ){
                    // submenu altındaki elemanları göster
                    makeSubmenuVisibility(View.VISIBLE);
                } else {
                    makeSubmenuVisibility(View.GONE);
                }
            }
        });
        // Yeni Kullanıcı ekle kutusuna tıklandığında
        submenuNewuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the login screen without clearing stored credentials, so another account
                // can be added or signed in.
                exitTologinScreen(false);
            }
        });
        // Starts collapsed and shows the current user's name and number, or "-" when no user is
        // stored yet.
        initializeFirstSubmenuItem();

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }


    /**
     * Shows or hides the account list and the add-account row together, and flips the arrow icon
     * and its tag to match. Expanding rebuilds the list from the database every time, leaving out
     * the signed-in customer number; collapsing reads no data. Expanding needs a signed-in user,
     * because the number comes from HelperFunctions.getUser().
     */
    private void makeSubmenuVisibility(int visibility) {
        scrollViewsubmenu.setVisibility(visibility);
        submenuNewuser.setVisibility(visibility);
        // eğer scrollViewsubmenu açık ise Userlarla doldurulur
        if (visibility == View.VISIBLE) {
            Integer customerno = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();
            fillUserCustomerNumbers(mDataSource,customerno);

            mSubmenuMenu_ok_down.setImageResource(R.drawable.menu_ok_up2);
            mSubmenuMenu_ok_down.setTag("menu_ok_up2");

        } else {
            mSubmenuMenu_ok_down.setImageResource(R.drawable.menu_ok_down2);
            mSubmenuMenu_ok_down.setTag("menu_ok_down2");

        }


    }

    /**
     * Lists the customer numbers of all stored accounts except the signed-in one. With stored
     * accounts 1001, 1002 and 1003 and 1002 signed in, the adapter receives [1001, 1003]. The
     * parameter shadows the field, so a null argument gets a new local DataSource and the field
     * itself is not changed.
     */
    private void fillUserCustomerNumbers(DataSource mDataSource, Integer customerno) {
        if (mDataSource == null) {
            mDataSource = new DataSource(MainActivity.this);
        }

        // Remembers whether this method opened the connection, so it closes only a connection it
        // opened and leaves a caller's open one alone.
        boolean isMyOpenedConnection = true;
        if (mDataSource.isOpen()) {
            isMyOpenedConnection = false;
        } else {
            mDataSource.open();
        }

        List<DataUser> dataUsers = mDataSource.getAllUsers();
        UsercustomernumberlistAdapter adapter = null;
        ArrayList<Integer> usercustomerListelement = new ArrayList<>();
        for (DataUser user : dataUsers) {
            // sadece giriş yapılan müşterinin numarasını hariç oluşturalım
            if (user.getCustomerno() == customerno.intValue()) {
                continue;
            }
            usercustomerListelement.add(user.getCustomerno());
        }
        // With no other account stored no adapter is built, and an adapter already on the list, if
        // any, stays in place.
        if (usercustomerListelement.size() > 0) {
            adapter = new UsercustomernumberlistAdapter(MainActivity.this, usercustomerListelement);
        }

        recyclerviewsubmenu = drawer.findViewById(R.id.recyclerviewsubmenu);
        if (adapter != null)
            recyclerviewsubmenu.setAdapter(adapter);

        // A new vertical layout manager is attached on every fill.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewsubmenu.setLayoutManager(layoutManager);

        if (isMyOpenedConnection) {
            mDataSource.close();
        }
    }

    /**
     * Unregisters the same twenty receivers that onCreate registered, through the same
     * application-context LocalBroadcastManager. A receiver added in onCreate needs its matching
     * line here, or it stays registered after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mUserlistBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mSettingsdinamicBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mChangepasswordformBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mSettingsnotificationBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mHelpBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mHelpsssBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mUserdocumentsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mDemandformBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mReferenceBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mCampaignsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mCampaigndetailsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mAllsignalsnewBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mDemandsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mNotificationsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mSubscriptionagreementsBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mContractpdfsdetailBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mNewuserBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mUserdeleteBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mUserupdateBroadcastReceiver);
    }

    /**
     * Back first closes an open drawer. Otherwise the tabs and title are set from the top entry,
     * and with one entry or none the activity finishes instead of popping, so back never empties
     * the frame. With more entries the framework pops the top one and onBackStackChanged moves the
     * selection to the new top. Example: [HomeFragment, InvoicesFragment] pops back to Home;
     * [HomeFragment] alone closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            int index = this.manager.getBackStackEntryCount();
            if (index > 0) {
                FragmentManager.BackStackEntry backEntry = this.manager.getBackStackEntryAt(index - 1);
                setButtonsActive(backEntry.getName());
            }
            if (index <= 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
        // Also runs when only the drawer was closed, so back always clears a spinner and its touch
        // block.
        setProgress(false);
    }

    /**
     * Routes drawer items. Items whose screen needs server data start a request and the screen
     * opens in the matching receiver; the others display their fragment at once. Both numbers are
     * read before branching, so any selection needs a signed-in user. The drawer closes in every
     * case, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        Integer subscriptionnumber = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getSubscriptionNumber();
        Integer customerNumber = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();

        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // home
            runCampaignsService();
        } else if (id == R.id.nav_userlist) {
            // userlist
            runUserlistService(subscriptionnumber.toString());
        } else if (id == R.id.nav_customerinfo) {
            // customerinfo - contactdetails
            contractdetailsFragment = new ContractdetailsFragment();
            displaySelectedFragment(contractdetailsFragment,"ContractdetailsFragment");
        } else if (id == R.id.nav_subscriptionagreements) {
            // subscriptionagreements
            runSubscriptionagreementsService(customerNumber.toString());
        } else if (id == R.id.nav_invoices) {
            // invoices
            invoicesFragment = new InvoicesFragment();
            displaySelectedFragment(invoicesFragment,"InvoicesFragment");
        } else if (id == R.id.nav_requests) {
            // requests - demandsFragment
            runDemandsService();
        } else if (id == R.id.nav_settings) {
            // settings
            runSettingsdinamicService();
        } else if (id == R.id.nav_help) {
            // helpFragment
            helpFragment = new HelpFragment();
            displaySelectedFragment(helpFragment, "HelpFragment");
        }  else if (id == R.id.nav_campaigns) {
            // campaigns
            campaignsFragment = new CampaignsFragment();
            displaySelectedFragment(campaignsFragment,"CampaignsFragment");
        } else if (id == R.id.nav_reports) {
            // reports
            allsignalsnewReportStartDate = new Date(System.currentTimeMillis()-HelperFunctions.allsignalsBeginDaysNumStartBefore*24*60*60*1000);
            allsignalsnewRportEndDate = new Date();
            runAllsignalsnewService( customerNumber, DateFormat.format("yyyy-MM-dd", allsignalsnewReportStartDate).toString(),DateFormat.format("yyyy-MM-dd", allsignalsnewRportEndDate).toString());
        } else if (id == R.id.nav_kullanici_dokumanlari) {
            // kullanıcı dokumanları için
            runUserdocumentsService();
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Requests one content page by number. contentID is saved on the activity before sending,
     * because the reply receiver uses it to pick the page. The JSON body goes into
     * HelperFunctions, while the intent carries only a RequestPackage with endpoint and POST
     * method. Without network access only a toast appears and the spinner is never shown.
     */
    public void runHelpService(int contentID) {
        this.contentID = contentID;

        HelperFunctions.setHelpJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getContent\" }, \"parameters\": { \"contentID\": %s } }}",
                this.contentID));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, HelpService.class);
            intent.putExtra("HelpServiceRequestPackage", rp);

            // The spinner goes up before startService; the receiver for this service is what takes
            // it down again.
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Requests user documents for the device brand and model of the signed-in user; Brand is
     * written unquoted into the body and Model inside quotes.
     */
    public void runUserdocumentsService() {
        HelperFunctions.setUserdocumentsJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getDocuments\" }, \"parameters\": { \"Brand\": %s , \"Model\": \"%s\"} }}",
                HelperFunctions.getUser().getWsValueResponse().getUserDevice().getBrand(),HelperFunctions.getUser().getWsValueResponse().getUserDevice().getModel()));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, UserdocumentsService.class);
            intent.putExtra("UserdocumentsServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like runHelpService but for the FAQ service; it also overwrites contentID, which the
     * FAQ receiver does not read.
     */
    public void runHelpsssService(int contentID) {
        this.contentID = contentID;

        HelperFunctions.setHelpsssJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getContent\" }, \"parameters\": { \"contentID\": %s } }}",
                this.contentID));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, HelpsssService.class);
            intent.putExtra("HelpsssServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * subscriptionno is inserted unquoted as a JSON number; the drawer passes the signed-in
     * subscription number.
     */
    public void runUserlistService(String subscriptionno) {
        HelperFunctions.setUserlistJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"GetUserList\" }, \"parameters\": { \"subscriptionNo\": %s } }}",
                subscriptionno));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, UserlistService.class);
            intent.putExtra("UserlistServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The customer number comes from the signed-in user, so this request cannot be made before
     * login; the reply opens SettingsFragment.
     */
    public void runSettingsdinamicService() {
        HelperFunctions.setSettingsdinamicJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getDinamicNotification\" }, \"parameters\": { \"customerNo\": %s } }}",
                HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber()));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, SettingsdinamicService.class);
            intent.putExtra("SettingsdinamicServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both passwords pass through HelperFunctions.MyEscape before being placed between quotes;
     * customerno is inserted unquoted as a number.
     */
    public void runChangepasswordformService(String customerno, String password, String oldpassword) {

        HelperFunctions.setChangepasswordformJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"passwordUpdate\" }, \"parameters\": { \"customerNo\": %s ,\"password\": \"%s\" ,\"oldPassword\": \"%s\" } }}",
                customerno, HelperFunctions.MyEscape(password), HelperFunctions.MyEscape(oldpassword)));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, ChangepasswordformService.class);
            intent.putExtra("ChangepasswordformServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Built by concatenation, not String.format. notificationValue is written as is, without
     * quotes, so the caller's string must itself be a valid JSON value.
     */
    public void runSettingsnotificationService(String notificationValue) {
        HelperFunctions.setSettingsnotificationJSONBody("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"notificationUpdate\" }, \"parameters\": { \"customerNo\": "+HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber()+",\"NotificationValue\": "+notificationValue+" } }}");
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, SettingsnotificationService.class);
            intent.putExtra("SettingsnotificationServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * name, phone, email and message pass through MyEscape; customerno and subject are written
     * unquoted as numbers; city and cityid are quoted as given.
     */
    public void runDemandformService(int subject,String message,String customerno,String city,String cityid,String email,String name,String phone) {

        HelperFunctions.setDemandformJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"formSend\" }, \"parameters\": { \"customerNo\": %s ,\"name\": \"%s\" ,\"phone\": \"%s\" ,\"email\": \"%s\" ,\"subject\": %s ,\"message\": \"%s\" ,\"city\": \"%s\" ,\"cityID\": \"%s\" } }}",
                customerno, HelperFunctions.MyEscape(name), HelperFunctions.MyEscape(phone), HelperFunctions.MyEscape(email), subject, HelperFunctions.MyEscape(message),city,cityid));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, DemandformService.class);
            intent.putExtra("DemandformServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * customerName, name and phone pass through MyEscape; feedback and kvkk are int flags written
     * as bare numbers; city and cityid are quoted as given.
     */
    public void runReferenceService(String customerNo, String customerName, String name, String phone,String city, String cityid,int feedback,int kvkk) {
        HelperFunctions.setReferenceJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"referenceSend\" }, \"parameters\": { \"customerNo\": %s ,\"customerName\": \"%s\" ,\"name\": \"%s\" ,\"phone\": \"%s\" ,\"city\": \"%s\" ,\"cityID\": \"%s\" ,\"feedback\": %s ,\"kvkk\": %s } }}",
                customerNo, HelperFunctions.MyEscape(customerName), HelperFunctions.MyEscape(name), HelperFunctions.MyEscape(phone), city,cityid,feedback,kvkk));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, ReferenceService.class);
            intent.putExtra("ReferenceServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fixed body with no parameters; this is the request behind every home screen refresh,
     * including the first one from onCreate.
     */
    public void runCampaignsService() {
        HelperFunctions.setCampaignsJSONBody("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getCampaign\" }}}");
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, CampaignsService.class);
            intent.putExtra("CampaignsServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * campaignid is inserted unquoted, so the caller must pass a numeric string; the reply opens
     * CampaigndetailsFragment.
     */
    public void runCampaigndetailsService(String campaignid) {
        HelperFunctions.setCampaigndetailsJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"CampaignDetail\" }, \"parameters\": { \"CampaignID\": %s } }}",
                campaignid));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, CampaigndetailsService.class);
            intent.putExtra("CampaigndetailsServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The name, phone and password pass through MyEscape before quoting; subscriptionNo is written
     * as a bare number.
     */
    public void runNewuserService(int subscriptionNo,String adsoyad,String telefon,String parola) {
        HelperFunctions.setNewuserJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"NewUser\" }, \"parameters\": { \"subscriptionNo\": %s, \"adSoyad\": \"%s\", \"telefon\": \"%s\", \"parola\": \"%s\" } }}",
                subscriptionNo, HelperFunctions.MyEscape(adsoyad), HelperFunctions.MyEscape(telefon), HelperFunctions.MyEscape(parola)));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, NewuserService.class);
            intent.putExtra("NewuserServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both identifiers are ints written as bare numbers; the reply shows a dialog and may step
     * back from the edit form.
     */
    public void runUserdeleteService(int subscriptionNo,int kullaniciID) {
        HelperFunctions.setUserdeleteJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"UserDelete\" }, \"parameters\": { \"subscriptionNo\": %s, \"kullaniciId\": %s } }}",
                subscriptionNo, kullaniciID));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, UserdeleteService.class);
            intent.putExtra("UserdeleteServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same identifiers as the delete request plus the edited name, phone and password, each
     * escaped with MyEscape.
     */
    public void runUserupdateService(int subscriptionNo,int kullaniciID,String adsoyad,String telefon,String parola) {
        HelperFunctions.setUserupdateJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"UserUpdate\" }, \"parameters\": { \"subscriptionNo\": %s, \"kullaniciId\": %s, \"adSoyad\": \"%s\", \"telefon\": \"%s\", \"parola\": \"%s\" } }}",
                subscriptionNo, kullaniciID, HelperFunctions.MyEscape(adsoyad), HelperFunctions.MyEscape(telefon), HelperFunctions.MyEscape(parola)));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, UserupdateService.class);
            intent.putExtra("UserupdateServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    public void runContractpdfsdetailService(int pdfId) {
        // This customer number is parsed from the stored user's customer code string, so a
        // non-numeric code throws NumberFormatException before any request is made.
        int customerno = Integer.parseInt(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode());
        // The argument is increased by one before use: an argument of 0 is sent and stored as 1.
        pdfId++;
        HelperFunctions.setContractpdfsdetailJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"GetContractPdfsDetail\" }, \"parameters\": { \"customerNo\": %s, \"pdfId\": %s } }}",
                customerno, pdfId));
        // Stored in HelperFunctions even when there is no network and no request follows.
        HelperFunctions.setContractpdfno(pdfId);
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, ContractpdfsdetailService.class);
            intent.putExtra("ContractpdfsdetailServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dates arrive already formatted and are quoted in the body; both callers in this class
     * format them as yyyy-MM-dd.
     */
    public void runAllsignalsnewService(Integer mcustomerno,String startdate,String enddate) {
        HelperFunctions.setAllsignalsnewJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"GetAllSignalsNew\" }, \"parameters\": { \"customerNo\": %s,\"startTime\": \"%s\",\"endTime\": \"%s\" } }}",
                mcustomerno,startdate,enddate));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, AllsignalsnewService.class);
            intent.putExtra("AllsignalsnewServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads the customer number from the signed-in user; the reply opens DemandsFragment even when
     * the model carries an error.
     */
    public void runDemandsService() {
        HelperFunctions.setDemandsJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getDemand\" }, \"parameters\": { \"customerNo\": %s } }}",
                HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber()));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, DemandsService.class);
            intent.putExtra("DemandsServiceRequestPackage", rp);
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * customerno is inserted unquoted; notificationimageClick passes the customer code string of
     * the stored user.
     */
    public void runNotificationsService(String customerno) {
        HelperFunctions.setNotificationsJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"getNotification\" }, \"parameters\": { \"customerNo\": %s } }}",
                customerno));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, NotificationsService.class);
            intent.putExtra("NotificationsServiceRequestPackage", rp);
            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the agreement list for the given customer number; the drawer passes the signed-in
     * customer number as a string.
     */
    public void runSubscriptionagreementsService(String customerno) {
        HelperFunctions.setSubscriptionagreementsJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"GetContractPdfs\" }, \"parameters\": { \"customerNo\": %s } }}",
                customerno));
        if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

            RequestPackage rp = new RequestPackage();
            rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
            rp.setMethod("POST");
            Intent intent = new Intent(MainActivity.this, SubscriptionagreementsService.class);
            intent.putExtra("SubscriptionagreementsServiceRequestPackage", rp);

            setProgress(true);
            startService(intent);
        } else {
            Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
        }
    }


    // bu method ekran döndürüldüğünde çağrılacak
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Called only for configuration changes the manifest declares as handled; it adds nothing
        // to the default behaviour.
        super.onConfigurationChanged(newConfig);
    }

    // alt çubukta home butonuna tıklanma olayı
    public void linearlayoutHomeClick(View view) {
        // The Home tab is highlighted at once; the home screen itself changes only when the
        // campaigns reply arrives.
        setHome();
        runCampaignsService();
    }

    /**
     * The customer code string of the stored user serves as the customer number for the
     * notification request.
     */
    public void notificationimageClick(View view) {
        runNotificationsService(HelperFunctions.getUser().getWsValueResponse().getUserDbInfo().getCustomerCode());
    }

    /**
     * A dark background marks the selected bottom tab; this one darkens Home and lightens the
     * other three. setAlarm, setInvoices and setSettings follow the same pattern for their own
     * tab.
     */
    private void setHome() {
        // en anaya geri dönüldüğü için bütün toobar başlıklarını false yap
        LinearLayout someLinearLayout = findViewById(R.id.linearlayoutHome);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
        someLinearLayout = findViewById(R.id.linearlayoutAlarm);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutFatura);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAyarlar);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
    }

    private void setAlarm() {
        // Alarm raporlarıma kadar geldiği için bütün toolbarlistesini false and alarm true yap
        LinearLayout someLinearLayout = findViewById(R.id.linearlayoutHome);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAlarm);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
        someLinearLayout = findViewById(R.id.linearlayoutFatura);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAyarlar);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
    }

    /**
     * The alarm tab builds the same default report range as the reports drawer item and requests
     * it.
     */
    public void linearlayoutAlarmClick(View view) {
        setAlarm();

        allsignalsnewReportStartDate = new Date(System.currentTimeMillis()-HelperFunctions.allsignalsBeginDaysNumStartBefore*24*60*60*1000);
        allsignalsnewRportEndDate = new Date();

        runAllsignalsnewService( HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber(), DateFormat.format("yyyy-MM-dd", allsignalsnewReportStartDate).toString(),DateFormat.format("yyyy-MM-dd", allsignalsnewRportEndDate).toString());
    }

    private void setInvoices() {
        // sadece fatura butonunu aktif yap
        LinearLayout someLinearLayout = findViewById(R.id.linearlayoutHome);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAlarm);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutFatura);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
        someLinearLayout = findViewById(R.id.linearlayoutAyarlar);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
    }

    /**
     * Invoices need no request here, so the tab opens the fragment immediately.
     */
    public void linearlayoutFaturaClick(View view) {
        setInvoices();

        // submenu altına gelir fatura sorgulama
        invoicesFragment = new InvoicesFragment();
        displaySelectedFragment(invoicesFragment, "InvoicesFragment");
    }

    /**
     * Opens the password form without a request; setButtonsActive titles it "Şifre Değiştir" and
     * keeps the Settings tab highlighted.
     */
    public void startChangepasswordformFragment() {

        // submenu altına gelir şifre değiştir
        changepasswordformFragment = new ChangepasswordformFragment();
        displaySelectedFragment(changepasswordformFragment, "ChangepasswordformFragment");
    }
    /**
     * Opens the add-user form at once; the user list item stays checked and the title becomes
     * "Kullanıcı Ekleme".
     */
    public void startAdduserformFragment() {
        adduserformFragment = new AdduserformFragment();
        displaySelectedFragment(adduserformFragment, "AdduserformFragment");
    }

    /**
     * Packs the chosen user into a four-slot array in a fixed order: name, number, password, user
     * id. It is stored in HelperFunctions before the fragment is created, so this order must match
     * wherever the array is read.
     */
    public void startUpdatedeleteuserformFragment(String adisoyadi,String numara,String parola,String kullaniciId) {
        String[] userupdateinfo = new String[4];
        userupdateinfo[0] = adisoyadi; userupdateinfo[1] = numara; userupdateinfo[2] = parola; userupdateinfo[3] = kullaniciId;
        HelperFunctions.setUserUpdateInfo(userupdateinfo);
        updatedeleteuserformFragment = new UpdatedeleteuserformFragment();
        displaySelectedFragment(updatedeleteuserformFragment, "UpdatedeleteuserformFragment");
    }

    private void setSettings() {

        LinearLayout someLinearLayout = findViewById(R.id.linearlayoutHome);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAlarm);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutFatura);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAyarlar);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoDark, null));
    }

    /**
     * Highlights Settings first, then fetches the settings; SettingsFragment opens from the
     * receiver once the reply arrives.
     */
    public void linearlayoutAyarlarClick(View view) {
        setSettings();
        runSettingsdinamicService();
    }

    /**
     * True puts a new Circle drawable on the spinner, shows it and sets FLAG_NOT_TOUCHABLE so the
     * window ignores touches until the request ends. False hides the spinner and clears the flag.
     * Every receiver in this class calls it with false, and so does onBackPressed.
     */
    private void setProgress(Boolean value) {
        // value true ise gözükecek yoksa gizlenecek
        if( value ){
            circle = new Circle();
            progressBar.setIndeterminateDrawable(circle);
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Shows a fragment in R.id.frame under a back stack name, after updating the tabs and title
     * for that name. Any entry with the same name is popped together with everything above it
     * before the new one is pushed, so adds made here keep one entry per name. Example: stack
     * [HomeFragment, InvoicesFragment, SettingsFragment] plus a new InvoicesFragment: index 1
     * matches, Invoices and Settings are popped, and the stack ends as [HomeFragment,
     * InvoicesFragment].
     */
    public void displaySelectedFragment(Fragment sletectedFragment, String FragmentName) {
        // After onSaveInstanceState no fragment transaction may run (it would throw).
        if (manager.isStateSaved()) return;
        int count = manager.getBackStackEntryCount();

        // seçilen yan menünün eşleştiği fab ve bar menüyü seçilicek
        setButtonsActive(FragmentName);

        // aynı isimli fragment backstackte varsa ondan sonrakilerle birlikte çıkarılır
        for (int i = count - 1; i >= 0; i--) {
            // popBackStack is queued rather than run at once, so the indices read in this loop
            // still describe the unchanged stack, and the transaction below runs after the pop.
            if( Objects.equals(FragmentName, manager.getBackStackEntryAt(i).getName())) {
                // varsa tag in gibisini sil ve sonra yeni olanı ekle
                this.manager.popBackStack(FragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE );
            }
        }
        FragmentTransaction transaction = this.manager.beginTransaction();
        // replace removes whatever fragment sits in the frame before adding the new one.
        transaction.replace(R.id.frame, sletectedFragment);
        // This name is what onBackStackChanged and onBackPressed later pass to setButtonsActive,
        // so it must match one of the names that method checks.
        transaction.addToBackStack(FragmentName);
        transaction.commit();
    }

    // fragmentname üzerinden hangi butonun ve title ın aktif yapılacağını bul
    private void setButtonsActive(String FragmentName) {
        // eski seçili itemler için
        LinearLayout someLinearLayout = findViewById(R.id.linearlayoutHome);
        // All four tabs are reset first; only HomeFragment, AllsignalsnewFragment,
        // InvoicesFragment, SettingsFragment and ChangepasswordformFragment darken a tab again
        // below. A name not listed leaves the drawer check and toolbar title as they were.
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAlarm);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutFatura);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));
        someLinearLayout = findViewById(R.id.linearlayoutAyarlar);
        someLinearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bordoLight, null));

        // Each recognised name checks its drawer item and sets the toolbar title; several screens
        // share one drawer item, such as the help pages under nav_help.
        TextView tvToolbarTitle = findViewById(R.id.toolbar_title);
        if ( Objects.equals(FragmentName, "HomeFragment")) {
            navigationView.setCheckedItem(R.id.nav_home);
            setHome();

            tvToolbarTitle.setText("Örnek Firma");
        } else if ( Objects.equals(FragmentName, "AllsignalsnewFragment")) {
            navigationView.setCheckedItem(R.id.nav_reports);
            setAlarm();

            tvToolbarTitle.setText("Alarm Raporlarım");
        } else if ( Objects.equals(FragmentName, "InvoicesFragment")) {
            navigationView.setCheckedItem(R.id.nav_invoices);
            setInvoices();

            tvToolbarTitle.setText("Fatura Sorgulama");
        } else if ( Objects.equals(FragmentName, "SettingsFragment")) {
            navigationView.setCheckedItem(R.id.nav_settings);
            setSettings();

            tvToolbarTitle.setText("Ayarlar");
        } else if ( Objects.equals(FragmentName, "ChangepasswordformFragment")) {
            navigationView.setCheckedItem(R.id.nav_settings);
            setSettings();

            tvToolbarTitle.setText("Şifre Değiştir");
        } else if ( Objects.equals(FragmentName, "CampaignsFragment")) {
            // Campaign screens check their drawer item and set the title but darken no bottom tab.
            navigationView.setCheckedItem(R.id.nav_campaigns);

            tvToolbarTitle.setText("Kampanyalar");
        } else if ( Objects.equals(FragmentName, "CampaigndetailsFragment")) {
            navigationView.setCheckedItem(R.id.nav_campaigns);

            tvToolbarTitle.setText("Kampanyalar");
        } else if ( Objects.equals(FragmentName, "ReferenceFragment")) {
            navigationView.setCheckedItem(R.id.nav_campaigns);

            tvToolbarTitle.setText("Yeni Referans Oluştur");
        } else if ( Objects.equals(FragmentName, "HelpFragment")) {
            navigationView.setCheckedItem(R.id.nav_help);

            tvToolbarTitle.setText("Yardım");
        } else if ( Objects.equals(FragmentName, "HelpkisiselverilerFragment")) {
            navigationView.setCheckedItem(R.id.nav_help);

            tvToolbarTitle.setText("Kişisel Verilerin Korunması");
        } else if ( Objects.equals(FragmentName, "HelpbilgiguvenligiFragment")) {
            navigationView.setCheckedItem(R.id.nav_help);

            tvToolbarTitle.setText("Bilgi Güvenliği Politikası");
        } else if ( Objects.equals(FragmentName, "HelphakkimizdaFragment")) {
            navigationView.setCheckedItem(R.id.nav_help);

            tvToolbarTitle.setText("Hakkımızda");
        } else if ( Objects.equals(FragmentName, "HelpsssFragment")) {
            navigationView.setCheckedItem(R.id.nav_help);

            tvToolbarTitle.setText("S.S.S");
        }  else if ( Objects.equals(FragmentName, "HelpuserdocumentsFragment2")) {
            navigationView.setCheckedItem(R.id.nav_kullanici_dokumanlari);

            tvToolbarTitle.setText("Kullanıcı Dokümanları");
        } else if ( Objects.equals(FragmentName, "UserlistFragment")) {
            navigationView.setCheckedItem(R.id.nav_userlist);

            tvToolbarTitle.setText("Kullanıcılarım");
        } else if ( Objects.equals(FragmentName, "DemandsFragment")) {
            navigationView.setCheckedItem(R.id.nav_requests);

            tvToolbarTitle.setText("Taleplerim");
        } else if ( Objects.equals(FragmentName, "NotificationsFragment")) {

            // Notifications has no drawer item here, so only the title changes.
            tvToolbarTitle.setText("Bildirimler");
        } else if ( Objects.equals(FragmentName, "DemandformFragment")) {
            navigationView.setCheckedItem(R.id.nav_requests);

            tvToolbarTitle.setText("Talep Formu");
        } else if ( Objects.equals(FragmentName, "ContractdetailsFragment")) {
            navigationView.setCheckedItem(R.id.nav_customerinfo);

            tvToolbarTitle.setText("Müşteri Bilgilerim");
        } else if ( Objects.equals(FragmentName, "SubscriptionagreementsFragment")) {
            navigationView.setCheckedItem(R.id.nav_subscriptionagreements);

            tvToolbarTitle.setText("Sözleşmelerim");
        } else if ( Objects.equals(FragmentName, "ContractpdfsdetailFragment")) {
            navigationView.setCheckedItem(R.id.nav_subscriptionagreements);

            tvToolbarTitle.setText("Sözleşmelerim");
        } else if ( Objects.equals(FragmentName, "AdduserformFragment")) {
            navigationView.setCheckedItem(R.id.nav_userlist);

            tvToolbarTitle.setText("Kullanıcı Ekleme");
        } else if ( Objects.equals(FragmentName, "UpdatedeleteuserformFragment")) {
            navigationView.setCheckedItem(R.id.nav_userlist);

            tvToolbarTitle.setText("Kullanıcı Düzenle");
        }
    }

    @Override
    public void onBackStackChanged() {
        // Runs after every push or pop; with an empty stack the selection and title are left
        // alone.
        int index = this.manager.getBackStackEntryCount();
        if (index > 0) {
            FragmentManager.BackStackEntry backEntry = this.manager.getBackStackEntryAt(index - 1);
            setButtonsActive(backEntry.getName());
        }
    }

    /**
     * Signs out. With closeapp false it goes straight to LoginActivity and keeps stored
     * credentials. With closeapp true the current account loses its remember flag and saved
     * password first; if another remembered account is stored, the app logs in as that one and
     * stays here instead. Before LoginActivity starts, the back stack is emptied, the device
     * status timer is cancelled and this activity finishes.
     */
    public void exitTologinScreen(boolean closeapp) {

        if (closeapp) {
            mDataSource = new DataSource(MainActivity.this);
            mDataSource.open();

            Integer customerno = HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber();

            // The signed-in account must be found here; its record is updated before the
            // remembered-user lookup, so the cleared flag and empty password are already saved
            // when that lookup runs.
            DataUser dataUser = mDataSource.getUserByCustomerno(customerno);
            dataUser.setIsremember(0);
            dataUser.setPassword("");
            mDataSource.updateDataUser(dataUser);

            // ŞİFREYİ silip son hatırlanan kullanıcı varsa onunla login yapsın
            DataUser rememberuser = mDataSource.getLastloginedRememberUser();
            if( rememberuser != null ) {
                // Closed before runLoginByCustomerNo, which opens its own DataSource into the same
                // field.
                mDataSource.close();
                runLoginByCustomerNo(rememberuser.getCustomerno());
                return;
            }
            mDataSource.close();
        }

        // Pops every entry at once instead of queuing, so no fragment remains when LoginActivity
        // takes over.
        this.manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // The clear-task flags make LoginActivity the only activity in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if ( closeapp ) {
            // Marks a sign-out that cleared credentials; LoginActivity receives it as the "myexit"
            // boolean extra.
            intent.putExtra("myexit", true);
        }

        // Popping HomeFragment above has already ended its poll.
        if (HelperFunctions.timerTaskDeviceStatus != null) {
            HelperFunctions.timerTaskDeviceStatus.cancel();
        }
        // Reset to null even when already null, so a later sign-in starts with no timer left over.
        HelperFunctions.timerTaskDeviceStatus = null;

        startActivity(intent);
        finish();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no installed app handles it.
     */
    public void openBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Each of these five handlers opens a fixed social profile page in the browser; the View
     * parameter is the form the platform requires for onClick handlers named in layout XML.
     */
    public void facebook(View view) {
        openBrowser("https://www.facebook.com/examplecompany/");
    }

    public void twitter(View view) {
        openBrowser("https://twitter.com/examplecompany/");
    }

    public void instagram(View view) {
        openBrowser("https://www.instagram.com/examplecompany/");
    }

    public void youtube(View view) {
        openBrowser("http://www.youtube.com/user/examplecompany/");
    }

    public void linkedin(View view) {
        openBrowser("https://tr.linkedin.com/company/examplecompany");
    }

    /**
     * Switches to a stored account. Its login time is updated first; with a saved password a Login
     * request goes to MyService and mBroadcastReceiver finishes the switch, while an empty or
     * missing password sends the user to the login screen. An unknown customer number does
     * nothing. The DataSource opened here is closed at the end on every path.
     */
    public void runLoginByCustomerNo(int customerno) { // seçilen customernı remember ise olsun ve son olarak beni hatırla tikli olan giriş yapsın

        mDataSource = new DataSource(MainActivity.this);
        mDataSource.open();
        DataUser dataUser = mDataSource.getUserByCustomerno(customerno);

        if (dataUser != null) { // son login datetime ınfo güncelleme
            HelperFunctions.updateUserLoginDatetime(mDataSource,customerno,MainActivity.this);

            // kayıtlı şifre yoksa login ekranına gidilir
            if (dataUser.getPassword() != null && !dataUser.getPassword().isEmpty()) {
                // The password comes from the local database and is escaped with MyEscape before
                // being quoted in the body.
                HelperFunctions.setLoginJSONBody(String.format("{ \"wsValue\": { \"auth\": { \"appKey\": \"YOUR_APP_KEY\", \"appSecret\": \"YOUR_APP_SECRET\" }, \"serviceType\": { \"serviceName\": \"Login\" }, \"parameters\": { \"customerNo\": %s, \"password\": \"%s\" } }}",
                        customerno, HelperFunctions.MyEscape(dataUser.getPassword())));
                if (NetworkHelper.hasNetworkAccess(MainActivity.this)) {

                    RequestPackage rp = new RequestPackage();
                    rp.setEndPoint("https://online.company.example/dosyalar/dahili/ws-mobile-beta.php");
                    rp.setMethod("POST");
                    Intent intent = new Intent(MainActivity.this, MyService.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("MyServiceRequestPackage", rp);

                    // drowerlayouttaki side menüyü kapat
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        // The drawer is closed so the new home screen is visible when the login
                        // reply arrives.
                        drawer.closeDrawer(GravityCompat.START);
                    }

                    setProgress(true);
                    startService(intent);
                } else {
                    Toast.makeText(MainActivity.this, "Cihazınızın İnternet Erişiminiz Kapalı", Toast.LENGTH_SHORT).show();
                }
            } else {
                // exitTologinScreen(false) starts LoginActivity and finishes this activity; the
                // close below still runs afterwards.
                exitTologinScreen(false);
            }
        }
        mDataSource.close();
    }

    /**
     * Resets the account switcher: arrow and tag go to collapsed, the list is hidden, and the
     * header shows the signed-in user's name and number, or "-" for both when no user is stored.
     * Called at startup and after each successful account switch.
     */
    private void initializeFirstSubmenuItem() {
        mSubmenuMenu_ok_down.setImageResource(R.drawable.menu_ok_down2);
        mSubmenuMenu_ok_down.setTag("menu_ok_down2");

        makeSubmenuVisibility(View.GONE);
        if (HelperFunctions.getUser() != null) {
            mSubmenuFirstitem_name_text.setText(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getName());
            mSubmenuFirstitem_text.setText(String.valueOf(HelperFunctions.getUser().getWsValueResponse().getUserGetSubscriptionDetail().getGetSubscriptionDetailResult().getCustomerNumber()));
        } else {
            mSubmenuFirstitem_name_text.setText("-");
            mSubmenuFirstitem_text.setText("-");
        }
    }

    /**
     * The video id is passed through YoutubeActivity's static field, so it must be set before the
     * activity starts.
     */
    public void runYoutubeActivity(String videoID) {
        YoutubeActivity.VIDEO_ID = videoID;
        startActivity(new Intent(MainActivity.this, YoutubeActivity.class));
    }
}
