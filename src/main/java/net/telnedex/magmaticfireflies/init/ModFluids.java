/*
 * Registers the boiling water content through the platform layer: source and flowing fluids, a
 * bucket, a liquid block and a cauldron block. It also provides helpers for fluid behaviour,
 * namely client-side puff particles and the block states produced when boiling water meets
 * ordinary water or lava. Each registration returns a supplier, and the bucket and liquid block
 * call BOILING_WATER_SOURCE.get() inside their factories, so the source fluid must be resolvable
 * before those factories run. init() is empty, and calling it only forces the static fields to
 * initialise.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.fluids.BoilingWaterCauldronBlock;
import net.telnedex.magmaticfireflies.items.BoilingWaterBucketItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class ModFluids {
	public static final Identifier WATER_STILL = Identifier.withDefaultNamespace("block/water_still");
	public static final Identifier WATER_FLOW = Identifier.withDefaultNamespace("block/water_flow");
	public static final Identifier WATER_OVERLAY = Identifier.withDefaultNamespace("block/water_overlay");

	public static final int BOILING_WATER_TINT_COLOR = 0xFF28D9FA;

	public static final Supplier<? extends FlowingFluid> BOILING_WATER_SOURCE = MagmaticFireflies.PLATFORM.registerBoilingWaterSource("boiling_water_source");
	public static final Supplier<? extends FlowingFluid> BOILING_WATER_FLOWING = MagmaticFireflies.PLATFORM.registerBoilingWaterFlowing("boiling_water_flowing");

	/**
	 * Stacks to one and leaves an empty bucket behind as its crafting remainder.
	 */
	public static final Supplier<BucketItem> BOILING_WATER_BUCKET = MagmaticFireflies.PLATFORM.registerItem("boiling_water_bucket", p ->
			new BoilingWaterBucketItem(BOILING_WATER_SOURCE.get(), p.stacksTo(1).craftRemainder(Items.BUCKET)));

	public static final Supplier<? extends LiquidBlock> BOILING_WATER_LIQUID_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("boiling_water", p ->
			new BoilingWaterLiquidBlock(BOILING_WATER_SOURCE.get(), p),
			BlockBehaviour.Properties.ofFullCopy(Blocks.WATER));

	public static final Supplier<? extends LayeredCauldronBlock> BOILING_WATER_CAULDRON_BLOCK = MagmaticFireflies.PLATFORM.registerBlockWithoutItem("boiling_water_cauldron", p ->
					new BoilingWaterCauldronBlock(Biome.Precipitation.NONE, BoilingWaterCauldronBlock.BOILING_WATER_INTERACTION_MAP, p),
			BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON));

	public static void init() {

	}

	/**
	 * Spawn chance and particle height both scale with the fluid amount. At amount 8 the chance is
	 * 0.6 and the height 0.5 blocks, and at amount 1 they are 0.075 and 0.0625. A block with
	 * boiling water above it emits nothing, so only the top of a column puffs.
	 */
	public static void fluidAnimateTick(Level level, BlockPos pos, FluidState state, RandomSource random) {
		float chance = state.getAmount() * 0.075F;
		float height = state.getAmount() * 0.0625F;
		if (random.nextDouble() < chance && !level.getBlockState(pos.above()).is(BOILING_WATER_LIQUID_BLOCK.get())) {
			// X and z fall at a random spot inside the block, and the particle has zero velocity.
			level.addParticle(ParticleTypes.POOF, pos.getX() + random.nextDouble(), pos.getY() + height, pos.getZ() + random.nextDouble(), 0, 0, 0);
		}
	}

	/**
	 * A source maps to still water and anything else to flowing water. Then each property of the
	 * boiling state is copied onto the result one at a time before it is turned into a block
	 * state.
	 */
	public static BlockState interactionWithWater(FluidState boilingWater) {
		// single-element holder so the lambda can carry the updated state forward
		FluidState[] waterFluid = { boilingWater.isSource() ? Fluids.WATER.defaultFluidState() : Fluids.FLOWING_WATER.defaultFluidState() };
		boilingWater.getValues().forEach(value -> waterFluid[0] = ModFluids.setValue(waterFluid[0], value));
		return waterFluid[0].createLegacyBlock();
	}

	/**
	 * If the water state lacks the property or the value type does not match, the failure is
	 * logged and the state comes back unchanged, so the remaining properties still get copied.
	 */
	private static <T extends Comparable<T>> FluidState setValue(FluidState state, Property.Value<T> value) {
		try {
			return state.setValue(value.property(), value.value());
		} catch (ClassCastException | IllegalArgumentException e) {
			MagmaticFireflies.LOG.error("Failed to set Value of {} to {}. Error: {}", state, value, e);
			return state;
		}
	}

	/**
	 * Ignores the boiling water state and returns basalt for every input.
	 */
	public static BlockState interactionWithLava(FluidState boilingWater) {
		return Blocks.BASALT.defaultBlockState();
	}

	/**
	 * Adds nothing to LiquidBlock. Because it is private, only the BOILING_WATER_LIQUID_BLOCK
	 * factory creates it.
	 */
	private static final class BoilingWaterLiquidBlock extends LiquidBlock {
		public BoilingWaterLiquidBlock(FlowingFluid fluid, Properties properties) {
			super(fluid, properties);
		}
	}
}
