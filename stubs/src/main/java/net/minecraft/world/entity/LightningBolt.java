// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt (strikes once, then disappears; the players within 256 blocks see it strike).
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class LightningBolt extends Entity {
    public long seed = random.nextLong();
    private int life = 2;
    private List<Entity> hit = List.of();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    // Real lightning powers a lightning rod below; the stand-in has none, subclasses add their own effect.
    protected void powerLightningRod() {
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike Minecraft, which strikes entities on each tick while life is at least 0, spawns
        // fire and may restrike, this stub hits once, on its first tick, and lights no fire.
        if (life == 2 && level() instanceof ServerLevel serverLevel) {
            powerLightningRod();
            hit = serverLevel.getEntities(this, getBoundingBox().inflate(3.0, 6.0, 3.0));
            for (Entity entity : hit) {
                entity.thunderHit(serverLevel, this);
            }
        }
        if (--life < 0) {
            if (level() instanceof ServerLevel serverLevel) {
                List<Entity> bystanders = serverLevel.getEntities(this, getBoundingBox().inflate(15.0)).stream().filter(e -> !hit.contains(e)).toList();
                serverLevel.players().stream().filter(p -> p.distanceToSqr(this) < 256.0 * 256.0).forEach(p -> CriteriaTriggers.LIGHTNING_STRIKE.trigger(p, this, bystanders));
            }
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }
}
