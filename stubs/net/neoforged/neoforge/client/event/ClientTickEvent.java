package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's client tick events: only Post. */
public class ClientTickEvent {
    public static class Post extends Event {
    }
}
