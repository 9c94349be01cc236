// Stand-in for NeoForge's IPayloadContext: NeoForge is not rebuilt here.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadContext {
    void enqueueWork(Runnable task);
}
