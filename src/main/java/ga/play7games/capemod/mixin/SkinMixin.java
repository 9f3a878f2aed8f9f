/*
 * Adds a "Manage Cape" button to the `class_440` screen after its `addOptions` finishes. Clicking
 * it opens a fixed dashboard address through `class_156.method_668().method_670`.
 */
package ga.play7games.capemod.mixin;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_440.class)
public abstract class SkinMixin extends class_4667 {
    
    /**
     * Exists only so the class compiles against `class_4667`'s constructor.
     */
    public SkinMixin(
        class_437 parent,
        class_315 gameOptions,
        class_2561 title
        ) {
        super(parent, gameOptions, 
        title);
    }
    
    private final class_2561 changeBtnText = class_2561.method_30163("Manage Cape");

    @Inject(at = @At("TAIL"), method = "addOptions")
    public void addOptions(
        CallbackInfo info) {
        class_4185 btn = class_4185.method_46430(changeBtnText, button -> {
            // These asserts run only with `-ea`; otherwise the click handler skips straight to
            // opening the address.
            assert field_22787 != null;
            assert field_22787.method_1548().method_44717() != null;
            String url = "https://dashboard.example/dashboard";
    
    
            class_156.method_668().method_670(url);
        }).method_46431();
    
        btn.method_46421(5);
        btn.method_46419(5);
    
        // Injected at TAIL, so the button is added after everything the original `addOptions`
        // adds.
        this.method_37063(btn);
    }

}
