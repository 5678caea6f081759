/*
 * Declares the block entity types for the mod's signs and shells. Each type comes from the
 * platform's registerBlockEntity, given an id, a constructor reference and the blocks it attaches
 * to. The fields are static, so these calls run when the class is initialised; calling the empty
 * init from outside forces that initialisation.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.List;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromHangingSignBlockEntity;
import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromSignBlockEntity;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {

    /**
     * The wall and free-hanging variants share one type, so both blocks create the same
     * hanging-sign entity.
     */
    public static final Supplier<BlockEntityType<PalistromHangingSignBlockEntity>> PALISTROM_HANGING_SIGN_ENTITY = MagmaticFireflies.PLATFORM.registerBlockEntity("palistrom_hanging_sign_entity",
            PalistromHangingSignBlockEntity::new, List.of(ModBlocks.PALISTROM_WALL_HANGING_SIGN,
                    ModBlocks.PALISTROM_HANGING_SIGN));

    /**
     * The wall and standing signs likewise share a single type.
     */
    public static final Supplier<BlockEntityType<PalistromSignBlockEntity>> PALISTROM_SIGN_ENTITY = MagmaticFireflies.PLATFORM.registerBlockEntity("palistrom_sign_entity",
            PalistromSignBlockEntity::new, List.of(ModBlocks.PALISTROM_WALL_SIGN,
                    ModBlocks.PALISTROM_STANDING_SIGN));

    /**
     * All four shell sizes share one type, backed by ShellBlockEntity.
     */
    public static final Supplier<BlockEntityType<ShellBlockEntity>> SHELL_BLOCK_ENTITY = MagmaticFireflies.PLATFORM.registerBlockEntity("shell_block_entity",
            ShellBlockEntity::new, List.of(
                    ModBlocks.VERY_SMALL_MAGMATIC_SHELL,
                    ModBlocks.SMALL_MAGMATIC_SHELL,
                    ModBlocks.MEDIUM_MAGMATIC_SHELL,
                    ModBlocks.BIG_MAGMATIC_SHELL));



    public static void init(){}
}
