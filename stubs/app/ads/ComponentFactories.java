package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.List;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): its factories, each a provider of what it builds from its arguments. */
// Listener factories give a zz on the main executor, listener-set factories the group d70.a
// yields, signal factories an ej0; the rest a value holding their arguments.
interface nw extends j61<Object> {
    /** the context the context provider holds */
    static nw a(lw c) {
        return () -> c.a;
    }
}

interface gw extends j61<Object> {
    /** the holder of the context from info and the shared state from state */
    static gw a(f01 module, j61<?> state, nw info) {
        return () -> new dn0((Context) info.get(), (mh) state.get());
    }
}

interface xv extends j61<Object> {
    /** the shared state of the holder */
    static xv b(f01 module, j61<dn0> holder) {
        return () -> holder.get().b;
    }
}

interface wt extends j61<Object> {
    /** the application context of the context provider's context */
    static wt a(lw c, mv module) {
        return () -> c.a.getApplicationContext();
    }
}

interface v70 extends j61<Object> {
    static v70 a(j61<?> context) {
        return () -> c((Context) context.get());
    }

    static v70 b(mv module) {
        return () -> c((Context) module.get());
    }

    static ApplicationInfo c(Context context) {
        return context.getApplicationInfo();
    }
}

interface zv extends j61<Object> {
    /** the tag of the request data */
    static String a(kv data) {
        return "request-" + Integer.toHexString(System.identityHashCode(data));
    }

    static zv b(lw c, j61<?> data) {
        return () -> a((kv) data.get());
    }
}

interface tv extends j61<Object> {
    static ej0 a(Context context, ek executor) {
        return new ej0(context, executor);
    }

    static tv b(j61<?> k, j61<?> y) {
        return () -> new g70(k, y);
    }

    static tv c(j61<?> g) {
        return () -> new ej0(g);
    }

    static tv d(mv module) {
        return () -> a((Context) module.get(), ak.a);
    }

    static tv e(mv module, lv state) {
        return () -> new bn0(module, state);
    }
}

interface dy extends j61<Object> {
    static dy a(e61 config) {
        return () -> b((dl0) config.get());
    }

    static ej0 b(dl0 config) {
        return new ej0(config);
    }
}

interface iv extends j61<Object> {
    static iv a(j61<?> builder) {
        return () -> new zz<>(builder, ak.a);
    }

    static iv b(j61<?> context) {
        return () -> new ej0(context);
    }

    static iv c(j61<?> h, j61<?> settings) {
        return () -> new kv(h, settings);
    }

    static iv e(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }
}

interface nr extends j61<Object> {
    static nr a(xv state) {
        return () -> new jr(state);
    }

    static nr b(j61<?> s) {
        return () -> new u60(s);
    }

    static nr c(j61<?> id) {
        return () -> new ej0(id);
    }
}

interface nv extends j61<Object> {
    static nv a(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }

    static nv b(j61<?> monitor, j61<?> s) {
        return () -> new s60(monitor, s);
    }
}

interface ns extends j61<Object> {
    static ns a(j61<?> context) {
        return () -> new Held(context);
    }

    static ns b(j61<?> j) {
        return () -> new le0(j);
    }

    static ns c(i61 signals) {
        return () -> new ej0(signals);
    }
}

interface ov extends j61<Object> {
    static ov a(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }

    static ov b(v70 app, j61<?> packageInfo) {
        return () -> new ej0(app, packageInfo);
    }

    /** the set of the signals the factories give */
    static ov c(List<Object> factories) {
        return () -> new i61(factories, Collections.emptyList()).get();
    }
}

interface y00 extends j61<Object> {
    static y00 a(j61<?> pending) {
        return () -> new ej0(pending);
    }

    static y00 b(mv module) {
        return () -> new ej0(module);
    }

    static y00 c(gr device) {
        return () -> new ej0(device);
    }

    static y00 d(j61<?> r) {
        return () -> new ro0(r);
    }
}

interface wv extends j61<Object> {
    static wv a(j61<?> pipeline, j61<?> context) {
        return () -> new xs0<String>(pipeline, context);
    }

    static wv b(hx clock) {
        return () -> new zz<>(clock, ak.a);
    }

    static wv c(j61<?> k, nw info) {
        return () -> new ej0(k, info);
    }
}

interface hx extends j61<Object> {
    static hx a(j61<?> clock) {
        return () -> new Held(clock);
    }

    static hx b(yq config) {
        return () -> new ej0(config);
    }

    static hx c(i61 listeners) {
        return listeners::get;
    }
}

interface l60 extends j61<Object> {
    static l60 a(mv stages) {
        return () -> d70.a(stages, ak.a);
    }

