// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (a tool mining blocks tagged mineable/axe; strips blocks per NeoForge's strippables data map).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Strippable;

public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Strippable strippable = BuiltInRegistries.BLOCK.getResourceKey(state.getBlock())
                .map(BuiltInRegistries.BLOCK.getDataMap(NeoForgeDataMaps.STRIPPABLES)::get).orElse(null);
        if (strippable == null) return InteractionResult.PASS;
        // Vanilla also scrapes copper, removes wax and plays a sound. Here only blocks in the
        // strippables map change.
        level.setBlock(pos, strippable.strippedBlock().defaultBlockState().setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS)), Block.UPDATE_ALL);
        context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand());
        return InteractionResult.SUCCESS;
    }
}
