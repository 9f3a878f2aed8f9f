/*
 * Checks once per session for a newer mod version by polling until a player and world are present,
 * then fetching a version string over HTTP. A Timer fires every 5 s from client start. On the
 * first tick where both `field_1724` and `method_1558()` are non-null, it sets
 * `hasCheckedForUpdate`, cancels itself and runs `checkForUpdate` asynchronously. That method
 * compares the fetched text with `CURRENT_VERSION` and, on any difference, passes a chat message
 * to `class_310`'s `execute`.
 */
package ga.play7games.capemod.handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class VersionCheck implements ClientModInitializer {

    /**
     * Compared by trimmed string equality, not by ordering, so any different text counts as an
     * update, even a lower number such as 1.1.
     */
    private static final String CURRENT_VERSION = "1.2";
    /**
     * Read once at class load; setting the system property `capemod.versionUrl` replaces the
     * default address.
     */
    private static final String VERSION_URL = System.getProperty("capemod.versionUrl", "https://updates.example/api/version/1.21.3.txt");
    /**
     * Used for both the connect and the read timeout (5000 ms each), so one fetch can block for
     * about 10 s.
     */
    private static final int TIMEOUT_SECONDS = 5;

    private boolean hasCheckedForUpdate = false;

    public VersionCheck() {
    }

    @Override
    public void onInitializeClient() {

        // Poll until the player is connected to a world, then check for an update once
        Timer timer = new Timer();
        // Initial delay 0 and period 5000 ms: the first poll runs immediately.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                class_310 client = class_310.method_1551();
                class_746 player = client.field_1724;

                if (player != null && client.method_1558() != null && !hasCheckedForUpdate) {
                    hasCheckedForUpdate = true;
                    // Cancelling from inside `run` lets this run finish but stops every later
                    // execution, so the check happens once.
                    timer.cancel();

                    // `runAsync` without an executor uses the common ForkJoin pool, keeping the
                    // HTTP call off the timer thread.
                    CompletableFuture.runAsync(() -> checkForUpdate());
                }
            }
        }, 0, 5000);
    }

    private void checkForUpdate() {
        try {
            String latestVersion = fetchLatestVersion();
            // Read again after the fetch, because the player may be gone by then; if so, no
            // message is shown.
            class_746 player = class_310.method_1551().field_1724;

            if (player != null) {
                if (!CURRENT_VERSION.trim().equals(latestVersion.trim())) {
                    class_310.method_1551().execute(() -> player.method_7353(class_2561.method_30163("§a§l[CapeMod] §aA new version is available: " + latestVersion), false));
                }
            }
        } catch (Exception e) {
            // Timeouts and HTTP errors end up here; the timer is already cancelled, so there is no
            // retry.
            System.err.println("Error on connection: " + e.getMessage());
        }
    }

    private String fetchLatestVersion() throws Exception {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(VERSION_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
            connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));

            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder content = new StringBuilder();
            String inputLine;
            // `readLine` drops line terminators, so a response of "1.3\n" becomes "1.3".
            while ((inputLine = in.readLine()) != null) {
                content.append(inputLine);
            }
            in.close();

            return content.toString().trim();
        } finally {
            // Runs in `finally`, so the connection is released even when reading throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
