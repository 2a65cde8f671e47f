/*
 * Keeps process-wide static state and small helpers. For each web service, a reply object and a
 * request-body string sit in static fields behind paired getters and setters; any screen reads
 * whatever another last stored, and nothing here ever clears them. Fixed lookup data (demand
 * subjects, provinces) are kept as parallel name/value lists. Helpers format amounts and server
 * dates, escape text for JSON, and work with a DataSource that they open when it is missing or
 * closed and close only when they opened it themselves.
 */
package tr.com.garnero.tepeguvenlikmobilapp.utilities;

import android.content.Context;
import android.text.format.DateFormat;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import tr.com.garnero.tepeguvenlikmobilapp.data.database.DataSource;
import tr.com.garnero.tepeguvenlikmobilapp.data.model.DataUser;
import tr.com.garnero.tepeguvenlikmobilapp.models.login.User;
import tr.com.garnero.tepeguvenlikmobilapp.models.allsignalsnew.Allsignalsnew;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigndetails.Campaigndetails;
import tr.com.garnero.tepeguvenlikmobilapp.models.campaigns.Campaigns;
import tr.com.garnero.tepeguvenlikmobilapp.models.changepasswordform.Changepasswordform;
import tr.com.garnero.tepeguvenlikmobilapp.models.contract.Contract;
import tr.com.garnero.tepeguvenlikmobilapp.models.demandform.Demandform;
import tr.com.garnero.tepeguvenlikmobilapp.models.demands.Demands;
import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatus.Devicestatus;
import tr.com.garnero.tepeguvenlikmobilapp.models.devicestatuschange.Devicestatuschange;
import tr.com.garnero.tepeguvenlikmobilapp.models.forgotpassword.Forgotpassword;
import tr.com.garnero.tepeguvenlikmobilapp.models.help.Help;
import tr.com.garnero.tepeguvenlikmobilapp.models.helpsss.Helpsss;
import tr.com.garnero.tepeguvenlikmobilapp.models.newuser.Newuser;
import tr.com.garnero.tepeguvenlikmobilapp.models.notifications.Notifications;
import tr.com.garnero.tepeguvenlikmobilapp.models.reference.Reference;
import tr.com.garnero.tepeguvenlikmobilapp.models.registerform.Registerform;
import tr.com.garnero.tepeguvenlikmobilapp.models.settingsdinamic.Settingsdinamic;
import tr.com.garnero.tepeguvenlikmobilapp.models.settingsnotification.Settingsnotification;
import tr.com.garnero.tepeguvenlikmobilapp.models.smsactivation.Smsactivation;
import tr.com.garnero.tepeguvenlikmobilapp.models.subscriptionagreements.Subscriptionagreements;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdelete.Userdelete;
import tr.com.garnero.tepeguvenlikmobilapp.models.userdocuments.Userdocuments;
import tr.com.garnero.tepeguvenlikmobilapp.models.userlist.Userlist;
import tr.com.garnero.tepeguvenlikmobilapp.models.userupdate.Userupdate;

/**
 * The app's shared state (the last result and request body of every service) and small helpers.
 */
public class HelperFunctions {

    // Device status polling of HomeFragment.
    public static Timer timerHomeFragment;
    /**
     * A TimerTask can be scheduled only once and a cancelled Timer accepts no new tasks, so
     * restarting polling needs fresh objects stored here; being static, both stay referenced after
     * the fragment that set them is gone, until replaced.
     */
    public static TimerTask timerTaskDeviceStatus;
    // Status polls (15 s apart) waited for after an arm/disarm request before it counts as failed.
    public static int nStatusMessageLastStepNo = 6;

    // The signal report starts this many days before today (long: it is multiplied into millis).
    public static long allsignalsBeginDaysNumStartBefore = 7;

