// Stand-in for Fabric Loader/API (stubs/).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