    static l60 b(j61<?> monitor) {
        return () -> new zz<>(monitor, ak.a);
    }

    static l60 c(mv module, j61<?> v) {
        return () -> new Held(module, v);
    }
}

interface gr extends j61<Object> {
    static gr a(lw c) {
        return () -> new Held(c);
    }

    static gr b(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface x20 extends j61<Object> {
    static x20 a(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }

    static x20 b(j61<?> store) {
        return () -> new ej0(store);
    }
}

interface yq extends j61<Object> {
    static yq a(lw c) {
        return () -> new Held(c);
    }

    static yq c(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface ys extends j61<Object> {
    static ys a(yz0 module, j61<?> data) {
        return () -> new zz<>(data, ak.a);
    }

    static ys b(g01 module, j61<?> tracker) {
        return () -> new zz<>(tracker, ak.a);
    }
}

interface lp extends j61<Object> {
    static lp a(i9_2 module, j61<?> request) {
        return () -> new zz<>(request, ak.a);
    }

    static lp b(yz0 module, j61<?> data) {
        return () -> new zz<>(data, ak.a);
    }
}

interface vp extends j61<Object> {
    static vp a() {
        return () -> new ej0();
    }

    static vp b(i61 listeners) {
        return () -> new zy(listeners.get());
    }
}

interface gz extends j61<Object> {
    static gz a() {
        return Collections::emptySet;
    }

    static gz b() {
        return Collections::emptySet;
    }
}

interface bo0 extends j61<Object> {
    static bo0 a(du builder) {
        return () -> new r90(builder);
    }
}

interface bs extends j61<Object> {
    static bs b(mv module, yq config, j61<?> l, xv state, j61<?> u) {
        return () -> new yv(module, config, l, state, u);
    }
}

interface cr extends j61<Object> {
    static cr a(i61 listeners) {
        return () -> new yy(listeners.get());
    }
}

interface ct extends j61<Object> {
    static ct a(yz0 module, j61<?> data) {
        return () -> new zz<>(data, ak.a);
    }
}

interface ds extends j61<Object> {
    static ds b(yq config, j61<?> l) {
        return () -> new ej0(config, l);
    }
}

interface du extends j61<Object> {
    static du a(mv module, kw signals, j61<?> clock, mv state) {
        return () -> new Held(module, signals, clock, state);
    }
}

interface dv extends j61<Object> {
    static dv b(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface fs extends j61<Object> {
    static fs b(i61 listeners) {
        return () -> new rx(listeners.get());
    }
}

interface fu extends j61<Object> {
    static fu a(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface gu extends j61<Object> {
    static gu a(j61<?> m, yq config, mv module, j61<?> g) {
        return () -> new ej0(m, config, module, g);
    }
}

interface gv extends j61<Object> {
    static gv a(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }
}

interface hz extends j61<Object> {
    static hz a(ez module, i61 listeners) {
        return () -> new tw(module, listeners);
    }
}

interface i60 extends j61<Object> {
    static i60 a(j61<?> k, su context, j61<?> l, j61<?> e, j61<?> id) {
        return () -> new yh1(k, context, l, e, id);
    }
}

interface ip extends j61<Object> {
    static ip a(lw c) {
        return () -> new Held(c);
    }
}

interface j90 extends j61<Object> {
    static j90 a(j61<?> k, j61<?> d, j61<?> p, j61<?> q, j61<?> r) {
        return () -> new Held(k, d, p, q, r);
    }
}

interface ku extends j61<Object> {
    static ku a(j61<?> pipeline, j61<?> store, j61<?> schedule, j61<?> context) {
        return () -> new lt(pipeline, store, schedule, context);
    }
}

interface kw extends j61<Object> {
    static kw a(j61<?> pipeline, j61<?> l, v70 app, su context, j61<?> packageInfo, j61<?> pendingId, xv state, j61<?> id, ov signals) {
        return () -> new Held(pipeline, l, app, context, packageInfo, pendingId, state, id, signals);
    }
}

interface mp extends j61<Object> {
    static mp b(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface n60 extends j61<Object> {
    static n60 a(j61<?> w, yq config, r0_2 shared) {
        return () -> new ej0(w, config, shared);
    }
}

interface np extends j61<Object> {
    static np a(yz0 module, j61<?> data) {
        return () -> new zz<>(data, ak.a);
    }
}

interface oh0 extends j61<Object> {
    static oh0 a(j61<?> i, j61<?> f, xv state, v70 app, yq config) {
        return () -> new ej0(i, f, state, app, config);
    }
}

interface pp extends j61<Object> {
    static pp a(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface qp extends j61<Object> {
    static qp b(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface qv extends j61<Object> {
    static qv a(f01 module, j61<?> registry) {
        return () -> d70.a(registry, ak.a);
    }
}

interface rp extends j61<Object> {
    static rp a(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }
}

interface rv extends j61<Object> {
    static rv a(mv module) {
        return () -> new ej0(module);
    }
}

interface si0 extends j61<Object> {
    static si0 a(j61<?> f, r0_2 shared, j61<?> n, j61<?> context, yq config, j61<?> schedule) {
        return () -> new ej0(f, shared, n, context, config, schedule);
    }
}

interface so0 extends j61<Object> {
    static so0 a(j61<?> loader, j61<?> l, zv tag, j61<?> p, j61<?> context, ip info, j61<?> h, j61<?> z) {
        return () -> new qo0(loader, l, tag, p, context, info, h, z);
    }
}

interface t70 extends j61<Object> {
    static t70 a(ns context, j90 sdkInfo) {
        return () -> new Held(context, sdkInfo);
    }
}

interface u40 extends j61<Object> {
    static u40 a(j61<?> z, mv module) {
        return () -> new xs0<String>(z, module);
    }
}

interface uv extends j61<Object> {
    static uv a(j61<?> reporter, e61 networks) {
        return () -> new k60(reporter, networks);
    }
}

interface vg0 extends j61<Object> {
    static vg0 a(zv tag, j61<?> p, j61<?> data, j61<?> request, yq config) {
        return () -> new ej0(tag, p, data, request, config);
    }
}

interface vt extends j61<Object> {
    static vt a(ez module) {
        return () -> d70.a(module, ak.a);
    }
}

interface yr extends j61<Object> {
    static yr b(j61<?> source) {
        return () -> new zz<>(source, ak.a);
    }
}

interface z50 extends j61<Object> {
    static z50 a(j61<?> context, j61<?> z, j61<?> decoder, j61<?> l, j61<?> a, j61<?> reporter, ew config) {
        return () -> new p50(context, z, decoder, l, a, reporter, config);
    }
}

final class br extends Maker {
    private br(j61<?> make) {
        super(make);
    }

    br(j61<?> k, int kind) {
        super(() -> new xi(k, kind));
    }

    static br a(e61 networks) {
        return new br(() -> new ej0(networks));
    }
}

final class c70 extends Maker {
    c70(j61<?> store, mv module, i61 formats) {
        super(() -> new ej0(store, module, formats));
    }

    c70(f01 module, j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }
}

final class dw extends Maker {
    private dw(j61<?> make) {
        super(make);
    }

    dw(j61<?> context, e61 self, j61<?> d, int kind) {
        super(() -> new Held(context, self, d, kind));
    }

    dw(f01 module, j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }

    static dw a(mv module, j61<?> l) {
        return new dw(() -> new ej0(module, l));
    }
}

final class e70 extends Maker {
    private e70(j61<?> make) {
        super(make);
    }

    e70(j61<?> v, mv module) {
        super(() -> new ej0(v, module));
    }

    static e70 a(f01 module, j61<?> registry) {
        return new e70(() -> d70.a(registry, ak.a));
    }
}

final class es extends Maker {
    es(f01 module, j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }
}

final class f70 extends Maker {
    f70(j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }
}

final class fw extends Maker {
    fw(dr module, yq config, j61<?> packageInfo, xv state, int kind) {
        super(() -> new ej0(module, config, packageInfo, state, kind));
    }
}

final class iz extends Maker {
    iz(ez module, int kind) {
        super(() -> d70.a(module, ak.a));
    }

    static iz a(ez module) {
        return new iz(module, 0);
    }
}

final class js extends Maker {
    private js(j61<?> make) {
        super(make);
    }

    js(j61<?> defaults, j61<?> h, dr module, int kind) {
        super(() -> new p30(defaults, h, module, kind));
    }

    static js b(j61<?> h, lv state, yq config) {
        return new js(() -> new xg(h, state, config));
    }

    static js c(j61<?> monitor, i61 stages, j61<?> h) {
        return new js(() -> new x60(monitor, stages, h));
    }
}

final class k10 extends Maker {
    private k10(j61<?> make) {
        super(make);
    }

    k10(g61 recursive, g61 thirdParty, g61 firstParty, j61<?> selector, lz format, int kind) {
        super(() -> new ru<lt>(recursive, thirdParty, firstParty, selector, format, kind));
    }

    static k10 a(yq config, t70 sdkTiming, j61<?> f, j61<?> clock) {
        return new k10(() -> new Held(config, sdkTiming, f, clock));
    }
}

final class kc0 extends Maker {
    kc0(j61<?> y, sp format, pw context, wq nativeRenderer) {
        super(() -> new lt(y, format, context, nativeRenderer));
    }
}

final class lv extends Maker {
    private lv(j61<?> make) {
        super(make);
    }

    /** the shared state of the holder */
    lv(f01 module, j61<dn0> holder) {
        super(() -> holder.get().b);
    }

    static lv a(j61<?> source) {
        return new lv(() -> new zz<>(source, ak.a));
    }

    /** the package info of the context's package */
    static lv b(j61<?> context, v70 app) {
        return new lv(() -> {
            PackageInfo info = new PackageInfo();
            info.applicationInfo = (ApplicationInfo) app.get();
            info.packageName = ((Context) context.get()).getPackageName();
            return info;
        });
    }

    static lv c(mv module) {
        return new lv(() -> new ej0(module));
    }
}

final class lz extends Maker {
    private lz(j61<?> make) {
        super(make);
    }

    /** the format config of the module */
    lz(m10 module, int kind) {
        super(() -> module.a);
    }

    static lz a(ez module) {
        return new lz(() -> d70.a(module, ak.a));
    }
}

final class mu extends Maker {
    private mu(j61<?> make) {
        super(make);
    }

    mu(dr module, c40 loader, sv source, int kind) {
        super(() -> new Held(module, loader, source, kind));
    }

    static mu b(j61<?> s, j61<?> i, j61<?> t) {
        return new mu(() -> new Held(s, i, t));
    }
}

final class mv extends Maker {
    private mv(j61<?> make) {
        super(make);
    }

    /** the context of the holder */
    mv(f01 module, j61<dn0> holder) {
        super(() -> holder.get().a);
    }

    static mv a(j61<?> source) {
        return new mv(() -> new zz<>(source, ak.a));
    }

    static mv b(j61<?> reporter, g61 stages) {
        return new mv(() -> new Held(reporter, stages));
    }

    static mv c(v70 app, j61<?> g) {
        return new mv(() -> new Held(app, g));
    }
}

final class mz extends Maker {
    mz(ez module, j61<?> h, mu loader, j61<?> loadState) {
        super(() -> new sc0(module, h, loader, loadState));
    }

    mz(e61 self, mu loader, j61<?> c) {
        super(() -> new lt(self, loader, c));
    }
}

final class oz extends Maker {
    oz() {
        super(Collections::emptySet);
    }
}

final class p10 extends Maker {
    p10(j61<?> y, pw context, wq nativeRenderer, sp format, j61<?> z) {
        super(() -> new ru<lt>(y, context, nativeRenderer, format, z));
    }
}

final class p40 extends Maker {
    p40(yq config, j61<?> d, j61<?> fetcher) {
        super(() -> new h40(config, d, fetcher));
    }
}

final class pw extends Maker {
    pw(lw c) {
        super(() -> new Held(c));
    }
}

final class sp extends Maker {
    private sp(j61<?> make) {
        super(make);
    }

    sp(m10 module, int kind) {
        super(() -> new Held(module, kind));
    }

    static sp a(ez module) {
        return new sp(() -> d70.a(module, ak.a));
    }
}

final class su extends Maker {
    private su(j61<?> make) {
        super(make);
    }

    su(lz format, int kind) {
        super(() -> d70.a(format, ak.a));
    }

    /** the context of the module */
    static su a(mv module) {
        return new su(module::get);
    }

    static su b() {
        return new su(() -> new ej0());
    }

    static su c(ez module) {
        return new su(() -> d70.a(module, ak.a));
    }
}

final class sw extends Maker {
    sw(j61<?> schedule, int kind) {
        super(() -> new Held(schedule, kind));
    }
}

final class vv extends Maker {
    private vv(j61<?> make) {
        super(make);
    }

    vv(j61<?> context, e61 self, int kind) {
        super(() -> new Held(context, self, kind));
    }

    static vv a(l60 listener) {
        return new vv(() -> new zz<>(listener, ak.a));
    }

    static vv b(j61<?> builder) {
        return new vv(() -> new zz<>(builder, ak.a));
    }
}

final class wq extends Maker {
    wq(ez module, int kind) {
        super(() -> new Held(module, kind));
    }
}

final class yt extends Maker {
    private yt(j61<?> make) {
        super(make);
    }

    yt(f01 module, j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }

    static yt a(j61<?> service, hx stages) {
        return new yt(() -> new oo0(service, stages));
    }
}

final class zt extends Maker {
    private zt(j61<?> make) {
        super(make);
    }

    zt(f01 module, j61<?> registry) {
        super(() -> d70.a(registry, ak.a));
    }

    static zt a(zv tag, j61<?> store, j61<?> j) {
        return new zt(() -> new ej0(tag, store, j));
    }

    static zt b(mv module, j61<?> f) {
        return new zt(() -> new ej0(module, f));
    }
}