    // Draft for DemandformFragment: the subject's position in subject and the message.
    public static Integer demandformfragmentsubjectorder;
    /**
     * The subject order is an Integer, so it is null until one is stored, and unboxing it while
     * null throws NullPointerException; its id is subjectvalues.get(order).
     */
    public static String demandformfragmentmessage;

    // Demand subjects and their ids (parallel lists). Index 6 is the GSM module request.
    public static List<String> subject = new ArrayList<>(Arrays.asList(
            "Öneri", "Şikayet", "Memnuniyet", "Teknik Servis Talebi", "Fatura ve Ödeme",
            "Sözleşme İşlemleri", "GSM Modülü Talebi", "Diğer"));
    /**
     * Each id is its position plus one, e.g. "GSM Modülü Talebi" at position 6 has id 7. Both are
     * mutable ArrayLists; changing one without the other breaks the pairing by index.
     */
    public static List<Integer> subjectvalues = new ArrayList<>(Arrays.asList(
            1, 2, 3, 4, 5, 6, 7, 8));

    // Turkey's provinces and their licence plate codes (parallel lists).
    public static List<String> cities = new ArrayList<>(Arrays.asList(
            "Adana", "Adıyaman", "Afyonkarahisar", "Ağrı", "Aksaray", "Amasya", "Ankara", "Antalya",
            "Ardahan", "Artvin", "Aydın", "Balıkesir", "Bartın", "Batman", "Bayburt", "Bilecik",
            "Bingöl", "Bitlis", "Bolu", "Burdur", "Bursa", "Çanakkale", "Çankırı", "Çorum",
            "Denizli", "Diyarbakır", "Düzce", "Edirne", "Elazığ", "Erzincan", "Erzurum", "Eskişehir",
            "Gaziantep", "Giresun", "Gümüşhane", "Hakkari", "Hatay", "Iğdır", "Isparta", "İstanbul",
            "İzmir", "Kahramanmaraş", "Karabük", "Karaman", "Kars", "Kastamonu", "Kayseri", "Kırıkkale",
            "Kırklareli", "Kırşehir", "Kilis", "Kocaeli", "Konya", "Kütahya", "Malatya", "Manisa",
            "Mardin", "Mersin", "Muğla", "Muş", "Nevşehir", "Niğde", "Ordu", "Osmaniye",
            "Rize", "Sakarya", "Samsun", "Siirt", "Sinop", "Sivas", "Şanlıurfa", "Şırnak",
            "Tekirdağ", "Tokat", "Trabzon", "Tunceli", "Uşak", "Van", "Yalova", "Yozgat",
            "Zonguldak"
    ));
    /**
     * Codes follow the alphabetical name order, not code order: "Aksaray" at position 4 maps to
     * "68" and "İstanbul" at 39 to "34". Both lists hold 81 entries; the codes are strings, so
     * leading zeros such as "01" are kept.
     */
    public static List<String> citiesvalues = new ArrayList<>(Arrays.asList(
            "01", "02", "03", "04", "68", "05", "06", "07", "75", "08", "09", "10",
            "74", "72", "69", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "81", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31", "76", "32", "34", "35", "46", "78", "70", "36", "37", "38", "71",
            "39", "40", "79", "41", "42", "43", "44", "45", "47", "33", "48", "49",
            "50", "51", "52", "80", "53", "54", "55", "56", "57", "58", "63", "73",
            "59", "60", "61", "62", "64", "65", "77", "66", "67"
    ));

    private static int contractpdfno;

