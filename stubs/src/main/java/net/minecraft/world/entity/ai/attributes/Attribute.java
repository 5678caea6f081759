// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (syncing and tooltip sentiment are not rebuilt).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Attribute setSyncable(boolean syncable) {
        return this;
    }

    public Attribute setSentiment(Sentiment sentiment) {
        return this;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    public enum Sentiment {
        POSITIVE,
        NEUTRAL
    }
}
