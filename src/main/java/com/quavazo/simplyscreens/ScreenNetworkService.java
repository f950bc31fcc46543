/*
 * Keeps each screen key's access and display state in memory and checks permissions against it.
 * Every write goes through put, which stores the new state and then rewrites the whole map to the
 * loaded file. Until load has set that file, changes stay in memory only. select and access
 * compare the caller's expected revision with the stored one, and each successful change raises
 * the revision by one, so a caller holding an old snapshot is refused.
 */
package com.quavazo.simplyscreens;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;

// On an unowned state OWNER and MANAGE mean operators only.
public final class ScreenNetworkService {
    public enum Permission { VIEW, CONTROL, MANAGE }
    public enum Policy { EVERYONE, TRUSTED, OWNER }
    public enum Mode { IMAGE, PLAYLIST }
    public record Actor(UUID id, boolean operator) {}
    /**
     * show keeps the owner, trust and policies and bumps the revision by one; every other change
     * builds a whole new record.
     */
    public record State(UUID owner, Set<UUID> trusted, Policy view, Policy control, UUID image, Mode mode, int slide, long offsetMillis, long revision) {
        public State show(UUID image, Mode mode, int slide, long offsetMillis) { return new State(owner, trusted, view, control, image, mode, slide, offsetMillis, revision + 1); }
    }

    /**
     * A TreeMap keeps the keys sorted, so keys() and the saved JSON both list them in key order.
     */
    private final TreeMap<String, State> states = new TreeMap<>();
    /**
     * Null until load is called.
     */
    private Path file;

    /**
     * Defaults: nobody trusted, anyone may view, only the owner may control, image mode, slide 0,
     * offset 0, revision 0.
     */
    private static State fresh(UUID owner, UUID image) { return new State(owner, Set.of(), Policy.EVERYONE, Policy.OWNER, image, Mode.IMAGE, 0, 0, 0); }
    public static String network(String id) { return "network/" + id; }
    public Set<String> keys() { return states.keySet(); }
    public State snapshot(String key) { return states.get(key); }
    /**
     * An existing state is returned unchanged and the image and owner arguments are ignored; only
     * a new key is created and saved.
     */
    public State ensure(String key, UUID image, UUID owner) { return states.containsKey(key) ? states.get(key) : put(key, fresh(owner, image)); }
    /**
     * Returns false and writes nothing when the key already exists.
     */
    public boolean createOwned(String key, UUID owner, UUID image) { return !states.containsKey(key) && put(key, fresh(owner, image)) != null; }

    /**
     * A missing key is judged as a fresh unowned state, so a non-operator may VIEW it but CONTROL
     * fails (policy OWNER, owner null) and MANAGE always fails.
     */
    public boolean allowed(String key, Actor actor, Permission permission) {
        var s = states.getOrDefault(key, fresh(null, null));
        var policy = permission == Permission.VIEW ? s.view() : s.control();
        // MANAGE never goes through a policy; only operators and the owner pass it. An actor with
        // a null id passes only as an operator.
        return actor.operator() || actor.id() != null && (actor.id().equals(s.owner())
            || permission != Permission.MANAGE && (policy == Policy.EVERYONE || policy == Policy.TRUSTED && s.trusted().contains(actor.id())));
    }

    // select, claim and access expect an existing key.
    public boolean select(String key, Actor actor, UUID image, long expectedRevision) {
        // A stale revision fails before the permission check. A successful pick switches to IMAGE
        // mode and resets the slide and offset to zero.
        var s = states.get(key);
        return s.revision() == expectedRevision && allowed(key, actor, Permission.CONTROL) && put(key, s.show(image, Mode.IMAGE, 0, 0)) != null;
    }

    /**
     * No permission check runs here; the only gates are a null owner and a non-null actor id, and
     * the change goes through change so the revision rises.
     */
    public boolean claim(String key, Actor actor) { return states.get(key).owner() == null && actor.id() != null && change(key, "TRANSFER", actor.id().toString()); }

    public boolean access(String key, Actor actor, long revision, String action, String value) {
        // Only operators or the owner get past allowed with MANAGE.
        return states.get(key).revision() == revision && allowed(key, actor, Permission.MANAGE) && change(key, action, value);
    }

    /**
     * Rebuilds the state from a copy of the trusted set, so the previous record's set is never
     * modified.
     */
    private boolean change(String key, String action, String value) {
        var s = states.get(key);
        var trusted = new TreeSet<>(s.trusted());
        var owner = s.owner();
        Policy view = s.view(), control = s.control();
        try {
            switch (action) {
                case "TRUST" -> trusted.add(UUID.fromString(value));
                case "UNTRUST" -> trusted.remove(UUID.fromString(value));
                case "TRANSFER" -> owner = UUID.fromString(value);
                case "VIEW" -> view = Policy.valueOf(value);
                case "CONTROL" -> control = Policy.valueOf(value);
                // An unknown action is refused without a write.
                default -> { return false; }
            }
        } catch (RuntimeException invalid) { return false; }
        return put(key, new State(owner, trusted, view, control, s.image(), s.mode(), s.slide(), s.offsetMillis(), s.revision() + 1)) != null;
    }

    /**
     * The function gets the current state or a fresh unowned one, and its result is saved with no
     * revision check.
     */
    public void update(String key, UnaryOperator<State> f) { put(key, f.apply(states.getOrDefault(key, fresh(null, null)))); }

    /**
     * The file is set before reading, so every later put writes to it; the map is cleared first,
     * so a missing file leaves no states.
     */
    public void load(Path file) {
        this.file = file;
        states.clear();
        try {
            if (Files.isRegularFile(file)) states.putAll(new Gson().fromJson(Files.readString(file), new TypeToken<Map<String, State>>(){}));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * The map changes before the write, so if the write throws, memory already holds the new
     * state. The returned state lets callers test != null as success.
     */
    private State put(String key, State state) {
        states.put(key, state);
        if (file != null) try { Files.writeString(file, new Gson().toJson(states)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return state;
    }
}
