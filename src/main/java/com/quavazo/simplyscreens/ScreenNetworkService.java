package com.quavazo.simplyscreens;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;

/**
 * The state of every network and standalone display, by key; every change raises the revision and is saved.
 * Unowned states: VIEW/CONTROL follow the policy (OWNER = operators only) and MANAGE is operators' until a player CLAIMs.
 */
public final class ScreenNetworkService {
    public enum Permission { VIEW, CONTROL, MANAGE }
    public enum Policy { EVERYONE, TRUSTED, OWNER }
    public enum Mode { IMAGE, PLAYLIST }
    public record Actor(UUID id, boolean operator) {}
    public record State(UUID owner, Set<UUID> trusted, Policy view, Policy control, UUID image, Mode mode, int slide, long offsetMillis, long revision) {}

    private static final Gson GSON = new Gson();
    private static final State EMPTY = new State(null, Set.of(), Policy.EVERYONE, Policy.OWNER, null, Mode.IMAGE, 0, 0, 0);
    private final TreeMap<String, State> states = new TreeMap<>();
    private Path file;

    public static String network(String id) { return "network/" + id; }
    public List<String> keys() { return new ArrayList<>(states.keySet()); }
    public State snapshot(String key) { return states.get(key); }

    public State ensure(String key, UUID image, UUID owner) {
        State s = states.get(key);
        return s != null ? s : put(key, new State(owner, Set.of(), Policy.EVERYONE, Policy.OWNER, image, Mode.IMAGE, 0, 0, 0));
    }

    public boolean createOwned(String key, UUID owner, UUID image) {
        if (states.containsKey(key)) return false;
        ensure(key, image, owner);
        return true;
    }

    public boolean allowed(String key, Actor actor, Permission permission) {
        if (actor.operator()) return true;
        State s = states.getOrDefault(key, EMPTY);
        if (actor.id() == null) return false;
        if (actor.id().equals(s.owner())) return true;
        Policy policy = permission == Permission.VIEW ? s.view() : s.control();
        return permission != Permission.MANAGE && (policy == Policy.EVERYONE || policy == Policy.TRUSTED && s.trusted().contains(actor.id()));
    }

    public boolean select(String key, Actor actor, UUID image, long expectedRevision) {
        State s = states.get(key);
        if (s == null || s.revision() != expectedRevision || !allowed(key, actor, Permission.CONTROL)) return false;
        update(key, x -> new State(x.owner(), x.trusted(), x.view(), x.control(), image, Mode.IMAGE, 0, 0, 0));
        return true;
    }

    public boolean claim(String key, Actor actor) {
        State s = states.get(key);
        if (s == null || s.owner() != null || actor.id() == null) return false;
        update(key, x -> new State(actor.id(), x.trusted(), x.view(), x.control(), x.image(), x.mode(), x.slide(), x.offsetMillis(), 0));
        return true;
    }

    public boolean access(String key, Actor actor, long revision, String action, String value) {
        State s = states.get(key);
        if (s == null || s.revision() != revision || !allowed(key, actor, Permission.MANAGE)) return false;
        Set<UUID> trusted = new TreeSet<>(s.trusted());
        UUID owner = s.owner();
        Policy view = s.view(), control = s.control();
        try {
            switch (action) {
                case "TRUST" -> trusted.add(UUID.fromString(value));
                case "UNTRUST" -> trusted.remove(UUID.fromString(value));
                case "TRANSFER" -> owner = UUID.fromString(value);
                case "VIEW" -> view = Policy.valueOf(value);
                case "CONTROL" -> control = Policy.valueOf(value);
                default -> { return false; }
            }
        } catch (RuntimeException invalid) { return false; }
        State next = new State(owner, trusted, view, control, s.image(), s.mode(), s.slide(), s.offsetMillis(), 0);
        update(key, x -> next);
        return true;
    }

    /** Replaces a state (absent = unowned defaults) with f's result at the next revision, and saves. */
    public void update(String key, UnaryOperator<State> f) {
        State cur = states.getOrDefault(key, EMPTY), n = f.apply(cur);
        put(key, new State(n.owner(), n.trusted(), n.view(), n.control(), n.image(), n.mode(), n.slide(), n.offsetMillis(), cur.revision() + 1));
    }

    /** Points the service at its save file and loads it (empty when missing). */
    public void load(Path file) {
        this.file = file;
        states.clear();
        try {
            if (Files.isRegularFile(file)) states.putAll(GSON.<Map<String, State>>fromJson(Files.readString(file), new TypeToken<Map<String, State>>(){}.getType()));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private State put(String key, State state) {
        states.put(key, state);
        if (file != null) try { Files.createDirectories(file.getParent()); Files.writeString(file, GSON.toJson(states)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return state;
    }
}
