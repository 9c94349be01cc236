// Stand-in for Minecraft's ByteBufCodecs: Minecraft is not rebuilt here.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>(ByteBuf::writeInt, ByteBuf::readInt);
}
