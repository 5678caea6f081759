// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRewards.
package net.minecraft.advancements;

/**
 * Holds only experience, unlike Minecraft's rewards, which also carry loot, recipes and a
 * function.
 */
public record AdvancementRewards(int experience) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0);

    public static class Builder {
        private int experience;

        public static Builder experience(int experience) {
            Builder builder = new Builder();
            builder.experience = experience;
            return builder;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(experience);
        }
    }
}
