/*
 * Drives a fishing bobber that only bites in fluid tagged as boiling water. The player constructor
 * launches it from the owner's eyes along their look direction and registers it with the owner.
 * From then on, each server tick checks that the owner still points at this hook and sinks it
 * until it enters boiling water. Once floating, it runs a wait countdown followed by a short bite
 * window. retrieve, called with the rod, rolls the boiling water fishing loot table only inside
 * that window, then unregisters and removes the hook. Client copies mirror the registration when
 * they are created from the spawn packet and drop it on removal, and no data is synced or saved.
 */
package net.telnedex.magmaticfireflies.entities.common;

import java.util.List;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**The bobber of the tarparz fishing rod: it fishes in boiling water. The hook of each player is kept in its fishing attachment.*/
public class TarparzFishingHook extends Projectile {
    /**
     * Ticks of waiting left before the next bite. Zero means no wait is running, so the next
     * floating tick starts one.
     */
    private int timeUntilBite;
    /**
     * Ticks left in the current bite; retrieve pays out loot only while this is above zero.
     */
    private int biteTime;
    /**
     * Set when a bite begins and kept until the next bite begins, even if the hook sinks out in
     * between.
     */
    private boolean openWater;

    public TarparzFishingHook(EntityType<? extends TarparzFishingHook> type, Level level) {
        super(type, level);
    }

    /**
     * Starts at the owner's eye height, moving at 0.6 times the look vector. Registering replaces
     * any earlier hook of this player, and that older hook then discards itself on its own next
     * tick because get(owner) no longer returns it.
     */
    public TarparzFishingHook(Player player, Level level) {
        this(ModEntityTypes.TARPARZ_FISHING_BOBBER.get(), level);
        this.setOwner(player);
        this.snapTo(player.getX(), player.getEyeY(), player.getZ(), player.getYRot(), player.getXRot());
        this.setDeltaMovement(player.getLookAngle().scale(0.6));
        MagmaticFireflies.ATTACHMENT_HANDLER.setFishing(player, this);
    }

    /**A client's copy, made from the add-entity packet that carries the owner, registers with that owner too.*/
    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        if (this.getOwner() instanceof Player player) MagmaticFireflies.ATTACHMENT_HANDLER.setFishing(player, this);
    }

    /**When the client's copy goes away, its owner no longer fishes with it.*/
    @Override
    public void onClientRemoval() {
        Player owner = this.getPlayerOwner();
        // The identity check stops an old hook's removal from clearing a newer hook that is
        // already registered.
        if (owner != null && get(owner) == this) MagmaticFireflies.ATTACHMENT_HANDLER.setFishing(owner, null);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    /**
     * Nothing is read or written, so the timers start at zero on every new instance; the entity
     * type is also built with noSave.
     */
    @Override
    protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {}

    public static @Nullable TarparzFishingHook get(Player player) {
        return MagmaticFireflies.ATTACHMENT_HANDLER.getFishing(player);
    }

    public boolean inOpenWater() {
        return openWater;
    }

    private @Nullable Player getPlayerOwner() {
        return this.getOwner() instanceof Player player ? player : null;
    }

    private boolean isBoilingWater(BlockPos pos) {
        return this.level().getFluidState(pos).is(ModTags.Fluids.BOILING_WATER);
    }

    /**Open water: the 5x5 area of the hook's layer and the one below is all boiling water.*/
    private boolean calculateOpenWater() {
        BlockPos pos = this.blockPosition();
        // betweenClosed is inclusive, so this checks 5 x 2 x 5 = 50 positions and stops at the
        // first one that isn't boiling water.
        for (BlockPos checked : BlockPos.betweenClosed(pos.offset(-2, -1, -2), pos.offset(2, 0, 2))) {
            if (!isBoilingWater(checked)) return false;
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies stop here; the timers, the sinking and the loot all run on the server.
        if (this.level().isClientSide()) return;
        Player owner = this.getPlayerOwner();
        // A hook is removed when its owner is gone or isn't a player, or when the owner has since
        // cast another hook.
        if (owner == null || get(owner) != this) {
            this.discard();
        } else if (!isBoilingWater(this.blockPosition())) {
            // sinks until it lands in boiling water
            this.timeUntilBite = this.biteTime = 0;
            // Leaving boiling water wipes both timers, which cancels any wait or bite. The
            // downward speed grows by 0.03 each tick with no drag.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.03, 0.0));
            this.move(MoverType.SELF, this.getDeltaMovement());
        } else {
            // floats and counts down to a bite, which lasts a short while
            this.setDeltaMovement(Vec3.ZERO);
            // Order matters: a running bite counts down first. A finished bite leaves both timers
            // at zero, so the next tick falls to the last branch and starts a fresh wait. Example:
            // a wait of 100 to 599 ticks, then a bite of 20 to 39 ticks.
            if (this.biteTime > 0) {
                this.biteTime--;
            } else if (this.timeUntilBite > 0) {
                // Pre-decrement: the bite opens on the same tick the wait reaches zero, and open
                // water is sampled only at that moment.
                if (--this.timeUntilBite == 0) {
                    this.biteTime = 20 + this.random.nextInt(20);
                    this.openWater = calculateOpenWater();
                }
            } else {
                this.timeUntilBite = 100 + this.random.nextInt(500);
            }
        }
    }

    /**Reels the hook in; after a bite, the owner gets the boiling water fishing loot. Returns the damage to the rod.*/
    public int retrieve(ItemStack rod) {
        Player owner = this.getPlayerOwner();
        int damage = 0;
        // Loot needs a player owner, an open bite and a server level; reeling in at any other time
        // just removes the hook.
        if (owner != null && this.biteTime > 0 && this.level() instanceof ServerLevel level) {
            // The fishing context set gets the hook's position as origin, the rod as tool and this
            // hook as the entity.
            LootParams params = new LootParams.Builder(level)
                    .withParameter(LootContextParams.ORIGIN, this.position())
                    .withParameter(LootContextParams.TOOL, rod)
                    .withParameter(LootContextParams.THIS_ENTITY, this)
                    .create(LootContextParamSets.FISHING);
            List<ItemStack> loot = level.getServer().reloadableRegistries().getLootTable(ModLootTables.BOILING_WATER_FISHING).getRandomItems(params);
            if (owner instanceof ServerPlayer serverPlayer) {
                ModAdvancements.BOILING_WATER_FISHING_TRIGGER.get().trigger(serverPlayer, rod, loot);
            }
            for (ItemStack stack : loot) {
                // Stacks the inventory can't fully take are dropped by the player instead.
                if (!owner.addItem(stack)) owner.drop(stack, false);
            }
            // The rod takes 1 damage only on a catch; reeling in with nothing returns 0.
            damage = 1;
        }
        // Unregister before discarding so the owner's attachment doesn't keep pointing at a
        // removed hook.
        if (owner != null) MagmaticFireflies.ATTACHMENT_HANDLER.setFishing(owner, null);
        this.discard();
        return damage;
    }
}