    /**
     * From here each reply field is paired with a String holding that call's request body. All
     * start null and change only through their setters, so a getter called before its service has
     * finished gives null, and a later call overwrites the earlier value.
     */
    private static User user;
    private static String loginJSONBody;
    private static Allsignalsnew allsignalsnew;
    private static String allsignalsnewJSONBody;
    private static Campaigndetails campaigndetails;
    private static String campaigndetailsJSONBody;
    private static Campaigns campaigns;
    private static String campaignsJSONBody;
    private static Changepasswordform changepasswordform;
    private static String changepasswordformJSONBody;
    private static Contract contract;
    private static String contractJSONBody;
    private static Demandform demandform;
    private static String demandformJSONBody;
    private static Demands demands;
    private static String demandsJSONBody;
    private static Devicestatus devicestatus;
    private static String devicestatusJSONBody;
    private static Devicestatuschange devicestatuschange;
    private static String devicestatuschangeJSONBody;
    private static Forgotpassword forgotpassword;
    private static String forgotpasswordJSONBody;
    private static Help help;
    private static String helpJSONBody;
    private static Helpsss helpsss;
    private static String helpsssJSONBody;
    private static Newuser newuser;
    private static String newuserJSONBody;
    private static Notifications notifications;
    private static String notificationsJSONBody;
    private static Reference reference;
    private static String referenceJSONBody;
    private static Registerform registerform;
    private static String registerformJSONBody;
    private static Settingsdinamic settingsdinamic;
    private static String settingsdinamicJSONBody;
    private static Settingsnotification settingsnotification;
    private static String settingsnotificationJSONBody;
    private static Smsactivation smsactivation;
    private static String smsactivationJSONBody;
    private static Subscriptionagreements subscriptionagreements;
    private static String subscriptionagreementsJSONBody;
    private static Userdelete userdelete;
    private static String userdeleteJSONBody;
    private static Userdocuments userdocuments;
    private static String userdocumentsJSONBody;
    private static Userlist userlist;
    private static String userlistJSONBody;
    private static Userupdate userupdate;
    private static String userupdateJSONBody;
    /**
     * Stored as the given array reference; the setter does not copy, so later changes to the
     * caller's array show through.
     */
    private static byte[] contractpdfsdetail;
    private static String contractpdfsdetailJSONBody;
    private static String[] userUpdateInfo;

    /**
     * Every accessor below is a bare static read or write with no copying or checks; the last
     * setter call wins for the whole process.
     */
    public static User getUser() { return user; }
    public static void setUser(User user) { HelperFunctions.user = user; }

    public static String getLoginJSONBody() { return loginJSONBody; }
    public static void setLoginJSONBody(String loginJSONBody) { HelperFunctions.loginJSONBody = loginJSONBody; }

    public static Allsignalsnew getAllsignalsnew() { return allsignalsnew; }
    public static void setAllsignalsnew(Allsignalsnew allsignalsnew) { HelperFunctions.allsignalsnew = allsignalsnew; }

    public static String getAllsignalsnewJSONBody() { return allsignalsnewJSONBody; }
    public static void setAllsignalsnewJSONBody(String allsignalsnewJSONBody) { HelperFunctions.allsignalsnewJSONBody = allsignalsnewJSONBody; }

    public static Campaigndetails getCampaigndetails() { return campaigndetails; }
    public static void setCampaigndetails(Campaigndetails campaigndetails) { HelperFunctions.campaigndetails = campaigndetails; }

    public static String getCampaigndetailsJSONBody() { return campaigndetailsJSONBody; }
    public static void setCampaigndetailsJSONBody(String campaigndetailsJSONBody) { HelperFunctions.campaigndetailsJSONBody = campaigndetailsJSONBody; }

    public static Campaigns getCampaigns() { return campaigns; }
    public static void setCampaigns(Campaigns campaigns) { HelperFunctions.campaigns = campaigns; }

    public static String getCampaignsJSONBody() { return campaignsJSONBody; }
    public static void setCampaignsJSONBody(String campaignsJSONBody) { HelperFunctions.campaignsJSONBody = campaignsJSONBody; }

    public static Changepasswordform getChangepasswordform() { return changepasswordform; }
    public static void setChangepasswordform(Changepasswordform changepasswordform) { HelperFunctions.changepasswordform = changepasswordform; }

    public static String getChangepasswordformJSONBody() { return changepasswordformJSONBody; }
    public static void setChangepasswordformJSONBody(String changepasswordformJSONBody) { HelperFunctions.changepasswordformJSONBody = changepasswordformJSONBody; }

