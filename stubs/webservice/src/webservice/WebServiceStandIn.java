// Stands in for the company's web service (ws-mobile-beta.php): HTTP front, generated images and PDFs.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds an HTTP server to the loopback address and loads the UTF-8 seed file into StandInServices,
 * together with the server's base URL, before any request is served. POST bodies sent to ENDPOINT
 * go to StandInServices.answer, whose reply becomes a PDF, JSON, or a 404. GET requests for icon
 * and image PNGs are drawn from a hash of the file name, and GET requests for PDF documents come
 * from documentText. A RuntimeException becomes a 500 response, and every exchange is closed in
 * the finally block.
 */
public class WebServiceStandIn {

    public static final String ENDPOINT = "/dosyalar/dahili/ws-mobile-beta.php";

    private final HttpServer server;
    private final ExecutorService executor;
    private final StandInServices services;

    private WebServiceStandIn(HttpServer server, ExecutorService executor, StandInServices services) {
        this.server = server;
        this.executor = executor;
        this.services = services;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data of the seed file. */
    public static WebServiceStandIn start(int port, Path seed) {
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            StandInServices services = new StandInServices(
                    new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), base);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "ws-stand-in");
                t.setDaemon(true);
                return t;
            });
            WebServiceStandIn standIn = new WebServiceStandIn(server, executor, services);
            server.createContext("/", standIn::handle);
            server.setExecutor(executor);
            server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not start", e);
        }
    }

    /** The endpoint URL for the ws.url system property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ENDPOINT;
    }

    /** The SMS activation code it last "sent" (printed), or null. */
    public String lastSmsCode() {
        return services.lastSmsCode;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/webservice/seed.json");
        System.out.println(start(port, seed).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(ENDPOINT) && method.equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                StandInServices.Reply reply = services.answer(body);
                if (reply.pdfText != null) {
                    send(ex, 200, "application/pdf", pdf(reply.pdfText));
                } else if (reply.json != null) {
                    send(ex, 200, "application/json; charset=utf-8", reply.json.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", "Bulunamadı".getBytes(StandardCharsets.UTF_8));
                }
            } else if (method.equals("GET") && path.matches("/(icons|images)/[\\w-]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(path.lastIndexOf('/') + 1), path.startsWith("/images/")));
            } else if (method.equals("GET") && path.matches("/docs/[\\w-]+\\.pdf")) {
                String name = path.substring(6, path.length() - 4);
                List<String> text = services.documentText(name);
                if (text == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/pdf", pdf(text));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A small PNG: a colored tile with a circle (icons 64x64) or a banner (images 640x320); no fonts. */
    static byte[] png(String name, boolean banner) throws IOException {
        int w = banner ? 640 : 64, h = banner ? 320 : 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.6f, 0.75f);
        g.setColor(new Color(0x8B1A2B));
        g.fillRect(0, 0, w, h);
        g.setColor(color);
        g.fillOval(h / 8, h / 8, h * 3 / 4, h * 3 / 4);
        if (banner) g.fillRect(h, h / 3, w - h - h / 8, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A minimal valid one-page PDF (A4, Helvetica) showing the lines; the first line is the title.
     * Turkish letters outside WinAnsi are mapped through a /Differences encoding.
     */
    static byte[] pdf(List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) {
            String rest = line;
            while (rest.length() > 90) {
                int cut = rest.lastIndexOf(' ', 90);
                if (cut <= 0) cut = 90;
                wrapped.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            wrapped.add(rest);
        }
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 14 TL 50 790 Td\n");
        for (int i = 0; i < wrapped.size() && i < 52; i++) {
            content.append(i == 0 ? "/F1 14 Tf " : (i == 1 ? "/F1 11 Tf " : "")).append('(')
                    .append(pdfString(wrapped.get(i))).append(") Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding << /Type /Encoding /BaseEncoding /WinAnsiEncoding"
                        + " /Differences [128 /Gbreve /gbreve /Idotaccent /dotlessi /Scedilla /scedilla] >> >>",
                null};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i] + "\n");
            } else {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream\n");
            }
            write(out, "endobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) write(out, String.format("%010d 00000 n \n", offset));
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfString(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            int k = "ĞğİıŞş".indexOf(c);
            if (k >= 0) b.append((char) (128 + k));
            else if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 256 && c >= 32 ? c : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
