/*
 * Builds, in its constructor, a large graph of providers and factories from a parent component,
 * the modules passed in, and fields set earlier. Each field reads only fields assigned above it,
 * so the constructor's statement order cannot be rearranged freely. c() then pulls live instances
 * from those providers and from parent component fields. It builds request, result, check, load,
 * SDK-info, signal and timing parts, each directly with new or a static call, and hands them all
 * to xs.a. getContext and getSharedState read the two members of the object held by
 * contextHolderProvider. a, b and d expose child objects and the status instance to callers.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Overrides c, a, b and d of n10. Every field is public and non-static, and only the six
 * constructor arguments that are kept go into final fields; the rest are provider or factory
 * fields filled once in the constructor.
 */
public final class AdComponent extends n10 {

  /**
   * Parent component. Its fields (f, h, l, L, M, N, O and others) are read both while wiring the
   * constructor and on every call to c().
   */
  public final xp component;
  /**
   * Besides feeding several factories, its fields b, c and d are read directly in c(). The field b
   * is read afresh for each consumer rather than held in one local.
   */
  public final lw contextProvider;
  public final om0 clientConfig;
  public final m10 formatModule;
  public final tl0 adNetworkContainer;
  public final dl0 signalConfig;
  public nw infoFactory;
  /**
   * Holds a dn0 whose fields a and b are what getContext and getSharedState return. Three
   * factories in the constructor (lv, mv, xv) are built from it together with the state module.
   */
  public j61<dn0> contextHolderProvider;
  public lv holderModuleFactory;
  public yq configFactory;
  public j61<xg> settingsProvider;
  public j61<kv> requestDataProvider;
  public mv contextModuleFactory;
  public su appContextFactory;
  public j61<String> idStringProvider;
  public j61<yh1> reporterProvider;
  public e61 adNetworkContainerFactory;
  public j61<k60> eventSourceProvider;
  public j61<zz<ky>> eventListenerProvider;
  public xv stateFactory;
  public j61<yv> trackerProvider;
  public j61<zz<ky>> trackerListenerProvider;
  public j61<u60> monitorProvider;
  public j61<s60> monitorSourceProvider;
  public j61<zz<ky>> monitorListenerProvider;
  public j61<g70> listenerRegistryProvider;
  public j61<zz<ky>> contextListenerProvider;
  public j61<Context> appContextProvider;
  public j90 sdkInfoFactory;
  public j61<s90> clockProvider;
  public j61<p60> signalsProvider;
  public j61<p60> rendererProvider;
  public j61<Set<zz<po0>>> stageListenersProvider;
  public j61<x60> stageMonitorProvider;
  public j61<zz<po0>> stageMonitorListenerProvider;
  public es stageListenerFactory;
  public j61<zz<po0>> clockListenerProvider;
  public j61<oo0> pipelineProvider;
  public j61<jr> stateMonitorProvider;
  public mu loaderFactory;
  public j61<ja0> loadStateProvider;
  public j61<sc0> loaderProvider;
  public j61<bn0> adRequestProvider;
  public lp requestListenerFactory;
  public j61<zz<vw>> eventStatusListenerProvider;
  public j61<zz<vw>> monitorStatusListenerProvider;
  public zt statusListenerFactory;
  public pp nativeStatusListenerFactory;
  public v70 applicationInfoFactory;
  public j61<PackageInfo> packageInfoProvider;
  public j61<xs0<String>> pendingIdProvider;
  public fw settingsSignalFactory;
  public zv requestTagFactory;
  public vg0 requestSignalFactory;
  public gu appSignalFactory;
  public hx configSignalFactory;
  public lz formatFactory;
  public su formatSignalFactory;
  public i61 formatSignalSetFactory;
  public c70 formatSourceSignalFactory;
  public zt tagSignalFactory;
  public iv contextSignalFactory;
  public ns formatSetSignalFactory;
  public y00 deviceSignalFactory;
  public tv holderSignalFactory;
  public ov packageSignalFactory;
  public wv infoSignalFactory;
  public br networkSignalFactory;
  public ds settingsStateSignalFactory;
  public y00 moduleSignalFactory;
  public j61<xs0<String>> pendingValueProvider;
  public y00 pendingValueSignalFactory;
  public dw stateSignalFactory;
  public rv contextStateSignalFactory;
  public vp defaultSignalFactory;
  public e70 sourceSignalFactory;
  public su emptySignalFactory;
  public x20 storeSignalFactory;
  public tv localeSignalFactory;
  public oh0 scheduledSignalFactory;
  public j61<le0> scheduleProvider;
  public si0 executorSignalFactory;
  public zt timedSignalFactory;
  public lv memorySignalFactory;
  public dy extraSignalFactory;
  public nr idSignalFactory;
  public n60 watcherSignalFactory;
  public kw signalCollectorFactory;
  public j61<r90> requestBuilderProvider;
  public j61<zz<vw>> builderListenerProvider;
  public j61<tw> statusProvider;
  public j61<qo0> loadTrackerProvider;
  public j61<ro0> loadReporterProvider;
  public sp formatRendererFactory;
  public pw contextRendererFactory;
  public wq nativeRendererFactory;
  public kc0 recursiveRendererFactory;
  /**
   * Keyed map built with h61 holding the single entry "RecursiveRendererNative"; it is one of
   * three maps combined by rendererResolverProvider.
   */
  public g61 recursiveRenderers;
  public e61 selfFactory;
  public ku thirdPartyRendererFactory;
  public ku rtbRendererFactory;
  /**
   * Keyed map holding "ThirdPartyRenderer" and "RtbRendererNative", both built by ku.a with
   * different schedule and context arguments.
   */
  public g61 thirdPartyRenderers;
  public j61<xi> defaultsProvider;
  public j61<p30> assetLoaderProvider;
  public j61<q0_2> decoderProvider;
  public j61<p50> assetFetcherProvider;
  public j61<h40> assetCacheProvider;
  public mz firstPartyRendererFactory;
  /**
   * Keyed map holding the single entry "FirstPartyRenderer".
   */
  public g61 firstPartyRenderers;
  public j61<ru<lt>> rendererSelectorProvider;
  /**
   * Declared without a type argument, so c() casts its get() result to ru before passing it to
   * w00.a.
   */
  public j61 rendererResolverProvider;
  public j61<zz<cz>> clickListenerProvider;
  public j61<zy> clickListenersProvider;
  public k10 timingFactory;
  public yt impressionListenerFactory;
  public gz emptyImpressionFactory;
  public ys unitImpressionFactory;
  public c70 registryImpressionFactory;
  public qp nativeImpressionFactory;
  public lp unitClickFactory;
  public j61<zz<rj1>> eventClickListenerProvider;
  public f70 registryClickFactory;
  public mp nativeClickFactory;
  public np unitOpenFactory;
  public j61<zz<dx>> eventOpenListenerProvider;
  public dw registryOpenFactory;
  public lz nativeOpenFactory;
  public su nativeCloseFactory;
  public yq nativeLeaveFactory;
  public j61<zz<qx>> unitVideoListenerProvider;
  public j61<zz<qx>> eventVideoListenerProvider;
  public j61<zz<qx>> monitorVideoListenerProvider;
  public e70 registryVideoFactory;
  public vt nativeVideoFactory;
  public fu nativeMediaFactory;
  public j61<zz<qx>> builderVideoListenerProvider;
  public qv registryAppEventFactory;
  public gr nativeAppEventFactory;
  public j61<yy> appEventListenersProvider;
  public iz nativeRewardFactory;
  public oz rewardFactory;
  public dv nativeAdminFactory;
  public iz nativeAdminStateFactory;
  public gz emptyAdminFactory;
  public sp nativeCustomFactory;
  public j61<rx> customListenersProvider;

