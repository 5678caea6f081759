// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.function.UnaryOperator;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
    /**
     * Only some of Minecraft's sets are registered here.
     */
    public static final BiMap<Identifier, ContextKeySet> REGISTRY = HashBiMap.create();
    public static final ContextKeySet EMPTY = register("empty", b -> b);
    public static final ContextKeySet CHEST = register("chest", b -> b.required(LootContextParams.ORIGIN).optional(LootContextParams.THIS_ENTITY));
    public static final ContextKeySet FISHING = register("fishing", b -> b.required(LootContextParams.ORIGIN).required(LootContextParams.TOOL).optional(LootContextParams.THIS_ENTITY));
    public static final ContextKeySet ENTITY = register("entity", b -> b.required(LootContextParams.THIS_ENTITY).required(LootContextParams.ORIGIN)
            .required(LootContextParams.DAMAGE_SOURCE).optional(LootContextParams.ATTACKING_ENTITY));
    public static final ContextKeySet ADVANCEMENT_ENTITY = register("advancement_entity", b -> b.required(LootContextParams.THIS_ENTITY).required(LootContextParams.ORIGIN));
    public static final ContextKeySet BLOCK = register("block", b -> b.required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN)
            .required(LootContextParams.TOOL).optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.BLOCK_ENTITY).optional(LootContextParams.EXPLOSION_RADIUS));
    public static final ContextKeySet BLOCK_USE = register("block_use", b -> b.required(LootContextParams.BLOCK_STATE).optional(LootContextParams.ORIGIN)
            .optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.BLOCK_ENTITY).optional(LootContextParams.TOOL));
    public static final ContextKeySet BLOCK_INTERACT = register("block_interact", b -> b.required(LootContextParams.BLOCK_STATE).optional(LootContextParams.ORIGIN)
            .optional(LootContextParams.BLOCK_ENTITY).optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.TOOL));

    private static ContextKeySet register(String name, UnaryOperator<ContextKeySet.Builder> builder) {
        ContextKeySet set = builder.apply(new ContextKeySet.Builder()).build();
        REGISTRY.put(Identifier.withDefaultNamespace(name), set);
        return set;
    }
}
