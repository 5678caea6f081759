/*
 * Lightning bolt that, after the inherited lightning-rod powering, charges a Tarparz cluster block
 * found under the bolt and schedules a tick on it eight ticks later.
 */
package net.telnedex.magmaticfireflies.entities.common;

import net.telnedex.magmaticfireflies.blocks.TarparzClusterBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class RedLightningBoltEntity extends LightningBolt {

    public RedLightningBoltEntity(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }
    protected void powerLightningRod() {
        super.powerLightningRod();
        BlockPos strikePos = this.getStrikePos();
        BlockState state = this.level().getBlockState(strikePos);
        if (state.getBlock() instanceof TarparzClusterBlock clusterBlock) {
            clusterBlock.chargeUp(state, this.level(), strikePos, null, random);
            this.level().scheduleTick(strikePos, clusterBlock, 8);}
    }

    private BlockPos getStrikePos() {
        Vec3 position = this.position();
        // The tiny downward offset maps a bolt resting exactly on a block's top face to that
        // block: y 64.0 becomes 63.999999, giving block row 63, not 64.
        return BlockPos.containing(position.x, position.y - 1.0E-6, position.z);
    }

}
