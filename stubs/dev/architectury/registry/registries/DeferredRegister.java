// Stand-in for Architectury API (stubs/).
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.*;

public class DeferredRegister<T> {
    public static final Map<class_5321<?>, Map<class_2960, Object>> REGISTRIES = new HashMap<>();
    private final String modId;
    private final class_5321<class_2378<T>> registry;
    private final List<RegistrySupplier<?>> entries = new ArrayList<>();
    private DeferredRegister(String modId, class_5321<class_2378<T>> registry) { this.modId = modId; this.registry = registry; }
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> registry) { return new DeferredRegister<>(modId, registry); }
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        var entry = new RegistrySupplier<R>(new class_2960(modId, name), factory); entries.add(entry); return entry;
    }
    public void register() {
        // Entries go into the static REGISTRIES map rather than the game's registries.
        for (var entry : entries) REGISTRIES.computeIfAbsent(registry, k -> new LinkedHashMap<>()).put(entry.getId(), entry.get());
    }
}
