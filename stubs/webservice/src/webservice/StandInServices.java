// The stand-in web service's data (loaded from the seed, kept in memory) and its answer to each serviceName.
package webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StandInServices {

    /** One answer: JSON text, or the lines of a PDF to build, or neither (404). */
    static class Reply {
        String json;
        List<String> pdfText;
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // Seed dates are day offsets from today: "@-3 14:20" = three days ago at 14:20, "@6" = in six days.
    private static final Pattern OFFSET = Pattern.compile("@(-?\\d+)(?: (\\d\\d):(\\d\\d))?");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject data;
    private final JsonArray customers;
    // Registrations waiting for their SMS code: code -> newCustomer parameters.
    private final Map<String, JsonObject> pendingSms = new HashMap<>();
    // The last SMS code it would have sent (tests read it through WebServiceStandIn.lastSmsCode()).
    volatile String lastSmsCode;

    StandInServices(String seedText, String base) {
        this.base = base;
        this.data = resolveOffsets(JsonParser.parseString(seedText.replace("{base}", base))).getAsJsonObject();
        this.customers = data.getAsJsonArray("customers");
    }

    synchronized Reply answer(String body) {
        Reply reply = new Reply();
        JsonObject wsValue, params;
        String name;
        try {
            wsValue = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("wsValue");
            name = wsValue.getAsJsonObject("serviceType").get("serviceName").getAsString();
            params = wsValue.has("parameters") ? wsValue.getAsJsonObject("parameters") : new JsonObject();
        } catch (RuntimeException e) {
            reply.json = error("Geçersiz istek.");
            return reply;
        }
        if (name.equals("GetContractPdfsDetail")) {
            reply.pdfText = contractPdf(params);
            return reply;
        }
        try {
            reply.json = service(name, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.json = error("İşlem sırasında bir hata oluştu.");
        }
        return reply;
    }

    private String service(String name, JsonObject p) {
        switch (name) {
            case "Login": return login(p);
            case "forgotPassword": return forgotPassword(p);
            case "newCustomer": return newCustomer(p);
            case "smsActivation": return smsActivation(p);
            case "contract": return contract(p);
            case "getContent": return content(p);
            case "getDocuments": return documents(p);
            case "GetUserList": return userList(p);
            case "NewUser": case "UserUpdate": case "UserDelete": return panelUser(name, p);
            case "getDinamicNotification": return notificationSettings(p);
            case "notificationUpdate": return notificationUpdate(p);
            case "passwordUpdate": return passwordUpdate(p);
            case "formSend": return formSend(p);
            case "getDemand": return demands(p);
            case "referenceSend": return referenceSend(p);
            case "getCampaign": return campaigns();
            case "CampaignDetail": return campaignDetail(p);
            case "GetContractPdfs": return ok(new JsonPrimitive(contractPdfs(customer(s(p, "customerNo"))).size()));
            case "GetAllSignalsNew": return signals(p);
            case "getNotification": return notifications(p);
            case "DeviceStatus": return deviceStatus(p);
            case "DeviceStatusChange": return deviceStatusChange(p);
            default: return error("Tanımsız servis: " + name);
        }
    }

    // ---- login and registration ----

    private String login(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null || !s(c, "password").equals(s(p, "password"))) return error("Müşteri numarası veya şifre hatalı.");
        String lastLogon = s(c, "lastLogon");
        c.addProperty("lastLogon", now());
        JsonObject r = new JsonObject();
        JsonObject db = new JsonObject();
        db.addProperty("CustomerCode", s(c, "customerCode"));
        db.addProperty("CitizenID", s(c, "citizenID"));
        db.addProperty("LastLogonTime", lastLogon.isEmpty() ? now() : lastLogon);
        db.addProperty("Email", s(c, "email"));
        for (String k : new String[]{"CampaignEmail", "CampaignSMS", "Notification"}) db.add(k, c.get(k));
        r.add("userDbInfo", db);
        JsonObject sub = new JsonObject();
        sub.addProperty("Address", s(c, "address"));
        sub.addProperty("City", s(c, "city"));
        sub.add("CustomerNumber", c.get("customerNo"));
        sub.addProperty("Name", s(c, "name"));
        sub.addProperty("Phone1", s(c, "phone"));
        sub.addProperty("Phone2", s(c, "phone2"));
        sub.addProperty("SubscriptionEndTime", s(c, "subscriptionEnd"));
        sub.add("SubscriptionNumber", c.get("subscriptionNo"));
        sub.addProperty("SubscriptionStartTime", s(c, "subscriptionStart"));
        r.add("userGetSubscriptionList", wrap("GetSubscriptionListResult", wrap("Subscription", sub)));
        r.add("userGetSubscriptionDetail", wrap("GetSubscriptionDetailResult", sub.deepCopy()));
        JsonArray open = new JsonArray(), closed = new JsonArray();
        for (JsonElement e : list(c, "invoices")) {
            JsonObject inv = invoice(c, e.getAsJsonObject());
            (inv.get("ClosedAtDate").isJsonNull() ? open : closed).add(inv);
        }
        r.add("userClosedInvoiceList", closed);
        r.add("userOpenInvoiceList", open);
        r.add("userActiveInvoice", c.has("activeInvoice")
                ? wrap("GetComingInvoiceResult", invoice(c, c.getAsJsonObject("activeInvoice"))) : JsonNull.INSTANCE);
        r.add("userUserList", list(c, "panelUsers"));
        JsonObject contract = new JsonObject();
        for (String k : new String[]{"status", "contractUrl", "contractId"}) contract.add(k, c.getAsJsonObject("contract").get(k));
        r.add("userContract", contract);
        JsonObject device = c.getAsJsonObject("device").deepCopy();
        device.remove("panelCode");
        r.add("userDevice", device);
        return ok(r);
    }

    private JsonObject invoice(JsonObject c, JsonObject seed) {
        JsonObject inv = new JsonObject();
        inv.addProperty("Amount", s(seed, "Amount"));
        inv.addProperty("CitizenID", s(c, "citizenID"));
        inv.add("ClosedAtDate", seed.has("ClosedAtDate") ? seed.get("ClosedAtDate") : JsonNull.INSTANCE);
        inv.add("CustomerNo", c.get("customerNo"));
        for (String k : new String[]{"InvoiceDate", "InvoiceNo", "LastPaymentDate", "RemainingAmount"}) inv.addProperty(k, s(seed, k));
        return inv;
    }

    private String forgotPassword(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null || !s(c, "citizenID").equals(s(p, "citizenID")))
            return ok(new JsonPrimitive("Müşteri numarası ile T.C. kimlik numarası eşleşmedi."));
        System.out.println("SMS password for " + s(c, "customerNo") + ": " + s(c, "password"));
        return ok(new JsonPrimitive("Şifreniz kayıtlı cep telefonunuza SMS olarak gönderilmiştir."));
    }

    private String newCustomer(JsonObject p) {
        JsonObject c = null;
        for (JsonElement e : customers) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "customerNo").equals(s(p, "customerNo")) && s(o, "citizenID").equals(s(p, "citizenID"))) c = o;
        }
        if (c == null) return error("Girdiğiniz bilgiler ile eşleşen bir müşteri kaydı bulunamadı.");
        if (registered(c)) return error("Bu müşteri numarası ile daha önce kayıt olunmuştur.");
        if (s(p, "password").isEmpty()) return error("Şifre boş bırakılamaz.");
        String code = String.valueOf(100000 + random.nextInt(900000));
        pendingSms.put(code, p.deepCopy());
        lastSmsCode = code;
        System.out.println("SMS code for " + s(c, "customerNo") + ": " + code);
        return ok(new JsonPrimitive("Aktivasyon kodunuz cep telefonunuza SMS olarak gönderilmiştir."));
    }

    private String smsActivation(JsonObject p) {
        JsonObject reg = pendingSms.remove(s(p, "smsActivationCode"));
        if (reg == null) return error("Aktivasyon kodu hatalı.");
        for (JsonElement e : customers) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "customerNo").equals(s(reg, "customerNo"))) {
                c.addProperty("registered", true);
                c.addProperty("password", s(reg, "password"));
                c.addProperty("email", s(reg, "email"));
                c.addProperty("phone", s(reg, "phone"));
            }
        }
        return ok(new JsonPrimitive("Kaydınız tamamlanmıştır. Müşteri numaranız ve şifrenizle giriş yapabilirsiniz."));
    }

    private String contract(JsonObject p) {
        for (JsonElement e : customers) {
            JsonObject contract = e.getAsJsonObject().getAsJsonObject("contract");
            if (contract != null && s(contract, "contractId").equals(s(p, "contractId"))) {
                contract.addProperty("status", 0);
                return ok(new JsonPrimitive("Sözleşmeniz onaylanmıştır."));
            }
        }
        return error("Sözleşme bulunamadı.");
    }

    private String passwordUpdate(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return ok(new JsonPrimitive("Müşteri bulunamadı."));
        if (!s(c, "password").equals(s(p, "oldPassword"))) return ok(new JsonPrimitive("Mevcut şifreniz hatalı."));
        if (s(p, "password").trim().length() < 6) return ok(new JsonPrimitive("Yeni şifreniz en az 6 karakter olmalıdır."));
        c.addProperty("password", s(p, "password"));
        return ok(new JsonPrimitive("Şifreniz güncellenmiştir."));
    }

    // ---- contents, documents, campaigns ----

    private String content(JsonObject p) {
        String id = s(p, "contentID");
        if (id.equals("3")) return ok(data.get("faq"));
        JsonObject help = data.getAsJsonObject("help");
        if (!help.has(id)) return error("İçerik bulunamadı.");
        JsonObject r = new JsonObject();
        r.add("aciklama", help.get(id));
        return ok(r);
    }

    private String documents(JsonObject p) {
        JsonArray r = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (d.has("Brand") && !s(d, "Brand").equals(s(p, "Brand"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"baslik", "url", "tip"}) o.addProperty(k, s(d, k));
            r.add(o);
        }
        return r.size() == 0 ? error("Cihazınıza ait doküman bulunamadı.") : ok(r);
    }

    /** Lines of /docs/NAME.pdf: a document (NAME = its number among the PDF documents) or a contract (NAME = contractId). */
    synchronized List<String> documentText(String name) {
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (s(d, "tip").equals("1") && String.valueOf(++n).equals(name))
                return Arrays.asList(s(d, "baslik"), "", s(d, "text"));
        }
        for (JsonElement e : customers) {
            JsonObject contract = e.getAsJsonObject().getAsJsonObject("contract");
            if (contract != null && s(contract, "contractId").equals(name))
                return Arrays.asList(s(contract, "title"), "", s(contract, "text"));
        }
        return null;
    }

    private String campaigns() {
        JsonArray r = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("subject", s(c, "subject"));
            o.addProperty("image", base + "/images/" + s(c, "image"));
            r.add(o);
        }
        return ok(r);
    }

    private String campaignDetail(JsonObject p) {
        for (JsonElement e : data.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "id").equals(s(p, "CampaignID"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"subject", "image", "text"}) o.addProperty(k, s(c, k));
                o.add("form", c.get("form"));
                return ok(o);
            }
        }
        return error("Kampanya bulunamadı.");
    }

    private JsonArray contractPdfs(JsonObject c) {
        return c == null ? new JsonArray() : list(c, "contractPdfs");
    }

    private List<String> contractPdf(JsonObject p) {
        JsonArray pdfs = contractPdfs(customer(s(p, "customerNo")));
        int id;
        try {
            id = Integer.parseInt(s(p, "pdfId"));
        } catch (NumberFormatException e) {
            return null;
        }
        if (id < 1 || id > pdfs.size()) return null;
        JsonObject pdf = pdfs.get(id - 1).getAsJsonObject();
        return Arrays.asList(s(pdf, "title"), "", s(pdf, "text"));
    }

    // ---- panel users ----

    private String userList(JsonObject p) {
        JsonObject c = bySubscription(s(p, "subscriptionNo"));
        if (c == null) return error("Abone bulunamadı.");
        return ok(tables(list(c, "panelUsers")));
    }

    private String panelUser(String name, JsonObject p) {
        JsonObject c = bySubscription(s(p, "subscriptionNo"));
        if (c == null) return error("Abone bulunamadı.");
        JsonArray users = list(c, "panelUsers");
        JsonObject user = null;
        for (JsonElement e : users) if (s(e.getAsJsonObject(), "ID").equals(s(p, "kullaniciId"))) user = e.getAsJsonObject();
        if (!name.equals("NewUser") && user == null) return error("Kullanıcı bulunamadı.");
        if (name.equals("UserDelete")) {
            users.remove(user);
            return ok(new JsonPrimitive("Kullanıcı silinmiştir."));
        }
        String parola = s(p, "parola");
        if (!parola.matches("\\d{4}")) return ok(new JsonPrimitive("Parola 4 haneli bir sayı olmalıdır."));
        if (s(p, "adSoyad").trim().isEmpty()) return ok(new JsonPrimitive("Ad soyad boş bırakılamaz."));
        for (JsonElement e : users)
            if (e != user && s(e.getAsJsonObject(), "Parola").equals(parola)) return ok(new JsonPrimitive("Bu parola başka bir kullanıcıya aittir."));
        if (user == null) {
            user = new JsonObject();
            int zone = 1, id = 100;
            for (JsonElement e : users) zone = Math.max(zone, Integer.parseInt(s(e.getAsJsonObject(), "ZoneNo")) + 1);
            for (JsonElement cu : customers)
                for (JsonElement e : list(cu.getAsJsonObject(), "panelUsers")) id = Math.max(id, Integer.parseInt(s(e.getAsJsonObject(), "ID")) + 1);
            user.addProperty("ZoneNo", String.valueOf(zone));
            users.add(user);
            p.addProperty("kullaniciId", String.valueOf(id));
        }
        user.addProperty("ZoneAdi", s(p, "adSoyad"));
        user.addProperty("Telefon1", s(p, "telefon"));
        user.addProperty("Parola", parola);
        user.addProperty("ID", s(p, "kullaniciId"));
        return ok(new JsonPrimitive(name.equals("NewUser") ? "Kullanıcı eklenmiştir." : "Kullanıcı güncellenmiştir."));
    }

    // ---- settings, demands, references, notifications ----

    private String notificationSettings(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        JsonArray r = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notificationTypes")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("status", states(c).has(s(o, "notification_id")) ? s(states(c), s(o, "notification_id")) : "1");
            r.add(o);
        }
        return ok(r);
    }

    private String notificationUpdate(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return ok(new JsonPrimitive("Müşteri bulunamadı."));
        JsonElement value = p.get("NotificationValue");
        if (value != null && value.isJsonPrimitive()) value = JsonParser.parseString(value.getAsString());
        int changed = 0;
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    for (JsonElement t : data.getAsJsonArray("notificationTypes")) {
                        if (s(t.getAsJsonObject(), "notification_id").equals(en.getKey())) {
                            states(c).addProperty(en.getKey(), en.getValue().getAsString().equals("0") ? "0" : "1");
                            changed++;
                        }
                    }
                }
            }
        }
        return ok(new JsonPrimitive(changed > 0 ? "Bildirim ayarlarınız güncellenmiştir." : "Bildirim ayarı bulunamadı."));
    }

    private JsonObject states(JsonObject c) {
        if (!c.has("notificationStates")) c.add("notificationStates", new JsonObject());
        return c.getAsJsonObject("notificationStates");
    }

    private String formSend(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        String subject = s(data.getAsJsonObject("demandSubjects"), s(p, "subject"));
        if (subject.isEmpty()) return error("Talep konusu geçersiz.");
        if (s(p, "message").trim().isEmpty()) return error("Mesaj alanı boş bırakılamaz.");
        JsonObject d = new JsonObject();
        d.addProperty("subject", subject);
        d.addProperty("message", s(p, "message"));
        d.addProperty("createdDate", now());
        for (String k : new String[]{"name", "phone", "email", "city", "cityID"}) d.addProperty(k, s(p, k));
        list(c, "demands").add(d);
        return ok(new JsonPrimitive("Talebiniz alınmış ve ilgili birime gönderilmiştir."));
    }

    private String demands(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        JsonArray r = new JsonArray();
        for (JsonElement e : newestFirst(list(c, "demands"), "createdDate")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"subject", "message", "createdDate"}) o.addProperty(k, s(e.getAsJsonObject(), k));
            r.add(o);
        }
        return r.size() == 0 ? error("Kayıtlı talebiniz bulunmamaktadır.") : ok(r);
    }

    private String referenceSend(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        if (s(p, "name").trim().isEmpty() || s(p, "phone").trim().isEmpty()) return error("Ad soyad ve telefon alanları zorunludur.");
        JsonObject r = p.deepCopy();
        r.addProperty("createdDate", now());
        list(c, "references").add(r);
        return ok(new JsonPrimitive("Referansınız gönderilmiştir. Teşekkür ederiz."));
    }

    private String notifications(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        JsonArray r = newestFirst(list(c, "notifications"), "createdDate");
        return ok(r);
    }

    // ---- alarm panel ----

    private String signals(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        LocalDate start, end;
        try {
            start = LocalDate.parse(s(p, "startTime"));
            end = LocalDate.parse(s(p, "endTime"));
        } catch (DateTimeParseException e) {
            return error("Tarih formatı hatalı.");
        }
        JsonArray table = new JsonArray();
        for (JsonElement e : newestFirst(list(c, "signals"), "SinyalTarihi")) {
            LocalDate day = LocalDate.parse(s(e.getAsJsonObject(), "SinyalTarihi").substring(0, 10));
            if (day.isBefore(start) || day.isAfter(end)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("AboneNo", s(c, "subscriptionNo"));
            for (String k : new String[]{"SinyalTuru", "SinyalAciklama", "Aciklama", "SinyalTarihi"}) o.addProperty(k, s(e.getAsJsonObject(), k));
            table.add(o);
        }
        return ok(tables(table));
    }

    private String deviceStatus(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null || c.getAsJsonObject("device").get("Brand").getAsInt() != 2) return error("Cihaz bilgisi bulunamadı.");
        return ok(c.getAsJsonObject("device").get("DeviceStatus"));
    }

    private String deviceStatusChange(JsonObject p) {
        JsonObject c = customer(s(p, "customerNo"));
        if (c == null) return error("Müşteri bulunamadı.");
        JsonObject device = c.getAsJsonObject("device");
        if (!s(device, "DeviceControl").equals("True")) return ok(new JsonPrimitive("Cihazınız uzaktan kontrol desteklememektedir."));
        String process = s(p, "process");
        if (!process.equals("0") && !process.equals("1")) return ok(new JsonPrimitive("Geçersiz işlem."));
        if (!s(device, "panelCode").equals(s(p, "password"))) return ok(new JsonPrimitive("Panel şifresi hatalı."));
        boolean arm = process.equals("1");
        device.addProperty("DeviceStatus", arm ? "False" : "True");  // "False" = armed
        JsonObject signal = new JsonObject();
        signal.addProperty("SinyalTuru", arm ? "Kurma" : "Açma");
        signal.addProperty("SinyalAciklama", arm ? "Sistem kuruldu" : "Sistem devre dışı bırakıldı");
        signal.addProperty("Aciklama", "Mobil uygulama ile uzaktan " + (arm ? "kurma" : "açma"));
        signal.addProperty("SinyalTarihi", now());
        list(c, "signals").add(signal);
        return ok(new JsonPrimitive("BASARILI"));
    }

    // ---- helpers ----

    /** A registered customer by customer number or customer code (the app sends either as customerNo). */
    private JsonObject customer(String no) {
        for (JsonElement e : customers) {
            JsonObject c = e.getAsJsonObject();
            if (registered(c) && (s(c, "customerNo").equals(no) || s(c, "customerCode").equals(no))) return c;
        }
        return null;
    }

    private JsonObject bySubscription(String no) {
        for (JsonElement e : customers)
            if (registered(e.getAsJsonObject()) && s(e.getAsJsonObject(), "subscriptionNo").equals(no)) return e.getAsJsonObject();
        return null;
    }

    private static boolean registered(JsonObject c) {
        return !c.has("registered") || c.get("registered").getAsBoolean();
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonArray newestFirst(JsonArray items, String dateKey) {
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort((a, b) -> s(b.getAsJsonObject(), dateKey).compareTo(s(a.getAsJsonObject(), dateKey)));
        JsonArray r = new JsonArray();
        sorted.forEach(e -> r.add(e.deepCopy()));
        return r;
    }

    /** [{"Table": rows}]: always one element, so the app's get(0) finds it even without rows. */
    private static JsonArray tables(JsonArray rows) {
        JsonArray r = new JsonArray();
        r.add(wrap("Table", rows.deepCopy()));
        return r;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** A parameter or field as text ("" when missing or null); unquoted numbers keep their digits. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String ok(JsonElement value) {
        return gson.toJson(wrap("wsValueResponse", value));
    }

    private String error(String text) {
        return gson.toJson(wrap("error", new JsonPrimitive(text)));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DATE_TIME);
    }

    private static JsonElement resolveOffsets(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveOffsets(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveOffsets(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = OFFSET.matcher(e.getAsString());
            if (m.matches()) {
                LocalDateTime t = LocalDate.now().plusDays(Long.parseLong(m.group(1))).atStartOfDay();
                if (m.group(2) != null) t = t.plusHours(Long.parseLong(m.group(2))).plusMinutes(Long.parseLong(m.group(3)));
                return new JsonPrimitive(t.format(DATE_TIME));
            }
        }
        return e;
    }
}
