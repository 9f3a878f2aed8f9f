/*
 * Tests the mod end to end with an in-process HTTP server on a free local port, which serves byte
 * arrays from a shared map keyed by request path. Before any test runs, the cape and version URLs
 * are pointed at that server and standard output is captured. Each test fills the map and calls
 * run, which starts the stubbed game with players Steve and Alex. It then checks the printed chat,
 * links and cape ids. All tests share the server, the map and the output buffer, so a file put by
 * one test is still served to the others.
 */
package ga.play7games.capemod;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.BeforeClass;
import org.junit.Test;

// Runs the start against a local server
public class CapeModTest {
    static final ConcurrentHashMap<String, byte[]> files = new ConcurrentHashMap<>();
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
            // An unknown path gets an empty body and a 404. A length of 0 asks for a chunked body
            // of any size.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("capemod.capeUrl", url);
        System.setProperty("capemod.versionUrl", url + "version");
        // Replaces System.out for the whole JVM with an autoflushing UTF-8 buffer, so run can read
        // what the game prints.
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    static String run(String latestVersion) throws Exception {
        files.put("/version", latestVersion.getBytes());
        // Clears the text of earlier runs so the returned string holds only this run's output.
        out.reset();
        Main.main("Steve", "Alex");
        return out.toString("UTF-8");
    }

    @Test
    public void updateCheckSaysNewVersionInChat() throws Exception {
        // With 1.2 served, no [CapeMod] chat line is expected. With 1.3 served, the new version
        // must be announced.
        assertFalse(run("1.2").contains("[CapeMod]"));
        assertTrue(run("1.3").contains("A new version is available: 1.3\n"));
        // No thread named Timer- may still be alive after the runs.
        assertFalse(Thread.getAllStackTraces().toString().contains("Timer-"));
    }

    @Test
    public void playerListShowsCapeFromServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A decodable 64x32 PNG, so the image read in the cape download succeeds.
        ImageIO.write(new BufferedImage(64, 32, 1), "png", png);
        files.put("/Steve.png", png.toByteArray());
        // Main gives each player the name-based UUID of his name, so this is the id PlayerHandler
        // builds for Steve.
        class_2960 cape = class_2960.method_60655("capemod", "capes/" + UUID.nameUUIDFromBytes("Steve".getBytes()));

        // Alex keeps his own
        assertTrue(run("1.2").contains("Steve's cape: " + cape + "\nAlex's cape: null\n"));
        // The texture itself must be registered under that id, not only reported.
        assertNotNull(class_310.method_1551().method_1531().textures.get(cape));
    }

    @Test
    public void manageCapeOpensDashboard() throws Exception {
        assertTrue(run("1.2").contains("Opening https://dashboard.example/dashboard\n"));
    }
}
