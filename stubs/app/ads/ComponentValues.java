package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): the values, tasks and signal sources, each holding what it was built with. */
final class dn0 {
    final Context a;
    final mh b;

    dn0(Context a, mh b) {
        this.a = a;
        this.b = b;
    }
}

/** A listener and the executor it runs on. */
final class zz<T> {
    zz(T a, ek b) {
    }
}

/** The listener group a source yields for an executor: one pair. */
final class d70 {
    static Set<Object> a(Object source, ek executor) {
        return Collections.singleton(new zz<>(source, executor));
    }
}

/** The request-data listener on the main executor. */
final class ts {
    static zz<kv> a(kv data) {
        return new zz<>(data, ak.a);
    }
}

/** An unmodifiable list: G starts a builder, A lists six sources and then an array of them. */
final class yq0 {
    final List<Object> a;

    yq0(List<Object> a) {
        this.a = Collections.unmodifiableList(new ArrayList<>(a));
    }

    static br0 G(int size) {
        return new br0(size);
    }

    static yq0 A(ej0 a, ej0 b, ej0 c, ej0 d, ej0 e, ej0 f, ej0... rest) {
        List<Object> all = new ArrayList<>(Arrays.asList(a, b, c, d, e, f));
        all.addAll(Arrays.asList(rest));
        return new yq0(all);
    }
}

/** yq0's builder: a adds one, e adds all, f builds. */
final class br0 {
    private final List<Object> items;

    br0(int size) {
        items = new ArrayList<>(size);
    }

    br0 a(Object item) {
        items.add(item);
        return this;
    }

    br0 e(Collection<?> all) {
        items.addAll(all);
        return this;
    }

    yq0 f() {
        return new yq0(items);
    }
}

/** A new empty list. */
final class y {
    static ArrayList<Object> b() {
        return new ArrayList<>();
    }
}

/** The check lists: a of five checks, b of the timing checks. */
final class zq0 {
    static cr0 a(or context, pr store, rr state, lr monitor, mr shared) {
        return new cr0(context, store, state, monitor, shared);
    }

    static cr0 b(k10 timing) {
        return new cr0(timing);
    }
}

/** b: the request task; a: the task assembled from all parts. */
final class xs {
    static a80 b(jy listeners, rm0 params, q70 timing, ek executor, ScheduledExecutorService service, s90 clock) {
        return new a80(listeners, params, timing, executor, service, clock);
    }

    static fv<vu> a(a80 request, g80 result, rm0 params, oo0 pipeline, hr checks, yc0 load, zy clicks, om0 config, t80 sdk, iw signals, ek executor, r80 timing, ja0 loadState) {
        return new fv<>(request, result, params, pipeline, checks, load, clicks, config, sdk, signals, executor, timing, loadState);
    }
}

/** The load task. */
final class w00 {
    static yc0 a(oo0 pipeline, sc0 loader, tw status, qo0 tracker, ro0 reporter, ru<?> resolver, ek executor, ScheduledExecutorService service, ja0 loadState) {
        return new yc0(pipeline, loader, status, tracker, reporter, resolver, executor, service, loadState);
    }
}

/** The schedule config of the parent's b. */
final class jp {
    static e9_2 a(Object config) {
        return new e9_2(config);
    }
}

/** A state check (jr is one). */
interface lr {
}

final class jr extends Held implements lr {
    jr(Object... a) {
        super(a);
    }
}

final class xg extends Held {
    xg(Object... a) {
        super(a);
    }
}

final class kv extends Held {
    kv(Object... a) {
        super(a);
    }
}

final class yh1 extends Held {
    yh1(Object... a) {
        super(a);
    }
}

final class k60 extends Held {
    k60(Object... a) {
        super(a);
    }
}

final class yv extends Held {
    yv(Object... a) {
        super(a);
    }
}

final class u60 extends Held {
    u60(Object... a) {
        super(a);
    }
}

final class s60 extends Held {
    s60(Object... a) {
        super(a);
    }
}

final class g70 extends Held {
    g70(Object... a) {
        super(a);
    }
}

final class x60 extends Held {
    x60(Object... a) {
        super(a);
    }
}

