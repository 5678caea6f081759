// Stand-in for Curios' top.theillusivec4.curios.api.CuriosDataProvider: collects the slots and entity slot sets a mod declares.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class CuriosDataProvider implements DataProvider {
    public final String modId;
    public final Map<String, Slot> slots = new LinkedHashMap<>();
    public final Map<String, Entities> entities = new LinkedHashMap<>();
    private final CompletableFuture<HolderLookup.Provider> registries;

    public CuriosDataProvider(String modId, PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        this.registries = registries;
    }

    public abstract void generate(HolderLookup.Provider registries);

    public Slot createSlot(String id) {
        return slots.computeIfAbsent(id, k -> new Slot());
    }

    public Entities createEntities(String id) {
        return entities.computeIfAbsent(id, k -> new Entities());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Only waits for the registries and calls generate; unlike Curios, which writes the
        // declared slots and entities as JSON files to the pack output, this stub writes nothing
        // and its constructor ignores output.
        return registries.thenAccept(this::generate);
    }

    public String getName() {
        return "Curios for " + modId;
    }

    public static class Slot {
        public int size = 1;

        public Slot size(int size) {
            this.size = size;
            return this;
        }
    }

    public static class Entities {
        public final List<String> entities = new ArrayList<>();
        public final List<String> slots = new ArrayList<>();

        public Entities addPlayer() {
            entities.add("minecraft:player");
            return this;
        }

        public Entities addSlots(String... ids) {
            slots.addAll(List.of(ids));
            return this;
        }
    }
}
