package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the loader's annotation on a mod's entry class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
