// Stand-in for Minecraft: a packet buffer, a netty ByteBuf.
package net.minecraft.network;

public class FriendlyByteBuf extends io.netty.buffer.UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
