// Stand-in for Brigadier.
package com.mojang.brigadier;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) throw new CommandSyntaxException("Expected '" + c + "' at " + cursor);
        cursor++;
    }

    public float readFloat() throws CommandSyntaxException { return readNumber(Float::valueOf); }
    public int readInt() throws CommandSyntaxException { return readNumber(Integer::valueOf); }

    private <T> T readNumber(Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        while (cursor < string.length() && "0123456789.-".indexOf(string.charAt(cursor)) >= 0) cursor++;
        try {
            return parser.apply(string.substring(start, cursor));
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a number at " + (cursor = start));
        }
    }
}
