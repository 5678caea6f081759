// Stand-in for Curios' top.theillusivec4.curios.api.CuriosApi: each living entity's Curios inventory, with the slots given to its entity type.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    // Slot sizes by slot id, per entity type id, as the Curios data declares them (put in when the stand-in server starts).
    public static final Map<String, Map<String, Integer>> ENTITY_SLOTS = new HashMap<>();
    /**
     * Inventories sit in a weak map here, not attached to the entity.
     */
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        Map<String, Integer> slots = ENTITY_SLOTS.get(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
        return slots == null ? Optional.empty() : Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler(slots)));
    }
}