  /**
   * Six arguments are kept in fields. The stateModule, listenerModule, signalsModule,
   * trackerModule, registryModule and nativeModule arguments are read only during construction;
   * yz0 and i9_2 also appear as static references.
   */
  public AdComponent(xp parentComponent, m10 formatModule, yz0 listenerModule, i9_2 signalsModule, g01 trackerModule, f01 registryModule, ez nativeModule, lw contextProvider, f01 stateModule, om0 clientConfig, tl0 adNetworkContainer, dl0 signalConfig) {
    // These assignments must come first: the wiring below reads this.contextProvider,
    // this.component, this.adNetworkContainer and this.signalConfig, and would see null if they
    // were moved later.
    this.contextProvider = contextProvider;
    this.clientConfig = clientConfig;

    this.component = parentComponent;
    this.formatModule = formatModule;
    this.adNetworkContainer = adNetworkContainer;
    this.signalConfig = signalConfig;

    this.infoFactory = nw.a(this.contextProvider);
    // contextHolderProvider is made from stateModule, parentComponent.J and infoFactory. The
    // holder, context-module and state factories below all take stateModule plus this provider, so
    // they share one source.
    this.contextHolderProvider = c61.a(gw.a(stateModule, parentComponent.J, infoFactory));
    this.holderModuleFactory = new lv(stateModule, contextHolderProvider);
    this.configFactory = yq.a(this.contextProvider);
    // The settings provider combines parentComponent.h with the holder-module and config
    // factories. requestDataProvider on the next line depends on it and must be built after it.
    j61<xg> settings = c61.a(js.b(parentComponent.h, this.holderModuleFactory, this.configFactory));
    this.settingsProvider = settings;
    this.requestDataProvider = c61.a(iv.c(parentComponent.h, this.settingsProvider));
    this.contextModuleFactory = new mv(stateModule, this.contextHolderProvider);
    su appContext = su.a(this.contextModuleFactory);
    this.appContextFactory = appContext;
    // One id-string provider is shared by the reporter, the id signal, the signal collector, and
    // the two requestId reads in c().
    this.idStringProvider = c61.a(k90.f);
    this.reporterProvider = c61.a(i60.a(component.k, this.appContextFactory, component.l, yz0.e, this.idStringProvider));
    // Wraps the adNetworkContainer instance so that provider-style consumers can take it; both the
    // event source and networkSignalFactory read it.
    this.adNetworkContainerFactory = e61.b(this.adNetworkContainer);
    this.eventSourceProvider = c61.a(uv.a(this.reporterProvider, this.adNetworkContainerFactory));
    // The same yv0.g instance is passed to the settings signal, the asset-loader provider and both
    // first-party asset wrappers.
    dr defaultModule = yv0.g;
    this.eventListenerProvider = c61.a(gv.a(this.eventSourceProvider));
    this.stateFactory = xv.b(stateModule, this.contextHolderProvider);
    // The tracker reads contextModuleFactory, configFactory and stateFactory, so all three must
    // already be assigned here.
    j61<yv> tracker = c61.a(bs.b(this.contextModuleFactory, this.configFactory, component.l, this.stateFactory, component.u));
    this.trackerProvider = tracker;
    this.trackerListenerProvider = c61.a(ys.b(trackerModule, tracker));
    // The monitor feeds monitorSource, which in turn feeds the monitor listener, the monitor
    // status listener and the monitor video listener. The stage monitor also reads the monitor
    // directly.
    j61<u60> monitor = c61.a(nr.b(component.s));
    this.monitorProvider = monitor;
    j61<s60> monitorSource = c61.a(nv.b(monitor, component.s));
    this.monitorSourceProvider = monitorSource;
    this.monitorListenerProvider = c61.a(yr.b(monitorSource));
    this.listenerRegistryProvider = c61.a(tv.b(component.K, component.y));
    this.contextListenerProvider = c61.a(vv.a(l60.c(this.contextModuleFactory, component.v)));
    this.appContextProvider = c61.a(wt.a(this.contextProvider, this.contextModuleFactory));
    this.sdkInfoFactory = j90.a(component.k, component.d, component.P, component.Q, component.R);
    this.clockProvider = c61.a(yz0.g);
    this.signalsProvider = c61.a(i9_2.e);
    j61<p60> renderer = c61.a(qi.h);
    this.rendererProvider = renderer;
    // Stage map with two entries keyed by lo0.SIGNALS and lo0.RENDERER. reporterProvider is
    // combined with this map into the stage listeners used by the pipeline.
    h61 stageMap = new h61(2);
    int mapFactorySize = g61.b;
    stageMap.a(lo0.SIGNALS, this.signalsProvider);
    stageMap.a(lo0.RENDERER, this.rendererProvider);
    this.stageListenersProvider = c61.a(l60.a(mv.b(this.reporterProvider, stageMap.b())));
    // i61 takes two lists: a first list and a second list. The same shape recurs for format
    // signals, click listeners, app events and custom listeners. Here the first list holds qi.i
    // and the second list is empty.
    List stageFactories = new ArrayList<>(1);
    stageFactories.add(qi.i);
    List stageSetFactories = Collections.emptyList();
    int setFactorySize = i61.c;
    i61 stageSet = new i61(stageFactories, stageSetFactories);
    this.stageMonitorProvider = c61.a(js.c(this.monitorProvider, stageSet, component.h));
    this.stageMonitorListenerProvider = c61.a(l60.b(this.stageMonitorProvider));
    this.stageListenerFactory = new es(registryModule, this.listenerRegistryProvider);
    this.clockListenerProvider = c61.a(wv.b(hx.a(this.clockProvider)));
    // Collects stage-monitor, clock, stage-listener and registry-stage contributions through
    // a9.c_2.f, the same call used later for status listeners. The pipeline built from this list
    // is shared by the pending id, the signal collector, both ku renderers and three get() calls
    // in c().
    ArrayList stageListenerList = new ArrayList<>(2);
    stageListenerList.add(this.stageMonitorListenerProvider);
    ArrayList stageListenerSets = new ArrayList<>(2);
    stageListenerSets.add(this.stageListenersProvider);
    stageListenerSets.add(this.stageListenerFactory);
    hx stageListeners = hx.c(a9.c_2.f(stageListenerList, this.clockListenerProvider, stageListenerList, stageListenerSets));
    this.pipelineProvider = c61.a(yt.a(component.f, stageListeners));
    this.stateMonitorProvider = c61.a(nr.a(this.stateFactory));
    this.loaderFactory = mu.b(component.S, component.i, component.T);
    j61<ja0> loadState = c61.a(k90.g);
    this.loadStateProvider = loadState;
    // The loader is built from nativeModule and the loadState instance. c() later passes
    // loadStateProvider.get() both to the load task and to xs.a, so those two consumers reach the
    // same provider.
    this.loaderProvider = c61.a(new mz(nativeModule, component.h, this.loaderFactory, loadState));
    this.adRequestProvider = c61.a(tv.e(this.contextModuleFactory, this.holderModuleFactory));
    // The request listener, event and monitor status listeners, registry status listener and
    // native status listener are all gathered later into statusProvider.
    lp requestListener = lp.a(signalsModule, this.adRequestProvider);
    this.requestListenerFactory = requestListener;
    this.eventStatusListenerProvider = c61.a(iv.e(this.eventSourceProvider));
    this.monitorStatusListenerProvider = c61.a(ov.a(this.monitorSourceProvider));
    this.statusListenerFactory = new zt(registryModule, this.listenerRegistryProvider);
    pp nativeStatusListener = pp.a(nativeModule);
    this.nativeStatusListenerFactory = nativeStatusListener;
    // The application-info factory reads appContextProvider. Together with it, packageInfoProvider
    // reappears in the package signal, the signal collector and the scheduled signal.
    v70 applicationInfo = v70.a(this.appContextProvider);
    this.applicationInfoFactory = applicationInfo;
    this.packageInfoProvider = c61.a(lv.b(this.appContextProvider, applicationInfo));
    this.pendingIdProvider = c61.a(wv.a(this.pipelineProvider, this.appContextProvider));
    fw settingsSignal = new fw(defaultModule, this.configFactory, this.packageInfoProvider, this.stateFactory, 6);
    this.settingsSignalFactory = settingsSignal;
    this.requestTagFactory = zv.b(this.contextProvider, this.requestDataProvider);
    this.requestSignalFactory = vg0.a(this.requestTagFactory, component.p, this.requestDataProvider, this.adRequestProvider, this.configFactory);
    this.appSignalFactory = gu.a(component.M, this.configFactory, this.contextModuleFactory, component.G);
    this.configSignalFactory = hx.b(this.configFactory);
    // formatFactory wraps formatModule and is reused by rendererResolverProvider. formatSignal
    // wraps formatFactory and goes into the second list of formatSignals.
    this.formatFactory = new lz(formatModule, 1);
    su formatSignal = new su(this.formatFactory, 2);
    this.formatSignalFactory = formatSignal;
    List formatFactories = new ArrayList<>(1);
    List formatSetFactories = new ArrayList<>(1);
    formatSetFactories.add(formatSignal);
    // This single androidx.lifecycle.f0_2.h instance is placed in the format list and passed again
    // to the executor and watcher signal factories.
    r0_2 sharedInstance = androidx.lifecycle.f0_2.h;
    formatFactories.add(sharedInstance);
    i61 formatSignals = new i61(formatFactories, formatSetFactories);
    this.formatSignalSetFactory = formatSignals;
    c70 formatSourceSignal = new c70(component.L, this.contextModuleFactory, this.formatSignalSetFactory);
    this.formatSourceSignalFactory = formatSourceSignal;
    this.tagSignalFactory = zt.a(this.requestTagFactory, component.L, component.j);
    this.contextSignalFactory = iv.b(this.appContextProvider);
    this.formatSetSignalFactory = ns.c(this.formatSignalSetFactory);
    this.deviceSignalFactory = y00.c(gr.a(this.contextProvider));
    this.holderSignalFactory = tv.d(this.contextModuleFactory);
    this.packageSignalFactory = ov.b(this.applicationInfoFactory, this.packageInfoProvider);
    this.infoSignalFactory = wv.c(component.k, this.infoFactory);
    br networkSignal = br.a(this.adNetworkContainerFactory);
    this.networkSignalFactory = networkSignal;
    this.settingsStateSignalFactory = ds.b(this.configFactory, component.l);
    y00 moduleSignal = y00.b(this.contextModuleFactory);
    this.moduleSignalFactory = moduleSignal;
    j61<xs0<String>> pendingValue = c61.a(u40.a(component.z, this.contextModuleFactory));
    this.pendingValueProvider = pendingValue;
    y00 pendingValueSignal = y00.a(pendingValue);
    this.pendingValueSignalFactory = pendingValueSignal;
    dw stateSignal = dw.a(this.contextModuleFactory, component.l);
    this.stateSignalFactory = stateSignal;
    rv contextStateSignal = rv.a(this.contextModuleFactory);
    this.contextStateSignalFactory = contextStateSignal;
    vp defaultSignal = vp.a();
    this.defaultSignalFactory = defaultSignal;
    e70 sourceSignal = new e70(component.v, this.contextModuleFactory);
    this.sourceSignalFactory = sourceSignal;
    su emptySignal = su.b();
    this.emptySignalFactory = emptySignal;
    x20 storeSignal = x20.b(component.O);
    this.storeSignalFactory = storeSignal;
    tv localeSignal = tv.c(component.G);
    this.localeSignalFactory = localeSignal;
    this.scheduledSignalFactory = oh0.a(component.I, component.f, this.stateFactory, this.applicationInfoFactory, this.configFactory);
    j61<le0> schedule = c61.a(ns.b(component.j));
    this.scheduleProvider = schedule;
    this.executorSignalFactory = si0.a(component.f, sharedInstance, component.n, this.appContextProvider, this.configFactory, schedule);
    this.timedSignalFactory = zt.b(this.contextModuleFactory, component.f);
    this.memorySignalFactory = lv.c(this.contextModuleFactory);
    this.extraSignalFactory = dy.a(e61.b(this.signalConfig));
    this.idSignalFactory = nr.c(this.idStringProvider);
    this.watcherSignalFactory = n60.a(component.w, this.configFactory, sharedInstance);
    // All signal sources that feed the signal collector.
    jk signalFactories = new jk(32, 0);
    // The thirty-two e calls that follow equal the first argument given to jk. Two entries,
    // component.M and component.N, come straight from the parent component rather than from fields
    // built here.
    signalFactories.e(this.settingsSignalFactory);
    signalFactories.e(this.requestSignalFactory);
    signalFactories.e(this.appSignalFactory);
    signalFactories.e(this.configSignalFactory);
    signalFactories.e(this.formatSourceSignalFactory);
    signalFactories.e(this.tagSignalFactory);
    signalFactories.e(this.contextSignalFactory);
    signalFactories.e(this.formatSetSignalFactory);
    signalFactories.e(this.deviceSignalFactory);
    signalFactories.e(this.holderSignalFactory);
    signalFactories.e(this.packageSignalFactory);
    signalFactories.e(this.infoSignalFactory);
    signalFactories.e(this.networkSignalFactory);
    signalFactories.e(this.settingsStateSignalFactory);
    signalFactories.e(this.moduleSignalFactory);
    signalFactories.e(this.pendingValueSignalFactory);
    signalFactories.e(this.stateSignalFactory);
    signalFactories.e(component.M);
    signalFactories.e(this.contextStateSignalFactory);
    signalFactories.e(component.N);
    signalFactories.e(this.defaultSignalFactory);
    signalFactories.e(this.sourceSignalFactory);
    signalFactories.e(this.emptySignalFactory);
    signalFactories.e(this.storeSignalFactory);
    signalFactories.e(this.localeSignalFactory);
    signalFactories.e(this.scheduledSignalFactory);
    signalFactories.e(this.executorSignalFactory);
    signalFactories.e(this.timedSignalFactory);
    signalFactories.e(this.memorySignalFactory);
    signalFactories.e(this.extraSignalFactory);
    signalFactories.e(this.idSignalFactory);
    signalFactories.e(this.watcherSignalFactory);
    // The jk contents are turned into one ov value and passed last to kw.a. The other kw.a
    // arguments mirror the values c() gathers by hand for the iw signal task.
    ov signalSet = ov.c(signalFactories.g());
    this.signalCollectorFactory = kw.a(this.pipelineProvider, component.l, this.applicationInfoFactory, this.appContextFactory, this.packageInfoProvider, this.pendingIdProvider, this.stateFactory, this.idStringProvider, signalSet);
    mv moduleState = mv.c(v70.b(this.contextModuleFactory), component.g);
    // The request builder depends on the signal collector and the clock. Both
    // builderListenerProvider and builderVideoListenerProvider derive from it, so it must be built
    // before either of them.
    this.requestBuilderProvider = c61.a(bo0.a(du.a(this.contextModuleFactory, this.signalCollectorFactory, this.clockProvider, moduleState)));
    this.builderListenerProvider = c61.a(vv.b(this.requestBuilderProvider));
    // Three single listeners plus two registry or native contributions are combined with
    // builderListenerProvider, and the result is wrapped with nativeModule by hz.a. d() and c()
    // both read this status provider.
    ArrayList statusListeners = new ArrayList<>(4);
    statusListeners.add(this.requestListenerFactory);
    statusListeners.add(this.eventStatusListenerProvider);
    statusListeners.add(this.monitorStatusListenerProvider);
    ArrayList statusListenerSets = new ArrayList<>(2);
    statusListenerSets.add(this.statusListenerFactory);
    statusListenerSets.add(this.nativeStatusListenerFactory);
    this.statusProvider = c61.a(hz.a(nativeModule, a9.c_2.f(statusListeners, this.builderListenerProvider, statusListeners, statusListenerSets)));
    ip requestInfo = ip.a(this.contextProvider);
    // The load tracker combines loader, request tag, parent tag (component.p), app context, ip
    // request info, component.h and component.z.
    this.loadTrackerProvider = c61.a(so0.a(this.loaderProvider, component.l, this.requestTagFactory, component.p, this.appContextProvider, requestInfo, component.h, component.z));
    this.loadReporterProvider = c61.a(y00.d(component.r));
    sp formatRenderer = new sp(formatModule, 4);
    this.formatRendererFactory = formatRenderer;
    pw contextRenderer = new pw(this.contextProvider);
    this.contextRendererFactory = contextRenderer;
    wq nativeRenderer = new wq(nativeModule, 2);
    this.nativeRendererFactory = nativeRenderer;
    // kc0 wraps the format, context and native renderers built just above. The selector at the end
    // of the renderer section reuses the same three factories in a different order.
    kc0 recursiveRenderer = new kc0(component.y, formatRenderer, contextRenderer, nativeRenderer);
    this.recursiveRendererFactory = recursiveRenderer;
    h61 recursiveMap = new h61(1);
    recursiveMap.a("RecursiveRendererNative", recursiveRenderer);
    this.recursiveRenderers = recursiveMap.b();
    // e61.a wraps this component itself. The third-party context, RTB context and first-party
    // renderer factory therefore receive the component as an argument.
    e61 self = e61.a(this);
    this.selfFactory = self;
    // The third-party and RTB renderers share pipeline and component.L. They differ in their third
    // argument (component.U versus a sw around scheduleProvider) and in their context wrapper (dw
    // versus vv).
    dw thirdPartyContext = new dw(this.appContextProvider, self, component.d, 1);
    ku thirdPartyRenderer = ku.a(this.pipelineProvider, component.L, component.U, thirdPartyContext);
    this.thirdPartyRendererFactory = thirdPartyRenderer;
    sw rtbSchedule = new sw(this.scheduleProvider, 2);
    vv rtbContext = new vv(this.appContextProvider, this.selfFactory, 5);
    ku rtbRenderer = ku.a(this.pipelineProvider, component.L, rtbSchedule, rtbContext);
    this.rtbRendererFactory = rtbRenderer;
    h61 thirdPartyMap = new h61(2);
    thirdPartyMap.a("ThirdPartyRenderer", thirdPartyRenderer);
    thirdPartyMap.a("RtbRendererNative", rtbRenderer);
    this.thirdPartyRenderers = thirdPartyMap.b();
    // Asset chain: defaults feed assetLoaderProvider (wrapped by k61.a rather than c61.a). decoder
    // feeds assetFetcher, and assetFetcher feeds assetCache. c40 takes both assetLoaderProvider
    // and assetCache, so each link must exist before the next.
    br defaults = new br(component.k, 0);
    this.defaultsProvider = k61.a(defaults);
    this.assetLoaderProvider = k61.a(new js(this.defaultsProvider, component.h, defaultModule, 2));
    j61<q0_2> decoder = c61.a(tz0.a);
    this.decoderProvider = decoder;
    ew assetConfig = new ew(component.Z, 0);
    j61<p50> assetFetcher = c61.a(z50.a(this.appContextProvider, component.z, decoder, component.l, component.A, this.reporterProvider, assetConfig));
    this.assetFetcherProvider = assetFetcher;
    j61<h40> assetCache = c61.a(new p40(this.configFactory, component.d, assetFetcher));
    this.assetCacheProvider = assetCache;
    c40 assetLoader = new c40(this.appContextProvider, this.assetLoaderProvider, component.z, component.l, component.A, this.reporterProvider, this.configFactory, assetCache, component.f);
    // sv and mu each wrap the same c40 instance, and mu also takes sv. The result becomes the
    // loader of firstPartyRendererFactory.
    sv assetSource = new sv(defaultModule, assetLoader, 1);
    mu firstPartyLoader = new mu(defaultModule, assetLoader, assetSource, 2);
    this.firstPartyRendererFactory = new mz(this.selfFactory, firstPartyLoader, component.C);
    h61 firstPartyMap = new h61(1);
    firstPartyMap.a("FirstPartyRenderer", this.firstPartyRendererFactory);
    this.firstPartyRenderers = firstPartyMap.b();
    j61<ru<lt>> rendererSelector = c61.a(new p10(component.y, this.contextRendererFactory, this.nativeRendererFactory, this.formatRendererFactory, component.Z));
    this.rendererSelectorProvider = rendererSelector;
    // Combines the three keyed renderer maps, the selector and formatFactory. c() reads it as the
    // renderer resolver for the load task.
    this.rendererResolverProvider = c61.a(new k10(this.recursiveRenderers, this.thirdPartyRenderers, this.firstPartyRenderers, rendererSelector, this.formatFactory, 0));
    this.clickListenerProvider = c61.a(lv.a(this.eventSourceProvider));
    List clickFactories = new ArrayList<>(1);
    clickFactories.add(this.clickListenerProvider);
    List clickSetFactories = Collections.emptyList();
    this.clickListenersProvider = c61.a(vp.b(new i61(clickFactories, clickSetFactories)));
    // The timing factory combines config, an SDK timing value from app context and sdk info, the
    // scheduled service and the clock. c() wraps it with zq0.b into the timing checks.
    t70 sdkTiming = t70.a(ns.a(this.appContextProvider), this.sdkInfoFactory);
    this.timingFactory = k10.a(this.configFactory, sdkTiming, component.f, this.clockProvider);
    // From here on, listener factories are built per event kind (impression, click, open, close,
    // leave, video, app event, reward, admin, custom). Each kind has variants drawn from
    // listenerModule with request data, the event source, the listener registry, or nativeModule.
    this.impressionListenerFactory = new yt(registryModule, this.listenerRegistryProvider);
    gz emptyImpression = gz.a();
    this.emptyImpressionFactory = emptyImpression;
    ys unitImpression = ys.a(listenerModule, this.requestDataProvider);
    this.unitImpressionFactory = unitImpression;
    c70 registryImpression = new c70(registryModule, this.listenerRegistryProvider);
    this.registryImpressionFactory = registryImpression;
    qp nativeImpression = qp.b(nativeModule);
    this.nativeImpressionFactory = nativeImpression;
    lp unitClick = lp.b(listenerModule, this.requestDataProvider);
    this.unitClickFactory = unitClick;
    this.eventClickListenerProvider = c61.a(rp.a(this.eventSourceProvider));
    f70 registryClick = new f70(this.listenerRegistryProvider);
    this.registryClickFactory = registryClick;
    mp nativeClick = mp.b(nativeModule);
    this.nativeClickFactory = nativeClick;
    np unitOpen = np.a(listenerModule, this.requestDataProvider);
    this.unitOpenFactory = unitOpen;
    this.eventOpenListenerProvider = c61.a(mv.a(this.eventSourceProvider));
    dw registryOpen = new dw(registryModule, this.listenerRegistryProvider);
    this.registryOpenFactory = registryOpen;
    lz nativeOpen = lz.a(nativeModule);
    this.nativeOpenFactory = nativeOpen;
    su nativeClose = su.c(nativeModule);
    this.nativeCloseFactory = nativeClose;
    yq nativeLeave = yq.c(nativeModule);
    this.nativeLeaveFactory = nativeLeave;
    this.unitVideoListenerProvider = c61.a(ct.a(listenerModule, this.requestDataProvider));
    this.eventVideoListenerProvider = c61.a(nv.a(this.eventSourceProvider));
    this.monitorVideoListenerProvider = c61.a(x20.a(this.monitorSourceProvider));
    e70 registryVideo = e70.a(registryModule, this.listenerRegistryProvider);
    this.registryVideoFactory = registryVideo;
    vt nativeVideo = vt.a(nativeModule);
    this.nativeVideoFactory = nativeVideo;
    fu nativeMedia = fu.a(nativeModule);
    this.nativeMediaFactory = nativeMedia;
    this.builderVideoListenerProvider = c61.a(iv.a(this.requestBuilderProvider));
    qv registryAppEvent = qv.a(registryModule, this.listenerRegistryProvider);
    this.registryAppEventFactory = registryAppEvent;
    gr nativeAppEvent = gr.b(nativeModule);
    this.nativeAppEventFactory = nativeAppEvent;
    // App-event listeners use an empty first list and put the registry and native factories in the
    // second list, the reverse of the click setup above.
    List appEventFactories = Collections.emptyList();
    List appEventSetFactories = new ArrayList<>(2);
    appEventSetFactories.add(registryAppEvent);
    appEventSetFactories.add(nativeAppEvent);
    this.appEventListenersProvider = c61.a(cr.a(new i61(appEventFactories, appEventSetFactories)));
    this.nativeRewardFactory = iz.a(nativeModule);
    this.rewardFactory = new oz();
    dv nativeAdmin = dv.b(nativeModule);
    this.nativeAdminFactory = nativeAdmin;
    iz nativeAdminState = new iz(nativeModule, 1);
    this.nativeAdminStateFactory = nativeAdminState;
    gz emptyAdmin = gz.b();
    this.emptyAdminFactory = emptyAdmin;
    this.nativeCustomFactory = sp.a(nativeModule);
    // Custom listeners follow the same empty-first-list shape, holding only the native custom
    // factory.
    List customFactories = Collections.emptyList();
    List customSetFactories = new ArrayList<>(1);
    customSetFactories.add(this.nativeCustomFactory);
    this.customListenersProvider = c61.a(fs.b(new i61(customFactories, customSetFactories)));
  }

