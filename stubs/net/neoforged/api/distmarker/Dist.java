package net.neoforged.api.distmarker;

/** Stand-in for the loader's physical side. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