    public static Contract getContract() { return contract; }
    public static void setContract(Contract contract) { HelperFunctions.contract = contract; }

    public static String getContractJSONBody() { return contractJSONBody; }
    public static void setContractJSONBody(String contractJSONBody) { HelperFunctions.contractJSONBody = contractJSONBody; }

    public static Demandform getDemandform() { return demandform; }
    public static void setDemandform(Demandform demandform) { HelperFunctions.demandform = demandform; }

    public static String getDemandformJSONBody() { return demandformJSONBody; }
    public static void setDemandformJSONBody(String demandformJSONBody) { HelperFunctions.demandformJSONBody = demandformJSONBody; }

    public static Demands getDemands() { return demands; }
    public static void setDemands(Demands demands) { HelperFunctions.demands = demands; }

    public static String getDemandsJSONBody() { return demandsJSONBody; }
    public static void setDemandsJSONBody(String demandsJSONBody) { HelperFunctions.demandsJSONBody = demandsJSONBody; }

    public static Devicestatus getDevicestatus() { return devicestatus; }
    public static void setDevicestatus(Devicestatus devicestatus) { HelperFunctions.devicestatus = devicestatus; }

    public static String getDevicestatusJSONBody() { return devicestatusJSONBody; }
    public static void setDevicestatusJSONBody(String devicestatusJSONBody) { HelperFunctions.devicestatusJSONBody = devicestatusJSONBody; }

    public static Devicestatuschange getDevicestatuschange() { return devicestatuschange; }
    public static void setDevicestatuschange(Devicestatuschange devicestatuschange) { HelperFunctions.devicestatuschange = devicestatuschange; }

    public static String getDevicestatuschangeJSONBody() { return devicestatuschangeJSONBody; }
    public static void setDevicestatuschangeJSONBody(String devicestatuschangeJSONBody) { HelperFunctions.devicestatuschangeJSONBody = devicestatuschangeJSONBody; }

    public static Forgotpassword getForgotpassword() { return forgotpassword; }
    public static void setForgotpassword(Forgotpassword forgotpassword) { HelperFunctions.forgotpassword = forgotpassword; }

    public static String getForgotpasswordJSONBody() { return forgotpasswordJSONBody; }
    public static void setForgotpasswordJSONBody(String forgotpasswordJSONBody) { HelperFunctions.forgotpasswordJSONBody = forgotpasswordJSONBody; }

    public static Help getHelp() { return help; }
    public static void setHelp(Help help) { HelperFunctions.help = help; }

    public static String getHelpJSONBody() { return helpJSONBody; }
    public static void setHelpJSONBody(String helpJSONBody) { HelperFunctions.helpJSONBody = helpJSONBody; }

    public static Helpsss getHelpsss() { return helpsss; }
    public static void setHelpsss(Helpsss helpsss) { HelperFunctions.helpsss = helpsss; }

    public static String getHelpsssJSONBody() { return helpsssJSONBody; }
    public static void setHelpsssJSONBody(String helpsssJSONBody) { HelperFunctions.helpsssJSONBody = helpsssJSONBody; }

    public static Newuser getNewuser() { return newuser; }
    public static void setNewuser(Newuser newuser) { HelperFunctions.newuser = newuser; }

    public static String getNewuserJSONBody() { return newuserJSONBody; }
    public static void setNewuserJSONBody(String newuserJSONBody) { HelperFunctions.newuserJSONBody = newuserJSONBody; }

    public static Notifications getNotifications() { return notifications; }
    public static void setNotifications(Notifications notifications) { HelperFunctions.notifications = notifications; }

    public static String getNotificationsJSONBody() { return notificationsJSONBody; }
    public static void setNotificationsJSONBody(String notificationsJSONBody) { HelperFunctions.notificationsJSONBody = notificationsJSONBody; }

