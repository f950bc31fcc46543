// Stand-in for Fabric Loader/API (stubs/): only what this project calls.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