  @Override
  public final fv<vu> c() {
    // This is the first of two buildEventListeners calls in c(). Each call creates a separate jy,
    // so the request task and the timing task hold different listener objects.
    jy eventListeners = buildEventListeners();
    rm0 requestParams = this.contextProvider.b;
    c5.a_2.f0(requestParams);
    // executor is ak.a and is passed into almost every task and signal source below.
    // secondaryExecutor is ak.b and is used only by q70.
    ek secondaryExecutor = ak.b;
    c5.a_2.f0(secondaryExecutor);
    ek executor = ak.a;
    c5.a_2.f0(executor);
    Context context = this.appContextProvider.get();
    j80 contextInfo = new j80(context);
    // c61.b wraps sdkInfoFactory. A second, separate wrapper is made later for the SDK task.
    b61 lazySdkInfo = c61.b(sdkInfoFactory);
    q70 timing = new q70(secondaryExecutor, executor, contextInfo, lazySdkInfo);
    c5.a_2.f0(executor);
    a80 requestTask = xs.b(eventListeners, requestParams, timing, executor, component.f.get(), clockProvider.get());
    // The result object uses the holder context from getContext() and component.c.a settings, not
    // the app context from appContextProvider.
    Context holderContext = getContext();
    yj settings = component.c.a;
    c5.a_2.f0(settings);
    rm0 resultParams = this.contextProvider.b;
    c5.a_2.f0(resultParams);
    c5.a_2.f0(executor);
    g80 result = new g80(holderContext, settings, resultParams, executor);
    rm0 responseParams = this.contextProvider.b;
    c5.a_2.f0(responseParams);
    oo0 pipeline = pipelineProvider.get();
    Context context2 = appContextProvider.get();
    // Five checks are combined by zq0.a: app context, store, shared state, state monitor, and an
    // mr over shared state. getSharedState is called once for rr and once for mr, and each call
    // reads the holder provider again.
    or contextCheck = new or(context2);
    em0 store = component.O.get();
    pr storeCheck = new pr(store);
    mh sharedState = getSharedState();
    rr stateCheck = new rr(sharedState);
    lr monitorCheck = stateMonitorProvider.get();
    mh sharedState2 = getSharedState();
    cr0 checks = zq0.a(contextCheck, storeCheck, stateCheck, monitorCheck, new mr(sharedState2));
    hr checkRunner = new hr(checks, 0);
    // The load task fetches the pipeline again, along with loader, status, load tracker, load
    // reporter and renderer resolver. It takes the same loadStateProvider that xs.a receives at
    // the end.
    oo0 loaderPipeline = pipelineProvider.get();
    sc0 loader = loaderProvider.get();
    tw status = statusProvider.get();
    qo0 loadTracker = loadTrackerProvider.get();
    ro0 loadReporter = loadReporterProvider.get();
    ru rendererResolver = (ru) this.rendererResolverProvider.get();
    c5.a_2.f0(executor);
    yc0 loadTask = w00.a(loaderPipeline, loader, status, loadTracker, loadReporter, rendererResolver, executor, component.f.get(), loadStateProvider.get());
    zy clickListeners = clickListenersProvider.get();
    om0 clientConfig = this.clientConfig;
    c5.a_2.f0(executor);
    // The SDK task takes its Context from component.c.b, a different source from
    // appContextProvider and getContext().
    Context appContext = component.c.b;
    c5.a_2.f0(appContext);
    o80 appInfo = new o80(appContext);
    b61 lazySdkInfo2 = c61.b(sdkInfoFactory);
    t80 sdkTask = new t80(executor, appInfo, lazySdkInfo2);
    oo0 signalPipeline = pipelineProvider.get();
    yj settings2 = component.c.a;
    c5.a_2.f0(settings2);
    // applicationInfo comes from the app context while packageName comes from the holder context.
    // Both are handed to the iw signal task together.
    ApplicationInfo applicationInfo = v70.c(appContextProvider.get());
    String packageName = getContext().getPackageName();
    c5.a_2.f0(packageName);
    ArrayList list = y.b();
    PackageInfo packageInfo = packageInfoProvider.get();
    b61 lazyPendingId = c61.b(pendingIdProvider);
    mh sharedState3 = getSharedState();
    String requestId = idStringProvider.get();
    c5.a_2.f0(executor);
    c5.a_2.f0(executor);
    // infoSource is the first of six sources passed to yq0.A outside the array.
    rm0 infoParams = this.contextProvider.b;
    c5.a_2.f0(infoParams);
    PackageInfo packageInfo2 = packageInfoProvider.get();
    mh sharedState4 = getSharedState();
    bi0 infoSource = new bi0(executor, infoParams, packageInfo2, sharedState4);
    // The request tag is derived by zv.a from requestData. A second requestData get() is also
    // passed to tg0 directly.
    String requestTag = zv.a(requestDataProvider.get());
    String parentTag = component.p.get();
    kv requestData = requestDataProvider.get();
    bn0 adRequest = adRequestProvider.get();
    rm0 tagParams = this.contextProvider.b;
    c5.a_2.f0(tagParams);
    tg0 tagSource = new tg0(requestTag, parentTag, requestData, adRequest, tagParams);
    fh0<hj0> appSignals = component.M.get();
    rm0 appSignalParams = this.contextProvider.b;
    c5.a_2.f0(appSignalParams);
    Context context3 = getContext();
    ch configHolder = component.G.get();
    eg0 appSource = new eg0(appSignals, appSignalParams, context3, configHolder);
    rm0 adParams = this.contextProvider.b;
    c5.a_2.f0(adParams);
    ag0 adSource = new ag0(adParams);
    ws0 formatStore = component.L.get();
    Context context4 = getContext();
    br0 formatBuilder = yq0.G(2);
    h20 formatConfig = this.formatModule.a;
    c5.a_2.f0(formatConfig);
    // When formatConfig.d is non-null the set is {"banner"}, otherwise it is empty; "native" is
    // then always added. A null d therefore yields just "native", and a non-null d yields "banner"
    // and "native".
    Set formats = formatConfig.d != null ?
    			Collections.singleton("banner") : 
    				Collections.emptySet();
    c5.a_2.f0(formats);
    formatBuilder.e(formats);
    formatBuilder.a("native");
    yq0 formatList = formatBuilder.f();
    hi0 formatSource = new hi0(formatStore, context4, formatList);
    String requestTag2 = zv.a(requestDataProvider.get());
    ws0 formatStore2 = component.L.get();
    g60 settingsHolder = component.j.get();
    kg0 settingsSource = new kg0(requestTag2, formatStore2, settingsHolder);
    // Indices 0 through 25 are each filled below before the array is used. Six fixed sources plus
    // these twenty-six give thirty-two, equal to the constructor's jk count. component.M and
    // component.N land at positions eighteen and twenty, as they do there.
    ej0[] signalSources = new ej0[26];
    Context context5 = appContextProvider.get();
    c5.a_2.f0(executor);
    aj0 contextSource = new aj0(context5, executor);
    signalSources[0] = contextSource;
    // Repeats the banner/native computation, reading formatModule.a again, this time for the
    // format-list source at index 1.
    br0 formatBuilder2 = yq0.G(2);
    h20 formatConfig2 = this.formatModule.a;
    c5.a_2.f0(formatConfig2);
    Set formats2 = formatConfig2.d != null ?
    			Collections.singleton("banner") : 
    				Collections.emptySet();
    c5.a_2.f0(formats2);
    formatBuilder2.e(formats2);
    formatBuilder2.a("native");
    yq0 formatList2 = formatBuilder2.f();
    ig0 formatListSource = new ig0(formatList2);
    signalSources[1] = formatListSource;
    c5.a_2.f0(executor);
    Bundle bundle = this.contextProvider.c;
    // zg0 is built here from the request bundle with trailing 1. At index 8 it is built from the
    // holder context with trailing 0.
    zg0 bundleSource = new zg0(executor, bundle, 1);
    signalSources[2] = bundleSource;
    Context context6 = getContext();
    c5.a_2.f0(executor);
    signalSources[3] = tv.a(context6, executor);
    ApplicationInfo applicationInfo2 = v70.c(appContextProvider.get());
    PackageInfo packageInfo3 = packageInfoProvider.get();
    ji0 packageSource = new ji0(applicationInfo2, packageInfo3);
    signalSources[4] = packageSource;
    Context context7 = component.c.b;
    c5.a_2.f0(context7);
    // contextProvider.d is a String passed to ni0 with the Context from component.c.b.
    String clientVersion = this.contextProvider.d;
    ni0 versionSource = new ni0(context7, clientVersion);
    signalSources[5] = versionSource;
    tl0 adNetworkContainer = this.adNetworkContainer;
    zi0 networkSource = new zi0(adNetworkContainer);
    signalSources[6] = networkSource;
    c5.a_2.f0(executor);
    rm0 settingsParams = this.contextProvider.b;
    c5.a_2.f0(settingsParams);
    yj settings3 = component.c.a;
    c5.a_2.f0(settings3);
    mg0 settingsParamsSource = new mg0(executor, settingsParams, settings3);
    signalSources[7] = settingsParamsSource;
    c5.a_2.f0(executor);
    Context context8 = getContext();
    zg0 holderContextSource = new zg0(executor, context8, 0);
    signalSources[8] = holderContextSource;
    xs0<String> pendingValue = pendingValueProvider.get();
    c5.a_2.f0(executor);
    nh0 pendingValueSource = new nh0(pendingValue, executor, 1);
    signalSources[9] = pendingValueSource;
    c5.a_2.f0(executor);
    Context context9 = getContext();
    yj settings4 = component.c.a;
    c5.a_2.f0(settings4);
    wi0 settingsContextSource = new wi0(executor, context9, settings4);
    signalSources[10] = settingsContextSource;
    signalSources[11] = component.M.get();
    c5.a_2.f0(executor);
    Context context10 = getContext();
    kj0 holderSource = new kj0(executor, context10);
    signalSources[12] = holderSource;
    signalSources[13] = component.N.get();
    c5.a_2.f0(executor);
    vh0 executorSource = new vh0(executor);
    signalSources[14] = executorSource;
    fg sourceHolder = component.v.get();
    c5.a_2.f0(executor);
    Context context11 = getContext();
    ti0 sourceHolderSource = new ti0(sourceHolder, executor, context11);
    signalSources[15] = sourceHolderSource;
    c5.a_2.f0(executor);
    sh0 emptySource = new sh0(executor);
    signalSources[16] = emptySource;
    c5.a_2.f0(executor);
    em0 store2 = component.O.get();
    yh0 storeSource = new yh0(executor, store2);
    signalSources[17] = storeSource;
    c5.a_2.f0(executor);
    ch configHolder2 = component.G.get();
    qg0 configSource = new qg0(executor, configHolder2);
    signalSources[18] = configSource;
    e9_2 scheduleConfig = jp.a(component.b);
    ScheduledExecutorService service = component.f.get();
    mh sharedState5 = getSharedState();
    ApplicationInfo applicationInfo3 = v70.c(appContextProvider.get());
    rm0 scheduleParams = this.contextProvider.b;
    c5.a_2.f0(scheduleParams);
    // The scheduled source draws its config from component.b via jp.a. It also takes the shared
    // scheduled service, shared state, application info and request params.
    jh0 scheduledSource = new jh0(scheduleConfig, service, sharedState5, applicationInfo3, scheduleParams);
    signalSources[19] = scheduledSource;
    c5.a_2.f0(executor);
    ScheduledExecutorService service2 = component.f.get();
    ne0 executorConfig = component.n.get();
    Context context12 = appContextProvider.get();
    rm0 executorParams = this.contextProvider.b;
    c5.a_2.f0(executorParams);
    le0 schedule = scheduleProvider.get();
    // The literal "native" also appears in the watcher source and in both format lists built
    // above.
    pi0 scheduleSource = new pi0(executor, service2, "native", executorConfig, context12, executorParams, schedule);
    signalSources[20] = scheduleSource;
    getContext();
    ScheduledExecutorService service3 = component.f.get();
    c5.a_2.f0(executor);
    wg0 timedSource = new wg0(service3, executor);
    signalSources[21] = timedSource;
    c5.a_2.f0(executor);
    Context context13 = getContext();
    // Arguments come in the reverse order from index 0, (executor, Context) instead of (Context,
    // executor), so a different aj0 constructor applies.
    aj0 contextSource2 = new aj0(executor, context13);
    signalSources[22] = contextSource2;
    // Index 23 comes straight from dy.b over signalConfig, matching the constructor's use of dy.a
    // on the wrapped signalConfig.
    signalSources[23] = dy.b(this.signalConfig);
    String requestId2 = idStringProvider.get();
    ch0 idSource = new ch0(requestId2, 1);
    signalSources[24] = idSource;
    c5.a_2.f0(executor);
    h60 watcher = component.w.get();
    rm0 watcherParams = this.contextProvider.b;
    c5.a_2.f0(watcherParams);
    gh0 watcherSource = new gh0(executor, watcher, watcherParams, "native");
    signalSources[25] = watcherSource;
    // The six named sources come first and are followed by the twenty-six array entries. dj0 then
    // pairs this list with the executor.
    yq0 allSources = yq0.A(infoSource, tagSource, appSource, adSource, formatSource, settingsSource, signalSources);
    dj0 signalCollector = new dj0<>(executor, allSources);
    iw signalTask = new iw(signalPipeline, settings2, applicationInfo, packageName, list, packageInfo, lazyPendingId, sharedState3, requestId, signalCollector);
    c5.a_2.f0(executor);
    // The timing checks wrap timingFactory. They are paired with a second, freshly built event
    // listener list.
    cr0 timingChecks = zq0.b(this.timingFactory);
    c5.a_2.f0(executor);
    jy eventListeners2 = buildEventListeners();
    r80 timingTask = new r80(timingChecks, executor, eventListeners2);
    // Thirteen parts are combined into the final fv. Values such as responseParams and
    // clientConfig are passed straight through without further wrapping.
    return xs.a(requestTask, result, responseParams, pipeline, checkRunner, loadTask, clickListeners, clientConfig, sdkTask, signalTask, executor, timingTask, loadStateProvider.get());
  }

