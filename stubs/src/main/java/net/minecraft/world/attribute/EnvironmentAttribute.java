// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttribute.
package net.minecraft.world.attribute;

public class EnvironmentAttribute<Value> {
}
