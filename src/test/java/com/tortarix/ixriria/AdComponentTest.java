/*
 * Builds an AdComponent through reflection from app.ads types the test cannot name, then checks
 * the structure of the objects that c(), d() and buildEventListeners() return. make finds a
 * constructor by argument count, field searches the class and its superclasses, set returns its
 * target so that calls nest, and held and items open the arrays and lists stored in field a.
 * Identity checks with assertSame show which objects must be the very instances handed in, and
 * which must be shared across calls.
 */
package com.tortarix.ixriria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdComponent;
import app.ads.j61;

/**
 * AdComponent over its stand-ins. Its modules and values are package-private types of app.ads,
 * so they are built, read and handed in through reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class AdComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A real single-thread scheduler reaches the component through a provider; stopService shuts
     * it down so its thread does not carry into the next test.
     */
    private final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
    /**
     * Built once per test instance, so assertSame can later find these exact objects inside the
     * returned graph.
     */
    private final Object settings = make("yj");
    private final Object sharedState = make("mh");
    private final Object clientConfig = make("om0");

    @After
    public void stopService() {
        service.shutdownNow();
    }

    /** A new app.ads type through its constructor of that many arguments. */
    private static Object make(String type, Object... args) {
        try {
            // Takes the first declared constructor whose parameter count equals args.length;
            // argument types are not compared, so the caller must pass values that fit the one
            // constructor of that arity.
            for (Constructor<?> c : Class.forName("app.ads." + type).getDeclaredConstructors()) {
                if (c.getParameterCount() == args.length) {
                    c.setAccessible(true);
                    return c.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Turns checked reflection failures into test failures, which lets field initialisers
            // call make.
            throw new AssertionError(e);
        }
        // Reached when no constructor has that many parameters, including an empty args with no
        // no-argument constructor.
        throw new AssertionError("no constructor: " + type);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // Walks from the runtime class up through every superclass, so an inherited field is
        // found; when names are shadowed, the nearest declaration wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object set(Object target, String name, Object value) throws Exception {
        // Returning the target lets set(set(make(...), "a", x), "b", y) build and fill one object
        // in a single expression.
        field(target, name).set(target, value);
        return target;
    }

    /** The arguments a stand-in holder was built with. */
    private static Object[] held(Object holder) throws Exception {
        // Expects field a to hold an Object[]; items does the same for a List.
        return (Object[]) field(holder, "a").get(holder);
    }

    /** The items of a stand-in list (yq0). */
    private static List<?> items(Object list) throws Exception {
        return (List<?>) field(list, "a").get(list);
    }

    private static j61<Object> provider(Object value) {
        // The lambda returns the same object on every call, so the component sees one instance per
        // provider.
        return () -> value;
    }

    /** The component over a parent with the providers c() reads, and banners configured. */
    private AdComponent newComponent() throws Exception {
        Object parent = make("xp");
        set(parent, "c", set(set(make("xp$a_2"), "a", settings), "b", context));
        set(parent, "f", provider(service));
        set(parent, "J", provider(sharedState));
        set(parent, "p", provider("parent-tag"));
        // Each pair names a parent field and the app.ads type whose new instance its provider
        // returns; fh0 appears twice and gets two distinct instances.
        String[][] values = {{"G", "ch"}, {"j", "g60"}, {"L", "ws0"}, {"M", "fh0"}, {"N", "fh0"},
                {"n", "ne0"}, {"O", "em0"}, {"v", "fg"}, {"w", "h60"}};
        for (String[] v : values) {
            set(parent, v[0], provider(make(v[1])));
        }
        Object formatModule = set(make("m10"), "a", set(make("h20"), "d", "banner config"));
        Object contextProvider = set(set(set(set(make("lw"), "a", context), "b", make("rm0")), "c", new Bundle()), "d", "1.0");
        // getConstructors()[0] relies on AdComponent having one public constructor, and the twelve
        // arguments are matched by position; the two f01 arguments, sixth and ninth, are separate
        // instances.
        return (AdComponent) AdComponent.class.getConstructors()[0].newInstance(parent, formatModule, make("yz0"),
                make("i9_2"), make("g01"), make("f01"), make("ez"), contextProvider, make("f01"), clientConfig,
                make("tl0"), make("dl0"));
    }

    @Test
    public void cAssemblesANewTaskFromTheComponentsProviders() throws Exception {
        AdComponent component = newComponent();
        Object task = component.c();
        Object[] parts = held(task);
        assertEquals(13, parts.length);
        // Part 7 must be the very clientConfig passed as the tenth constructor argument, not a
        // copy.
        assertSame(clientConfig, parts[7]);
        // the result: the holder's context, the parent's settings
        assertArrayEquals(new Object[] {context, settings}, Arrays.copyOf(held(parts[1]), 2));
        // the request task's listeners, a group of its own
        assertEquals(6, items(held(held(parts[0])[0])[0]).size());
        // the signal task's collector: 6 sources ahead of 26 slots; the format list with banner
        Object collector = held(parts[9])[9];
        List<?> sources = items(held(collector)[1]);
        assertEquals(32, sources.size());
        assertEquals(Arrays.asList("banner", "native"), items(held(sources.get(4))[2]));
        // the load state: one memoised value for the load task and the task, across calls
        assertSame(parts[12], held(parts[5])[8]);
        // A second call must give a new holder that still shares slot 12, so that value is made
        // once per component rather than once per call.
        Object second = component.c();
        assertNotSame(task, second);
        assertSame(parts[12], held(second)[12]);
        assertNotNull(component.d());
        // Checked by identity against slot 2 of part 5, so repeated d() calls must return the same
        // object.
        assertSame(component.d(), held(parts[5])[2]);
    }

    @Test
    public void listenersAreNewOnEachCall() throws Exception {
        AdComponent component = newComponent();
        // request data, event, tracker, monitor, the registry's group, context; the event listener memoised
        List<?> first = items(held(component.buildEventListeners())[0]);
        Object listeners = component.buildEventListeners();
        assertNotSame(listeners, component.buildEventListeners());
        List<?> again = items(held(listeners)[0]);
        assertEquals(6, again.size());
        assertSame(first.get(1), again.get(1));
    }
}
