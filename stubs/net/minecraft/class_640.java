// Stand-in for Minecraft's PlayerListEntry, into which PlayerMixin is woven
package net.minecraft;

public class class_640 {
}
