package net.telnedex.magmaticfireflies.entities.common;

import net.telnedex.magmaticfireflies.blocks.TarparzClusterBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class RedLightningBoltEntity extends LightningBolt {

    public RedLightningBoltEntity(EntityType<? extends LightningBolt> lightningBolt, Level level) {
        super(lightningBolt, level);
    }
    protected void powerLightningRod() {
        super.powerLightningRod();
        BlockPos blockpos = this.getStrikePos();
        BlockState blockstate = this.level().getBlockState(blockpos);
        if (blockstate.getBlock() instanceof TarparzClusterBlock clusterBlock) {
            clusterBlock.chargeUp(blockstate, this.level(), blockpos, null, random);
            this.level().scheduleTick(blockpos, clusterBlock, 8);}
    }

    private BlockPos getStrikePos() {
        Vec3 vec3 = this.position();
        return BlockPos.containing(vec3.x, vec3.y - 1.0E-6, vec3.z);
    }

}