    public static Reference getReference() { return reference; }
    public static void setReference(Reference reference) { HelperFunctions.reference = reference; }

    public static String getReferenceJSONBody() { return referenceJSONBody; }
    public static void setReferenceJSONBody(String referenceJSONBody) { HelperFunctions.referenceJSONBody = referenceJSONBody; }

    public static Registerform getRegisterform() { return registerform; }
    public static void setRegisterform(Registerform registerform) { HelperFunctions.registerform = registerform; }

    public static String getRegisterformJSONBody() { return registerformJSONBody; }
    public static void setRegisterformJSONBody(String registerformJSONBody) { HelperFunctions.registerformJSONBody = registerformJSONBody; }

    public static Settingsdinamic getSettingsdinamic() { return settingsdinamic; }
    public static void setSettingsdinamic(Settingsdinamic settingsdinamic) { HelperFunctions.settingsdinamic = settingsdinamic; }

    public static String getSettingsdinamicJSONBody() { return settingsdinamicJSONBody; }
    public static void setSettingsdinamicJSONBody(String settingsdinamicJSONBody) { HelperFunctions.settingsdinamicJSONBody = settingsdinamicJSONBody; }

    public static Settingsnotification getSettingsnotification() { return settingsnotification; }
    public static void setSettingsnotification(Settingsnotification settingsnotification) { HelperFunctions.settingsnotification = settingsnotification; }

    public static String getSettingsnotificationJSONBody() { return settingsnotificationJSONBody; }
    public static void setSettingsnotificationJSONBody(String settingsnotificationJSONBody) { HelperFunctions.settingsnotificationJSONBody = settingsnotificationJSONBody; }

    public static Smsactivation getSmsactivation() { return smsactivation; }
    public static void setSmsactivation(Smsactivation smsactivation) { HelperFunctions.smsactivation = smsactivation; }

    public static String getSmsactivationJSONBody() { return smsactivationJSONBody; }
    public static void setSmsactivationJSONBody(String smsactivationJSONBody) { HelperFunctions.smsactivationJSONBody = smsactivationJSONBody; }

    public static Subscriptionagreements getSubscriptionagreements() { return subscriptionagreements; }
    public static void setSubscriptionagreements(Subscriptionagreements subscriptionagreements) { HelperFunctions.subscriptionagreements = subscriptionagreements; }

    public static String getSubscriptionagreementsJSONBody() { return subscriptionagreementsJSONBody; }
    public static void setSubscriptionagreementsJSONBody(String subscriptionagreementsJSONBody) { HelperFunctions.subscriptionagreementsJSONBody = subscriptionagreementsJSONBody; }

    public static Userdelete getUserdelete() { return userdelete; }
    public static void setUserdelete(Userdelete userdelete) { HelperFunctions.userdelete = userdelete; }

    public static String getUserdeleteJSONBody() { return userdeleteJSONBody; }
    public static void setUserdeleteJSONBody(String userdeleteJSONBody) { HelperFunctions.userdeleteJSONBody = userdeleteJSONBody; }

    public static Userdocuments getUserdocuments() { return userdocuments; }
    public static void setUserdocuments(Userdocuments userdocuments) { HelperFunctions.userdocuments = userdocuments; }

    public static String getUserdocumentsJSONBody() { return userdocumentsJSONBody; }
    public static void setUserdocumentsJSONBody(String userdocumentsJSONBody) { HelperFunctions.userdocumentsJSONBody = userdocumentsJSONBody; }

    public static Userlist getUserlist() { return userlist; }
    public static void setUserlist(Userlist userlist) { HelperFunctions.userlist = userlist; }

    public static String getUserlistJSONBody() { return userlistJSONBody; }
    public static void setUserlistJSONBody(String userlistJSONBody) { HelperFunctions.userlistJSONBody = userlistJSONBody; }

