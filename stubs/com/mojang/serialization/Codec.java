// Stand-in for DataFixerUpper: a record codec holds its fields.
package com.mojang.serialization;

public record Codec<A>(Object... fields) {
    public static final Codec<Float> FLOAT = new Codec<>();
    public static final Codec<Integer> INT = new Codec<>();

    public com.mojang.serialization.codecs.RecordCodecBuilder.Field<A> fieldOf(String name) { return new com.mojang.serialization.codecs.RecordCodecBuilder.Field<>(name); }
}
