// Stand-in for Minecraft's Screen
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787 = class_310.method_1551();
    public final List<Object> children = new ArrayList<>();

    /**
     * Only appends to one list. Minecraft's Screen also registers the child for drawing and input.
     */
    protected void method_37063(Object child) { children.add(child); }
}
