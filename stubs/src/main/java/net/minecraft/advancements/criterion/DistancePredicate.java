// Stand-in for Minecraft's net.minecraft.advancements.criterion.DistancePredicate (absolute distance only).
package net.minecraft.advancements.criterion;

public record DistancePredicate(MinMaxBounds.Doubles absolute) {
    public static DistancePredicate absolute(MinMaxBounds.Doubles absolute) {
        return new DistancePredicate(absolute);
    }

    public boolean matches(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = x1 - x2, dy = y1 - y2, dz = z1 - z2;
        return absolute.matches(Math.sqrt(dx * dx + dy * dy + dz * dz));
    }
}
