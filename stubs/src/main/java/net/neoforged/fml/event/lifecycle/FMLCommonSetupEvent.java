// Stand-in for FancyModLoader's net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /**
     * Runs the work at once and returns nothing, unlike FML, which queues it for after the event
     * and returns a CompletableFuture.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
