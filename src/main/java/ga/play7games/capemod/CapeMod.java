package ga.play7games.capemod;

import net.fabricmc.api.ModInitializer;

/**
 * The main class of our mod.
 * <p>
 * We implement {@link ModInitializer} which means our onInitialize method will be called on both the client and (lol dedicated) server.
 * If your mod is only needed on the client then you should instead implement {@link net.fabricmc.api.ClientModInitializer} to only call
 * the initializer on the client!
 * </p>
 */
public class CapeMod implements ModInitializer {

    /**
     * Left empty, so this initializer does no common setup.
     */
    @Override
    public void onInitialize() {

    }
}
