// Stand-in for the Brigadier command library (stubs/): only what this project calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception { public CommandSyntaxException(String m) { super(m); } }