    public static Userupdate getUserupdate() { return userupdate; }
    public static void setUserupdate(Userupdate userupdate) { HelperFunctions.userupdate = userupdate; }

    public static String getUserupdateJSONBody() { return userupdateJSONBody; }
    public static void setUserupdateJSONBody(String userupdateJSONBody) { HelperFunctions.userupdateJSONBody = userupdateJSONBody; }

    public static byte[] getContractpdfsdetail() { return contractpdfsdetail; }
    public static void setContractpdfsdetail(byte[] contractpdfsdetail) { HelperFunctions.contractpdfsdetail = contractpdfsdetail; }

    public static String getContractpdfsdetailJSONBody() { return contractpdfsdetailJSONBody; }
    public static void setContractpdfsdetailJSONBody(String contractpdfsdetailJSONBody) { HelperFunctions.contractpdfsdetailJSONBody = contractpdfsdetailJSONBody; }

    public static String[] getUserUpdateInfo() { return userUpdateInfo; }
    public static void setUserUpdateInfo(String[] userUpdateInfo) { HelperFunctions.userUpdateInfo = userUpdateInfo; }

    public static void setContractpdfno(int contractpdfno) { HelperFunctions.contractpdfno = contractpdfno; }

    /** "" gives the integer part, "decimalpart" the two decimals, both as plain digits. */
    public static String getIntegerOrFormattedDecimalPart(Double number, String part) {
        // A null number counts as 0. BigDecimal.valueOf goes through the double's shortest decimal
        // text, so 2.675 stays 2.675 and HALF_UP gives 2.68, where the exact binary value would
        // round down to 2.67. NaN or infinity makes valueOf throw NumberFormatException.
        BigDecimal value = BigDecimal.valueOf(number == null ? 0d : number).setScale(2, RoundingMode.HALF_UP);
        // Scale 0 with DOWN truncates toward zero: 1234.57 gives 1234 and -2.50 gives -2.
        BigDecimal integerPart = value.setScale(0, RoundingMode.DOWN);
        // Only the exact text "decimalpart" selects the cents; null or any other value falls
        // through to the integer part, and calling equals on the literal copes with a null part.
        if ("decimalpart".equals(part)) {
            // Subtracting the integer part and moving the point two places gives whole cents:
            // 1234.57 - 1234 = 0.57, which becomes 57. abs keeps them positive for negative
            // amounts: -2.50 - (-2) = -0.50 becomes 50.
            int cents = value.subtract(integerPart).abs().movePointRight(2).intValue();
            // %02d pads a single digit, e.g. 3.05 yields 5 cents, printed as "05"; Locale.ROOT
            // keeps ASCII digits whatever the device language.
            return String.format(Locale.ROOT, "%02d", cents);
        }
        // toPlainString gives bare digits with no exponent and no grouping separators, e.g. 1234
        // rather than 1,234.
        return integerPart.toPlainString();
    }

    /** Server date ("yyyy-MM-dd..." ) as dd.MM.yyyy; anything else comes back unchanged. */
    public static String getFormattedDateString(String date) {
        // Only the first 10 characters are parsed, so any time part after the date is ignored;
        // parse and format both use the default time zone.
        Date parsed = parseServerDate(date, "yyyy-MM-dd", 10);
        // When parsing fails the original text, even null, is returned unchanged, so callers can
        // pass raw values without checking them first.
        return parsed == null ? date : new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(parsed);
    }

    /** Server date and time ("yyyy-MM-dd HH:mm..." or with a T) as dd.MM.yyyy HH:mm. */
    public static String getFormattedDateTimeString(String dateTime) {
        // The first 16 characters cover date, hour and minute; seconds and anything after them are
        // dropped, and a T separator is accepted because parseServerDate turns it into a space.
        Date parsed = parseServerDate(dateTime, "yyyy-MM-dd HH:mm", 16);
        // Date-only input (shorter than 16 characters or not matching) falls back to the date
        // formatter, which in turn returns the text unchanged if that also fails; null passes
        // through as null.
        if (parsed == null) return getFormattedDateString(dateTime);
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(parsed);
    }

