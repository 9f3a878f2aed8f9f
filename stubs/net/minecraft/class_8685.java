// Stand-in for Minecraft's SkinTextures
package net.minecraft;

/**
 * comp_1629 is a String here, where SkinTextures uses a model enum.
 */
public record class_8685(class_2960 comp_1626, String comp_1911, class_2960 comp_1627, class_2960 comp_1628,
        String comp_1629, boolean comp_1630) {
}
