/*
 * Replaces the cape in the `class_8685` that `getSkinTextures` returns on `class_640`. The first
 * call asks `PlayerHandler.loadPlayerCape` for the texture of this entry's `field_3741`. Each call
 * then builds a new `class_8685`, using `capeIdentifier` once the callback has set it.
 */
package ga.play7games.capemod.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mojang.authlib.GameProfile;

import ga.play7games.capemod.handler.PlayerHandler;

import net.minecraft.class_2960;
import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_640.class, priority = 2000)
public class PlayerMixin {
    @Shadow
    @Final
    private GameProfile field_3741;

    @Unique
    private boolean loadedCapeTexture = false;
    @Unique
    private boolean loadedEarTexture = false;

    @Unique
    private class_2960 capeIdentifier;
    @Unique
    private class_2960 earIdentifier;

    @ModifyReturnValue(method = "getSkinTextures", at = @At("TAIL"))
    protected class_8685 changeCapeTexture(
            class_8685 original
    ) {
        // Until the callback has stored an identifier, `capeIdentifier` is null and the original
        // cape is kept.
        fetchCapeTexture();
        // Replace the cape with the custom one once it has been loaded
        return new class_8685(
                original.comp_1626(),
                null,
                capeIdentifier != null ? capeIdentifier : original.comp_1627(),
                original.comp_1628(),
                original.comp_1629(),
                true
        );
    }

    @Unique
    private void fetchCapeTexture() {
        if (loadedCapeTexture) {
            return;
        }

        // Set before the request, so each instance asks for its cape at most once, even if the
        // callback never fires.
        loadedCapeTexture = true;

        PlayerHandler.loadPlayerCape(field_3741, id -> this.capeIdentifier = id);
    }
}
