// Stand-in for Minecraft's ButtonWidget
package net.minecraft;

import java.util.function.Consumer;

public record class_4185(Consumer<class_4185> onPress) {
    /**
     * The message is dropped, so this button has no label, unlike Minecraft's builder.
     */
    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(onPress));
    }

    /**
     * Both position setters do nothing here. Minecraft's widgets store the coordinate.
     */
    public void method_46421(int x) {}

    public void method_46419(int y) {}

    public void method_25306() { onPress.accept(this); }

    // Its builder
    public record class_7840(class_4185 method_46431) {}
}
