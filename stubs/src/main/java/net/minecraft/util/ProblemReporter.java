// Stand-in for Minecraft's net.minecraft.util.ProblemReporter (collects problems found while saving or loading).
package net.minecraft.util;

@FunctionalInterface
public interface ProblemReporter {
    ProblemReporter DISCARDING = problem -> {};

    void report(String problem);
}
