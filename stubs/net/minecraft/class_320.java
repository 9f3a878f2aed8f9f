// Stand-in for Minecraft's Session
package net.minecraft;

import java.util.UUID;

public record class_320(UUID method_44717) {
}
