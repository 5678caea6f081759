/*
 * Registers the custom advancement building blocks: three entity sub-predicate codecs and five
 * criterion triggers, each under its own string id. Each field holds the Supplier that the
 * platform registrar returns for that id.
 */
package net.telnedex.magmaticfireflies.init;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.advancements.BoilingWaterFishingTrigger;
import net.telnedex.magmaticfireflies.advancements.ChargeTarparzCriterionTrigger;
import net.telnedex.magmaticfireflies.advancements.FireflyAttackTrigger;
import net.telnedex.magmaticfireflies.advancements.IsWearingAccessoryPredicate;
import net.telnedex.magmaticfireflies.advancements.MagmaticFireflyFeedTrigger;
import net.telnedex.magmaticfireflies.advancements.MagmaticFireflySubPredicate;
import net.telnedex.magmaticfireflies.advancements.OpenShellCriterionTrigger;
import net.telnedex.magmaticfireflies.advancements.TarparzFishingHookSubPredicate;

public class ModAdvancements {
    /**
     * Sub-predicates are registered as codecs, so advancement data can name them by id and decode
     * their fields.
     */
    public static final Supplier<MapCodec<IsWearingAccessoryPredicate>> IS_WEARING_ACCESSORY_PREDICATE = MagmaticFireflies.PLATFORM.registerEntitySubPredicate(
            "is_wearing_accessory",
            () -> IsWearingAccessoryPredicate.CODEC
    );
    public static final Supplier<MapCodec<MagmaticFireflySubPredicate>> MAGMATIC_FIREFLY_PREDICATE = MagmaticFireflies.PLATFORM.registerEntitySubPredicate(
            "magmatic_firefly",
            () -> MagmaticFireflySubPredicate.CODEC
    );
    public static final Supplier<MapCodec<TarparzFishingHookSubPredicate>> TARPARZ_FISHING_HOOK = MagmaticFireflies.PLATFORM.registerEntitySubPredicate(
            "tarparz_fishing_hook",
            () -> TarparzFishingHookSubPredicate.CODEC
    );
    /**
     * Triggers are passed as constructor references, so the registrar receives a factory rather
     * than a finished instance.
     */
    public static final Supplier<OpenShellCriterionTrigger> OPEN_SHELL_TRIGGER = MagmaticFireflies.PLATFORM.registerCriterion(
            "open_shell",
            OpenShellCriterionTrigger::new
    );
    public static final Supplier<FireflyAttackTrigger> FIREFLY_ATTACK_TRIGGER = MagmaticFireflies.PLATFORM.registerCriterion(
            "magmatic_firefly_attack",
            FireflyAttackTrigger::new
    );
    /**
     * The field name says food while the registry id is magmatic_firefly_feed; advancement data
     * must use the id.
     */
    public static final Supplier<MagmaticFireflyFeedTrigger> MAGMATIC_FIREFLY_FOOD_TRIGGER = MagmaticFireflies.PLATFORM.registerCriterion(
            "magmatic_firefly_feed",
            MagmaticFireflyFeedTrigger::new
    );
    public static final Supplier<ChargeTarparzCriterionTrigger> CHARGE_TARPARZ_CRITERION_TRIGGER = MagmaticFireflies.PLATFORM.registerCriterion(
            "charge_tarparz",
            ChargeTarparzCriterionTrigger::new
    );
    public static final Supplier<BoilingWaterFishingTrigger> BOILING_WATER_FISHING_TRIGGER = MagmaticFireflies.PLATFORM.registerCriterion(
            "boiling_water_fishing",
            BoilingWaterFishingTrigger::new
    );

    /**
     * Has no body; calling it loads the class, which runs the eight registration calls above.
     */
    public static void init() {
    }
}
