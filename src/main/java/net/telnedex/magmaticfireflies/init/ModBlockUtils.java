/*
 * Collects shared block state properties and BlockBehaviour.Properties factories for the mod's
 * block families, so each family's blocks start from the same settings and add their own. The
 * cluster factories call the matching base factory and then add light, occlusion and push
 * behaviour. The tarparz cluster's light comes from a function that reads the CHARGE property.
 * shellProperties attaches an offset function that reads the shell block's own offset limits and
 * derives a fixed jitter from the block's column.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.ToIntFunction;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;

public class ModBlockUtils {

    /**Shell Block Stuff*/
    public static final BooleanProperty SOLID = BooleanProperty.create("solid");
    /**
     * Holds 0 to 6; tarparz cluster light adds it to the base level, so a cluster can shine up to
     * six levels above its base.
     */
    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 6);


    /**Palistrom stuff*/

    public static BlockBehaviour.Properties palistromBaseProperties(){
        // Hardness 2 with blast resistance 6; the emissive rendering lambda returns true for every
        // state and position.
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_GRAY)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0F, 6.0F)
                .sound(SoundType.NETHER_WOOD)
                .requiresCorrectToolForDrops()
                .postProcess(ModBlocks::postProcessSelf)
                .emissiveRendering((s, r, p) -> true);
    }

    /**Tarparz Ore Stuff*/

    public static BlockBehaviour.Properties tarparzBaseProperties(){
        return BlockBehaviour.Properties.of()
                .strength(2.5f)
                .sound(SoundType.AMETHYST)
                .requiresCorrectToolForDrops()
                .mapColor(MapColor.COLOR_ORANGE);
    }

    public static BlockBehaviour.Properties tarparzClusterProperties(int baseLight){
        // The base properties come first; light then follows CHARGE, and DESTROY makes pistons
        // break the block rather than push it.
        return tarparzBaseProperties().lightLevel(tarparzClusterLightLevel(baseLight)).forceSolidOn().noOcclusion().pushReaction(PushReaction.DESTROY);
    }

    /**Tartarn*/
    public static BlockBehaviour.Properties tartarnBaseProperties(float strength){
        // Blast resistance is half the hardness, so a strength of 4 gives hardness 4 and
        // resistance 2.
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.NETHER)
                .requiresCorrectToolForDrops()
                .strength(strength, strength*0.5F)
                .sound(SoundType.COPPER);
    }

    public static BlockBehaviour.Properties tartarnClusterProperties(float strength, int light){
        // Unlike the tarparz clusters, the light here is the same fixed value for every state.
        return tartarnBaseProperties(strength).lightLevel(s -> light).noOcclusion().forceSolidOn();
    }


    /**Inferno Wistera*/
    public static BlockBehaviour.Properties infernoWistera(){
        // The XZ offset type shifts each plant sideways by its position, and random ticks are
        // enabled for the block.
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.NETHER)
                .noCollision()
                .instabreak()
                .sound(SoundType.COPPER)
                .pushReaction(PushReaction.DESTROY)
                .offsetType(BlockBehaviour.OffsetType.XZ)
                .randomTicks();
    }


    /**Light level for the tarparz ore cluster
     * @param baseLight the starting lightlevel of the block
     * The light level rises with the charge of the block*/
    private static ToIntFunction<BlockState> tarparzClusterLightLevel(int baseLight){
        // States without CHARGE count as 0, so baseLight 3 at charge 6 gives 9, and at charge 0
        // gives 3.
        return (state) -> state.getOptionalValue(CHARGE).orElse(0) + baseLight;
    }

    /**Properties for the shell blocks, each placed with a random offset based on its position*/
    public static BlockBehaviour.Properties shellProperties(){
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of()
                .strength(0.0F)
                .pushReaction(PushReaction.DESTROY)
                .sound(SoundType.BASALT)
                .instabreak()
                .explosionResistance(4.2F)
                .dynamicShape();
        // The offset is computed from the state and position alone, so a given shell always
        // renders at the same shifted spot.
        properties.offsetFunction = (blockState, pos) -> {
            double x = 0.0;
            double y = 0.0;
            double z = 0.0;

            // Expects the state to belong to a ShellBlock and to carry both ATTACH_FACE and
            // HORIZONTAL_FACING.
            ShellBlock block = (ShellBlock) blockState.getBlock();

            AttachFace face = blockState.getValue(BlockStateProperties.ATTACH_FACE);

            Direction direction = blockState.getValue(BlockStateProperties.HORIZONTAL_FACING);

            // y is passed as 0, so every shell in the same x/z column gets the same jitter
            // whatever its height.
            long seed = Mth.getSeed(pos.getX(), 0, pos.getZ());

            float horizontalOffset = block.getMaxHorizontalOffset();

            if(face == AttachFace.WALL){
                // Bits 4 to 7 of the seed give 0 to 15; dividing by 15 and subtracting 1 gives -1
                // to 0, so wall shells only move down. Nibble 15 gives no drop, and nibble 0 gives
                // the block's full max vertical offset.
                y = ((seed >> 4 & 15L) / 15.0F - 1.0) * block.getMaxVerticalOffset();
                if(direction == Direction.NORTH || direction == Direction.SOUTH){
                    // Wall shells slide only along their wall: north and south facings move on x,
                    // east and west on z. A nibble maps to -0.25 to 0.25 and is clamped to the
                    // block's limit; nibble 3 gives (0.2 - 0.5) * 0.5 = -0.15, cut to -0.1 if the
                    // limit is 0.1.
                    x = Mth.clamp(((seed & 15L) / 15.0F - 0.5)*0.5, -horizontalOffset, horizontalOffset);
                }else {
                    z = Mth.clamp(((seed >> 8 & 15L) / 15.0F - 0.5)*0.5, -horizontalOffset, horizontalOffset);
                }
            }else{
                // Floor and ceiling shells use the low bits for x and bits 8 to 11 for z, each in
                // -0.25 to 0.25 before clamping, with y left at 0.
                x = Mth.clamp(((seed & 15L) / 15.0F - 0.5)*0.5, -horizontalOffset, horizontalOffset);
                z = Mth.clamp(((seed >> 8 & 15L) / 15.0F - 0.5)*0.5, -horizontalOffset, horizontalOffset);
            }

            return new Vec3(x,y,z);
        };
        return properties;
    }



}
