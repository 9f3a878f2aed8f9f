// Stand-in for Minecraft's NativeImage
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 {
    /**
     * Any format ImageIO decodes passes, and the result keeps no pixels, unlike Minecraft's
     * NativeImage, which holds the decoded image.
     */
    public static class_1011 method_4309(InputStream in) throws IOException {
        if (ImageIO.read(in) == null) {
            throw new IOException("Not an image");
        }
        return new class_1011();
    }
}
