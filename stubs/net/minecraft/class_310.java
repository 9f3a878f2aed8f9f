// Stand-in for Minecraft's MinecraftClient
package net.minecraft;

import java.util.UUID;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_746 field_1724;
    public String serverEntry;
    private final class_320 session = new class_320(UUID.randomUUID());
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() { return instance; }

    public String method_1558() { return serverEntry; }

    public class_320 method_1548() { return session; }

    public class_1060 method_1531() { return textureManager; }

    /**
     * Runs the task at once on the calling thread, here the download's pool thread.
     * MinecraftClient.execute hands work from other threads to the client thread.
     */
    public void execute(Runnable task) { task.run(); }
}