final class oo0 extends Held {
    oo0(Object... a) {
        super(a);
    }
}

final class sc0 extends Held {
    sc0(Object... a) {
        super(a);
    }
}

final class bn0 extends Held {
    bn0(Object... a) {
        super(a);
    }
}

final class xs0<T> extends Held {
    xs0(Object... a) {
        super(a);
    }
}

final class r90 extends Held {
    r90(Object... a) {
        super(a);
    }
}

final class tw extends Held {
    tw(Object... a) {
        super(a);
    }
}

final class qo0 extends Held {
    qo0(Object... a) {
        super(a);
    }
}

final class ro0 extends Held {
    ro0(Object... a) {
        super(a);
    }
}

final class xi extends Held {
    xi(Object... a) {
        super(a);
    }
}

final class p30 extends Held {
    p30(Object... a) {
        super(a);
    }
}

final class p50 extends Held {
    p50(Object... a) {
        super(a);
    }
}

final class h40 extends Held {
    h40(Object... a) {
        super(a);
    }
}

final class ru<T> extends Held {
    ru(Object... a) {
        super(a);
    }
}

final class lt extends Held {
    lt(Object... a) {
        super(a);
    }
}

final class zy extends Held {
    zy(Object... a) {
        super(a);
    }
}

final class yy extends Held {
    yy(Object... a) {
        super(a);
    }
}

final class rx extends Held {
    rx(Object... a) {
        super(a);
    }
}

final class le0 extends Held {
    le0(Object... a) {
        super(a);
    }
}

final class e9_2 extends Held {
    e9_2(Object... a) {
        super(a);
    }
}

final class cr0 extends Held {
    cr0(Object... a) {
        super(a);
    }
}

final class a80 extends Held {
    a80(Object... a) {
        super(a);
    }
}

final class fv<T> extends Held {
    fv(Object... a) {
        super(a);
    }
}

final class yc0 extends Held {
    yc0(Object... a) {
        super(a);
    }
}

final class aq extends Held {
    aq(n10 component, cv config, f8_2 options, o30 module) {
        super(component, config, options, module);
    }
}

final class bq extends Held {
    bq(n10 component, cv config, f8_2 options, mg1 module) {
        super(component, config, options, module);
    }
}

final class jy extends Held {
    jy(yq0 listeners) {
        super(listeners);
    }
}

final class g80 extends Held {
    g80(Context context, yj settings, rm0 params, ek executor) {
        super(context, settings, params, executor);
    }
}

final class j80 extends Held {
    j80(Context context) {
        super(context);
    }
}

final class q70 extends Held {
    q70(ek secondary, ek executor, j80 info, b61<?> sdkInfo) {
        super(secondary, executor, info, sdkInfo);
    }
}

final class or extends Held {
    or(Context context) {
        super(context);
    }
}

final class pr extends Held {
    pr(em0 store) {
        super(store);
    }
}

final class rr extends Held {
    rr(mh state) {
        super(state);
    }
}

final class mr extends Held {
    mr(mh state) {
        super(state);
    }
}

final class hr extends Held {
    hr(cr0 checks, int kind) {
        super(checks, kind);
    }
}

final class o80 extends Held {
    o80(Context context) {
        super(context);
    }
}

final class t80 extends Held {
    t80(ek executor, o80 info, b61<?> sdkInfo) {
        super(executor, info, sdkInfo);
    }
}

final class r80 extends Held {
    r80(cr0 checks, ek executor, jy listeners) {
        super(checks, executor, listeners);
    }
}

final class dj0<T> extends Held {
    dj0(ek executor, yq0 sources) {
        super(executor, sources);
    }
}

final class iw extends Held {
    iw(oo0 pipeline, yj settings, ApplicationInfo app, String packageName, ArrayList<?> list, PackageInfo packageInfo, b61<?> pendingId, mh state, String requestId, dj0<?> collector) {
        super(pipeline, settings, app, packageName, list, packageInfo, pendingId, state, requestId, collector);
    }
}

