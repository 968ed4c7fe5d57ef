package app.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): the provider plumbing. */
class Held {
    /** the arguments it was built with, in order */
    final Object[] a;

    Held(Object... a) {
        this.a = a;
    }
}

/** Base of the factory stand-ins: a provider of what its function builds. */
class Maker implements j61<Object> {
    private final j61<?> make;

    Maker(j61<?> make) {
        this.make = make;
    }

    @Override
    public Object get() {
        return make.get();
    }
}

/** Lazy: get() computes on first use. */
interface b61<T> {
    T get();
}

/** a: memoising provider; b: lazy wrapper. The value is computed once, then the same value is returned. */
final class c61<T> implements j61<T>, b61<T> {
    private j61<T> source;
    private T value;

    private c61(j61<T> source) {
        this.source = source;
    }

    @Override
    public synchronized T get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <T> j61<T> a(j61<?> p) {
        return new c61<>((j61<T>) p);
    }

    @SuppressWarnings("unchecked")
    static <T> b61<T> b(j61<?> p) {
        return new c61<>((j61<T>) p);
    }
}

/** The other provider wrapper: memoising too. */
final class k61 {
    static <T> j61<T> a(j61<?> p) {
        return c61.a(p);
    }
}

/** Instance factory: a refuses null, b allows it. */
final class e61 implements j61<Object> {
    private final Object instance;

    private e61(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }

    static e61 a(Object instance) {
        return new e61(Objects.requireNonNull(instance));
    }

    static e61 b(Object instance) {
        return new e61(instance);
    }
}

/** Map factory: get() gives a new map of the keys to their providers' values. */
final class g61 implements j61<Map<Object, Object>> {
    /** read by AdComponent.java */
    static int b;
    private final Map<Object, j61<?>> providers;

    g61(Map<Object, j61<?>> providers) {
        this.providers = new LinkedHashMap<>(providers);
    }

    @Override
    public Map<Object, Object> get() {
        Map<Object, Object> values = new LinkedHashMap<>();
        for (Map.Entry<Object, j61<?>> e : providers.entrySet()) {
            values.put(e.getKey(), e.getValue().get());
        }
        return values;
    }
}

/** Map factory builder: a puts a keyed provider, b builds the g61. */
final class h61 {
    private final Map<Object, j61<?>> providers;

    h61(int size) {
        providers = new LinkedHashMap<>(size);
    }

    h61 a(Object key, j61<?> provider) {
        providers.put(key, provider);
        return this;
    }

    g61 b() {
        return new g61(providers);
    }
}

/** List builder of providers: e adds one, g gives the list. */
final class jk {
    private final List<Object> items;

    jk(int size, int setSize) {
        items = new ArrayList<>(size + setSize);
    }

    void e(Object provider) {
        items.add(provider);
    }

    List<Object> g() {
        return new ArrayList<>(items);
    }
}

/** The keys of the stage map. */
enum lo0 { SIGNALS, RENDERER }

/** The executors: a the main one, b the secondary one. */
interface ak {
    ek a = new ek();
    ek b = new ek();
}

/** f: a new request id; g: a new load state. */
interface k90 {
    j61<String> f = () -> UUID.randomUUID().toString();
    j61<ja0> g = ja0::new;
}

/** h: a new stage value; i: a new stage listener on the main executor. */
interface qi {
    j61<p60> h = p60::new;
    j61<zz<po0>> i = () -> new zz<>(new po0(), ak.a);
}

/** a: a new decoder. */
interface tz0 {
    j61<q0_2> a = q0_2::new;
}

/** g: the shared default module. */
interface yv0 {
    dr g = new dr();
}
