/*
 * Fetches a player's cape PNG over HTTP away from the calling thread. On a 200 reply it registers
 * the image as a client texture and passes the texture id to the callback. The URL is the
 * capemod.capeUrl property, read once when the class loads, followed by the profile's name and
 * .png.
 */
package ga.play7games.capemod.handler;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class PlayerHandler {

    private static final String CAPE_URL = System.getProperty("capemod.capeUrl", "https://capes.example/capes/");

    // Fetch the cape in the background, then register it
    public static void loadPlayerCape(GameProfile profile, Consumer<class_2960> callback) {
        CompletableFuture.runAsync(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(CAPE_URL + profile.getName() + ".png").openConnection();
                // Any other status, such as the test server's 404, ends without calling the
                // callback, so the player gets no cape.
                if (connection.getResponseCode() == 200) {
                    class_1011 image = class_1011.method_4309(connection.getInputStream());
                    // Keyed by the profile's UUID rather than its name, so for Steve this is
                    // capemod:capes/ followed by his UUID.
                    class_2960 id = class_2960.method_60655("capemod", "capes/" + profile.getId());
                    class_310 client = class_310.method_1551();
                    // Registration and the callback are handed to the client's executor instead of
                    // running on the pool thread.
                    client.execute(() -> {
                        client.method_1531().method_4616(id, new class_1043(image));
                        callback.accept(id);
                    });
                }
            } catch (Exception e) {
                // Errors, such as an image that fails to decode, are only logged, and the callback
                // is not called.
                System.err.println("Error on connection: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
