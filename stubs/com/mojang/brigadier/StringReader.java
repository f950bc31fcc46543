// Stand-in for Brigadier (stubs/).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String s;
    private int c;
    public StringReader(String s) { this.s = s; }
    public String getString() { return s; }
    public int getCursor() { return c; }
    public void setCursor(int i) { c = i; }
    public boolean canRead() { return c < s.length(); }
    public char peek() { return s.charAt(c); }
    public void skip() { c++; }
    private String take(String re) { int b = c; while (canRead() && (peek() + "").matches(re)) c++; return s.substring(b, c); }
    public String readUnquotedString() { return take("[\\w.+-]"); }
    public String readString() throws CommandSyntaxException { return canRead() && "\"'".indexOf(peek()) >= 0 ? readQuotedString() : readUnquotedString(); }
    public String readQuotedString() throws CommandSyntaxException {
        char q = canRead() ? peek() : 0, ch;
        if (q != '"' && q != '\'') throw new CommandSyntaxException("Expected quote to start a string");
        // Any escaped character is kept; Brigadier throws unless the quote or backslash is
        // escaped.
        StringBuilder b = new StringBuilder();
        while (++c < s.length()) if ((ch = s.charAt(c)) == q) { c++; return b + ""; } else b.append(ch == '\\' && ++c < s.length() ? s.charAt(c) : ch);
        throw new CommandSyntaxException("Unclosed quoted string");
    }
    public int readInt() throws CommandSyntaxException {
        String n = take("[\\d.-]");
        // Bad numbers leave the cursor past them; Brigadier resets it.
        try { return Integer.parseInt(n); } catch (NumberFormatException x) { throw new CommandSyntaxException(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'"); }
    }
}
