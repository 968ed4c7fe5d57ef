package app.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): the component base, its parent and modules, and the values they hand in. */
abstract class n10 {
    abstract fv<vu> c();

    abstract aq a(cv config, f8_2 options, o30 module);

    abstract bq b(cv config, f8_2 options, mg1 module);

    abstract tw d();
}

/** The parent component: its providers, and c, the app's settings and application context. */
final class xp {
    a_2 c;
    Object b;
    j61<ScheduledExecutorService> f;
    j61<mh> J;
    j61<String> p;
    j61<ch> G;
    j61<g60> j;
    j61<ws0> L;
    j61<fh0<hj0>> M;
    j61<ej0> N;
    j61<ne0> n;
    j61<em0> O;
    j61<fg> v;
    j61<h60> w;
    j61<?> A, C, d, g, h, I, i, K, k, l, P, Q, R, r, S, s, T, U, u, y, Z, z;

    static final class a_2 {
        yj a;
        Context b;
    }
}

/** The context provider: the context a, and b, c, d. */
final class lw {
    Context a;
    rm0 b;
    Bundle c;
    String d;
}

/** The format module: its config a. */
final class m10 {
    h20 a;
}

/** The format config: d set when banners are served. */
final class h20 {
    Object d;
}

/** The listener module: e, a new reporter input; g, a new clock. */
final class yz0 {
    static final j61<Object> e = Held::new;
    static final j61<s90> g = s90::new;
}

/** The signals module: e, a new signals value. */
final class i9_2 {
    static final j61<p60> e = p60::new;
}

final class g01 {
}

final class f01 {
}

final class ez {
}

final class om0 {
}

final class tl0 {
}

final class dl0 {
}

final class cv {
}

final class f8_2 {
}

final class o30 {
}

final class mg1 {
}

final class mh {
}

final class yj {
}

final class rm0 {
}

final class ek {
}

final class ch {
}

final class g60 {
}

final class ws0 {
}

final class hj0 {
}

final class ne0 {
}

final class em0 {
}

final class fg {
}

final class h60 {
}

final class dr {
}

final class s90 {
}

final class p60 {
}

final class ja0 {
}

final class q0_2 {
}

final class vu {
}

final class ky {
}

final class po0 {
}

final class vw {
}

final class cz {
}

final class rj1 {
}

final class dx {
}

final class qx {
}
