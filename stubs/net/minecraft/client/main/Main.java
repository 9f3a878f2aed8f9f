// Stand-in for the game under Fabric Loader: runs the mod, and its mixins where the game would
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import ga.play7games.capemod.CapeMod;
import ga.play7games.capemod.handler.VersionCheck;
import ga.play7games.capemod.mixin.PlayerMixin;
import ga.play7games.capemod.mixin.SkinMixin;

import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_8685;

/**
 * Takes player names as arguments, unlike the game's Main, which parses launch options.
 */
public class Main {
    // Loads the mod, joins a server, lists the players, presses Manage Cape
    public static void main(String... names) throws Exception {
        // The entrypoints that fabric.mod.json names
        new CapeMod().onInitialize();
        new VersionCheck().onInitializeClient();
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().serverEntry = "127.0.0.1";

        // Player list entries ask for their skins
        Field profile = PlayerMixin.class.getDeclaredField("field_3741");
        Method handler = PlayerMixin.class.getDeclaredMethod("changeCapeTexture", class_8685.class);
        profile.setAccessible(true);
        handler.setAccessible(true);
        class_8685 skin = new class_8685(null, null, null, null, null, false);
        PlayerMixin[] entries = new PlayerMixin[names.length];
        for (int i = 0; i < names.length; i++) {
            entries[i] = new PlayerMixin();
            profile.set(entries[i], new GameProfile(UUID.nameUUIDFromBytes(names[i].getBytes()), names[i]));
            handler.invoke(entries[i], skin);
        }

        // The skin options screen; SkinMixin runs at the TAIL of addOptions
        SkinMixin screen = new SkinMixin(null, null, null) {};
        screen.addOptions(null);
        ((class_4185) screen.children.get(0)).method_25306();

        Thread.sleep(6000); // past one update check
        for (int i = 0; i < names.length; i++) {
            System.out.println(names[i] + "'s cape: " + ((class_8685) handler.invoke(entries[i], skin)).comp_1627());
        }
    }
}