  /**
   * Six items go into a builder sized with 6. There are five single listeners from request data,
   * the event source, tracker, monitor and context, plus one e contribution from the listener
   * registry bound to the executor. Their order of addition is the order of listenerList.
   */
  public final jy buildEventListeners() {
    br0 listeners = yq0.G(6);
    listeners.a(ts.a(requestDataProvider.get()));
    listeners.a((zz<ky>) this.eventListenerProvider.get());
    listeners.a((zz<ky>) this.trackerListenerProvider.get());
    listeners.a((zz<ky>) this.monitorListenerProvider.get());
    g70 registry = listenerRegistryProvider.get();
    ek executor = ak.a;
    c5.a_2.f0(executor);
    // Added with e rather than a, so d70.a's result, built from the registry and ak.a, is
    // contributed differently from the single listeners around it.
    listeners.e(d70.a(registry, executor));
    listeners.a((zz<ky>) this.contextListenerProvider.get());
    yq0 listenerList = listeners.f();
    jy eventListeners = new jy(listenerList);
    return eventListeners;
  }

  public final Context getContext() {
    // Reads dn0.a from contextHolderProvider on every call; callers such as c() call this several
    // times rather than caching the result.
    Context context = contextHolderProvider.get().a;
    c5.a_2.f0(context);
    return context;
  }

  public final mh getSharedState() {
    // Reads dn0.b from the same holder as getContext, so the Context and the shared state come
    // from one dn0 object.
    mh sharedState = contextHolderProvider.get().b;
    c5.a_2.f0(sharedState);
    return sharedState;
  }

  @Override
  public final aq a(cv config, f8_2 options, o30 module) {
    // The returned aq receives this component together with the three arguments, and b() does the
    // same for bq. The two methods differ only in the type of their final parameter (o30 versus
    // mg1).
    return new aq(this, config, options, module);
  }

  @Override
  public final bq b(cv config, f8_2 options, mg1 module) {
    return new bq(this, config, options, module);
  }

  @Override
  public final tw d() {
    return statusProvider.get();
  }
}
