/*
 * Makes a fishing rod item whose use toggles a TarparzFishingHook: on the server it reels in the
 * player's hook if one is out, wearing the rod by what retrieve returns, and otherwise spawns a
 * new hook.
 */
package net.telnedex.magmaticfireflies.items;

import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**A fishing rod that casts a {@link TarparzFishingHook}, which fishes in boiling water.*/
public class TarparzFishingRod extends FishingRodItem {

    public TarparzFishingRod(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack rod = player.getItemInHand(hand);
        // Looked up on both sides, but only the server acts on it, so the client never creates or
        // removes a hook itself.
        TarparzFishingHook hook = TarparzFishingHook.get(player);
        if (!level.isClientSide()) {
            if (hook != null) {
                rod.hurtAndBreak(hook.retrieve(rod), player, hand);
            } else {
                level.addFreshEntity(new TarparzFishingHook(player, level));
            }
        }
        // SUCCESS is returned in every case, whether the hook was cast, reeled in, or the call ran
        // on the client.
        return InteractionResult.SUCCESS;
    }
}
