// Stand-in for Fabric Loader/API (stubs/).
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
