// Stand-in for Minecraft's net.minecraft.advancements.criterion.EntitySubPredicate.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.MapCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public interface EntitySubPredicate {
    MapCodec<? extends EntitySubPredicate> codec();

    boolean matches(Entity entity, ServerLevel level, @Nullable Vec3 position);
}