final class c40 extends Held {
    c40(j61<?> context, j61<?> loader, j61<?> z, j61<?> l, j61<?> a, j61<?> reporter, yq config, j61<?> cache, j61<?> f) {
        super(context, loader, z, l, a, reporter, config, cache, f);
    }
}

final class sv extends Held {
    sv(dr module, c40 loader, int kind) {
        super(module, loader, kind);
    }
}

final class ew extends Held {
    ew(j61<?> z, int kind) {
        super(z, kind);
    }
}

/** A signal source. */
class ej0 extends Held {
    ej0(Object... a) {
        super(a);
    }
}

final class fh0<T> extends ej0 {
}

final class bi0 extends ej0 {
    bi0(ek executor, rm0 params, PackageInfo packageInfo, mh state) {
        super(executor, params, packageInfo, state);
    }
}

final class tg0 extends ej0 {
    tg0(String tag, String parentTag, kv data, bn0 request, rm0 params) {
        super(tag, parentTag, data, request, params);
    }
}

final class eg0 extends ej0 {
    eg0(fh0<hj0> signals, rm0 params, Context context, ch config) {
        super(signals, params, context, config);
    }
}

final class ag0 extends ej0 {
    ag0(rm0 params) {
        super(params);
    }
}

final class hi0 extends ej0 {
    hi0(ws0 store, Context context, yq0 formats) {
        super(store, context, formats);
    }
}

final class kg0 extends ej0 {
    kg0(String tag, ws0 store, g60 settings) {
        super(tag, store, settings);
    }
}

final class aj0 extends ej0 {
    aj0(Context context, ek executor) {
        super(context, executor);
    }

    aj0(ek executor, Context context) {
        super(executor, context);
    }
}

final class ig0 extends ej0 {
    ig0(yq0 formats) {
        super(formats);
    }
}

final class zg0 extends ej0 {
    zg0(ek executor, Object value, int kind) {
        super(executor, value, kind);
    }
}

final class ji0 extends ej0 {
    ji0(ApplicationInfo app, PackageInfo packageInfo) {
        super(app, packageInfo);
    }
}

final class ni0 extends ej0 {
    ni0(Context context, String version) {
        super(context, version);
    }
}

final class zi0 extends ej0 {
    zi0(tl0 networks) {
        super(networks);
    }
}

final class mg0 extends ej0 {
    mg0(ek executor, rm0 params, yj settings) {
        super(executor, params, settings);
    }
}

final class nh0 extends ej0 {
    nh0(xs0<String> pending, ek executor, int kind) {
        super(pending, executor, kind);
    }
}

final class wi0 extends ej0 {
    wi0(ek executor, Context context, yj settings) {
        super(executor, context, settings);
    }
}

final class kj0 extends ej0 {
    kj0(ek executor, Context context) {
        super(executor, context);
    }
}

final class vh0 extends ej0 {
    vh0(ek executor) {
        super(executor);
    }
}

final class ti0 extends ej0 {
    ti0(fg source, ek executor, Context context) {
        super(source, executor, context);
    }
}

final class sh0 extends ej0 {
    sh0(ek executor) {
        super(executor);
    }
}

final class yh0 extends ej0 {
    yh0(ek executor, em0 store) {
        super(executor, store);
    }
}

final class qg0 extends ej0 {
    qg0(ek executor, ch config) {
        super(executor, config);
    }
}

final class jh0 extends ej0 {
    jh0(e9_2 config, ScheduledExecutorService service, mh state, ApplicationInfo app, rm0 params) {
        super(config, service, state, app, params);
    }
}

final class pi0 extends ej0 {
    pi0(ek executor, ScheduledExecutorService service, String format, ne0 config, Context context, rm0 params, le0 schedule) {
        super(executor, service, format, config, context, params, schedule);
    }
}

final class wg0 extends ej0 {
    wg0(ScheduledExecutorService service, ek executor) {
        super(service, executor);
    }
}

final class ch0 extends ej0 {
    ch0(String id, int kind) {
        super(id, kind);
    }
}

final class gh0 extends ej0 {
    gh0(ek executor, h60 watcher, rm0 params, String format) {
        super(executor, watcher, params, format);
    }
}
