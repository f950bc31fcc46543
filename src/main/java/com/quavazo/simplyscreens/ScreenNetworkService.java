package com.quavazo.simplyscreens;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.UnaryOperator;

// Unowned states: VIEW/CONTROL follow the policy (OWNER = operators only), MANAGE is operators'.
public final class ScreenNetworkService {
    public enum Permission { VIEW, CONTROL, MANAGE }
    public enum Policy { EVERYONE, TRUSTED, OWNER }
    public enum Mode { IMAGE, PLAYLIST }
    public record Actor(UUID id, boolean operator) {}
    public record State(UUID owner, Set<UUID> trusted, Policy view, Policy control, UUID image, Mode mode, int slide, long offsetMillis, long revision) {
        public State show(UUID image, Mode mode, int slide, long offsetMillis) { return new State(owner, trusted, view, control, image, mode, slide, offsetMillis, revision); }
    }

    private static final Gson GSON = new Gson();
    private final TreeMap<String, State> states = new TreeMap<>();
    private Path file;

    private static State fresh(UUID owner, UUID image) { return new State(owner, Set.of(), Policy.EVERYONE, Policy.OWNER, image, Mode.IMAGE, 0, 0, 0); }
    public static String network(String id) { return "network/" + id; }
    public Set<String> keys() { return states.keySet(); }
    public State snapshot(String key) { return states.get(key); }
    public State ensure(String key, UUID image, UUID owner) { return states.containsKey(key) ? states.get(key) : put(key, fresh(owner, image)); }
    public boolean createOwned(String key, UUID owner, UUID image) { return !states.containsKey(key) && ensure(key, image, owner) != null; }

    public boolean allowed(String key, Actor actor, Permission permission) {
        State s = states.getOrDefault(key, fresh(null, null));
        Policy policy = permission == Permission.VIEW ? s.view() : s.control();
        return actor.operator() || actor.id() != null && (actor.id().equals(s.owner())
            || permission != Permission.MANAGE && (policy == Policy.EVERYONE || policy == Policy.TRUSTED && s.trusted().contains(actor.id())));
    }

    // Callers pass existing keys to select, claim and access.
    public boolean select(String key, Actor actor, UUID image, long expectedRevision) {
        if (states.get(key).revision() != expectedRevision || !allowed(key, actor, Permission.CONTROL)) return false;
        update(key, x -> x.show(image, Mode.IMAGE, 0, 0));
        return true;
    }

    public boolean claim(String key, Actor actor) {
        if (states.get(key).owner() != null || actor.id() == null) return false;
        update(key, x -> new State(actor.id(), x.trusted(), x.view(), x.control(), x.image(), x.mode(), x.slide(), x.offsetMillis(), 0));
        return true;
    }

    public boolean access(String key, Actor actor, long revision, String action, String value) {
        State s = states.get(key);
        if (s.revision() != revision || !allowed(key, actor, Permission.MANAGE)) return false;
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
        put(key, new State(owner, trusted, view, control, s.image(), s.mode(), s.slide(), s.offsetMillis(), revision + 1));
        return true;
    }

    public void update(String key, UnaryOperator<State> f) {
        State cur = states.getOrDefault(key, fresh(null, null)), n = f.apply(cur);
        put(key, new State(n.owner(), n.trusted(), n.view(), n.control(), n.image(), n.mode(), n.slide(), n.offsetMillis(), cur.revision() + 1));
    }

    public void load(Path file) {
        this.file = file;
        states.clear();
        try {
            if (Files.isRegularFile(file)) states.putAll(GSON.fromJson(Files.readString(file), new TypeToken<Map<String, State>>(){}));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private State put(String key, State state) {
        states.put(key, state);
        if (file != null) try { Files.createDirectories(file.getParent()); Files.writeString(file, GSON.toJson(states)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return state;
    }
}