    /**
     * Returns null instead of throwing for every rejected input, which is what lets both
     * formatters fall back.
     */
    private static Date parseServerDate(String text, String pattern, int length) {
        // Text too short for the whole pattern, e.g. a 9-character date, is rejected before
        // parsing.
        if (text == null || text.length() < length) return null;
        // A new formatter each call, since SimpleDateFormat keeps mutable state while parsing;
        // Locale.ROOT keeps the numeric fields independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        // Strict parsing rejects impossible values such as month 13 or day 32 instead of rolling
        // them into the next month or year.
        format.setLenient(false);
        try {
            // Cutting to the pattern's length first means trailing text never matters; replacing T
            // lets ISO-style date-times match the space in the pattern.
            return format.parse(text.substring(0, length).replace('T', ' '));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Escapes free text for use inside a quoted JSON string (the caller writes the quotes). */
    public static String MyEscape(String text) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in double quotes, e.g. He said "hi" becomes "He said \"hi\"" with the outer quotes.
        String quoted = JSONObject.quote(text);
        // Dropping the first and last character removes the wrapping quotes so the caller's own
        // quotes are not doubled: the example returns He said \"hi\".
        return quoted.substring(1, quoted.length() - 1);
    }

    /** Sets the saved user's last login to now ("yyyy-MM-dd HH:mm:ss"). */
    public static void updateUserLoginDatetime(DataSource dataSource, int customerno, Context context) {
        // opensOwn must be computed before ds.open below, since afterwards isOpen is true; it is
        // true for a missing or closed DataSource, so the method closes what it opened and leaves
        // a caller's open one open.
        boolean opensOwn = dataSource == null || !dataSource.isOpen();
        // With no DataSource given, a new one is built on the context passed in; the context is
        // used for nothing else.
        DataSource ds = dataSource == null ? new DataSource(context) : dataSource;
        if (!ds.isOpen()) ds.open();
        try {
            // An unknown customer number yields null, and the method then changes nothing.
            DataUser dataUser = ds.getUserByCustomerno(customerno);
            if (dataUser != null) {
                // Android's DateFormat.format reads HH as 24-hour time in the default time zone,
                // so a login at 3 pm is stored with hour 15.
                dataUser.setLastloginedat(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString());
                ds.updateDataUser(dataUser);
            }
        } finally {
            // In finally so the database is closed even when the lookup or update throws.
            if (opensOwn) ds.close();
        }
    }

    /** Sends the push client one tag per saved customer number: {"<customerno>": "1"}. */
    public static void sendOnesignalTags(DataSource dataSource, Context context) {
        // Same open/close rule as updateUserLoginDatetime: a missing or closed DataSource is
        // opened here and closed before the tags are sent.
        boolean opensOwn = dataSource == null || !dataSource.isOpen();
        DataSource ds = dataSource == null ? new DataSource(context) : dataSource;
        if (!ds.isOpen()) ds.open();
        // Keys are customer numbers as text and every value is "1"; a repeated customer number
        // overwrites its key, so it yields one tag.
        JSONObject tags = new JSONObject();
        try {
            for (DataUser dataUser : ds.getAllUsers()) {
                tags.put(String.valueOf(dataUser.getCustomerno()), "1");
            }
        } catch (JSONException e) {
            // A failed put stops the loop; tags already added are still sent below.
            e.printStackTrace();
        } finally {
            if (opensOwn) ds.close();
        }
        // Sending happens after the database is closed and is skipped when no users are saved, so
        // an empty tag object is never sent.
        if (tags.length() > 0) OneSignal.sendTags(tags);
    }

    public static void oneSignalInitialization(Context context) {
        // The application context is passed, so the push client does not keep a reference to a
        // short-lived Activity.
        OneSignal.init(context.getApplicationContext());
    }
}
