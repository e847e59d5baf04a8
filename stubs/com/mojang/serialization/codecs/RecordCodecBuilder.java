// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.serialization.Codec;

public record RecordCodecBuilder<O, F>(String name, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public record Field<F>(String name) {
        public <O> RecordCodecBuilder<O, F> forGetter(Function<O, F> getter) { return new RecordCodecBuilder<>(name, getter); }
    }

    public static class Instance<O> {
        public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
    }

    public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        /**
         * The constructor is ignored here, unlike DataFixerUpper, where decoding calls it.
         */
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) { return new Codec<>(a, b); }
    }
}
