// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf (no wire: written values are queued in order and read back).
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public void write(Object value) {
        values.addLast(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.removeFirst();
    }

    public FriendlyByteBuf writeInt(int v) { write(v); return this; }
    public int readInt() { return read(); }
    /**
     * Kept as a plain int here; Minecraft writes it as one to five variable-length bytes.
     */
    public FriendlyByteBuf writeVarInt(int v) { write(v); return this; }
    public int readVarInt() { return read(); }
    public FriendlyByteBuf writeBoolean(boolean v) { write(v); return this; }
    public boolean readBoolean() { return read(); }
    public FriendlyByteBuf writeUtf(String v) { write(v); return this; }
    public String readUtf() { return read(); }
}
