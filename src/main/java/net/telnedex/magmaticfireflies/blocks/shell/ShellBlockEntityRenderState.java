/*
 * Per-frame snapshot that the shell renderer fills from the block entity and its state: the stored
 * item's render data, shell size, open flag, facing, attach face, the block's position offset and
 * an outline colour.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.Vec3;

public class ShellBlockEntityRenderState extends BlockEntityRenderState {
    public ItemStackRenderState inventory = new ItemStackRenderState();
    public int shellSize;
    public boolean open;
    public Direction direction;
    public AttachFace face;
    public Vec3 offset;
    public int outlineColor = 0;
}
