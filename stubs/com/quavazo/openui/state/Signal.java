// Stand-in for the OpenUI library (stubs/).
package com.quavazo.openui.state;

import java.util.*;
import java.util.function.Consumer;

public final class Signal<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;

    public Signal(T value) { this.value = value; }
    public T get() { return value; }
    public void set(T value) { this.value = value; listeners.forEach(l -> l.accept(value)); }
    public Signal<T> subscribe(Consumer<T> listener) { listeners.add(listener); return this; }
}
