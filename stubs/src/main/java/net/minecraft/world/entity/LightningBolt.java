// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt (strikes once, then disappears).
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class LightningBolt extends Entity {
    public long seed = random.nextLong();
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    // Real lightning powers a lightning rod below; the stand-in has none, subclasses add their own effect.
    protected void powerLightningRod() {
    }

    @Override
    public void tick() {
        super.tick();
        if (life == 2 && level() instanceof ServerLevel serverLevel) {
            powerLightningRod();
            for (Entity entity : serverLevel.getEntities(this, getBoundingBox().inflate(3.0, 6.0, 3.0))) {
                entity.thunderHit(serverLevel, this);
            }
        }
        if (--life < 0) discard();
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
