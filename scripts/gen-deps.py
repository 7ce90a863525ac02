#!/usr/bin/env python3
"""Flatten the AndroidX/Google dependency graph for Maven (dev-time tool, like a lock file generator).

Why: Maven cannot consume AndroidX Kotlin-Multiplatform POMs transitively:
  * KMP '-android' POMs reference other AAR-only artifacts WITHOUT <type>aar</type>,
    so Maven asks for a non-existent .jar and fails;
  * they use exact ranges like [1.7.8] that need maven-metadata.xml listing that version;
  * KMP root POMs (e.g. androidx.compose.runtime:runtime) put most deps in runtime scope;
  * Maven's nearest-wins would silently downgrade libraries (Gradle picks the highest).
This script walks the POMs Gradle-style (highest version wins, pins override, KMP roots are
replaced by their -android/-jvm variant, type taken from the POM packaging) and writes the
closure into pom.xml between the GENERATED markers; every generated dependency carries a
wildcard exclusion, so Maven itself does no transitive resolution for them.

Usage: python3 scripts/gen-deps.py   (re-run after changing ROOTS/PINS, then commit pom.xml)
"""
import os, re, subprocess, sys, tempfile, urllib.request, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.join(HERE, "..", ".pomcache")  # POM/HEAD cache, Maven repo layout (git-ignored)
POM = os.path.join(HERE, "..", "pom.xml")

KOTLIN = "2.2.21"
COMPOSE = "1.10.5"

# Roots: what the app asks for (main) and what the tests ask for (test).
MAIN_ROOTS = [
    "androidx.activity:activity-ktx:1.10.1",
    "androidx.activity:activity:1.10.1",
    "androidx.annotation:annotation-experimental:1.4.1",
    "androidx.annotation:annotation-jvm:1.9.1",
    "androidx.appcompat:appcompat-resources:1.7.1",
    "androidx.appcompat:appcompat:1.7.1",
    "androidx.arch.core:core-common:2.2.0",
    "androidx.arch.core:core-runtime:2.2.0",
    "androidx.browser:browser:1.8.0",
    "androidx.cardview:cardview:1.0.0",
    "androidx.collection:collection-jvm:1.5.0",
    "androidx.compose.animation:animation-android:1.10.5",
    "androidx.compose.animation:animation-core-android:1.10.5",
    "androidx.compose.foundation:foundation-android:1.10.5",
    "androidx.compose.foundation:foundation-layout-android:1.10.5",
    "androidx.compose.material3:material3-android:1.4.0",
    "androidx.compose.material:material-android:1.10.5",
    "androidx.compose.material:material-ripple-android:1.10.5",
    "androidx.compose.runtime:runtime-android:1.10.5",
    "androidx.compose.runtime:runtime-saveable-android:1.10.5",
    "androidx.compose.ui:ui-android:1.10.5",
    "androidx.compose.ui:ui-geometry-android:1.10.5",
    "androidx.compose.ui:ui-graphics-android:1.10.5",
    "androidx.compose.ui:ui-text-android:1.10.5",
    "androidx.compose.ui:ui-tooling-preview-android:1.10.5",
    "androidx.compose.ui:ui-unit-android:1.10.5",
    "androidx.compose.ui:ui-util-android:1.10.5",
    "androidx.constraintlayout:constraintlayout-compose-android:1.1.1",
    "androidx.constraintlayout:constraintlayout-core:1.1.1",
    "androidx.constraintlayout:constraintlayout:2.2.1",
    "androidx.coordinatorlayout:coordinatorlayout:1.3.0",
    "androidx.core:core-ktx:1.16.0",
    "androidx.core:core:1.16.0",
    "androidx.customview:customview:1.1.0",
    "androidx.databinding:viewbinding:8.13.0",
    "androidx.datastore:datastore-android:1.1.7",
    "androidx.datastore:datastore-core-android:1.1.7",
    "androidx.datastore:datastore-preferences-android:1.1.7",
    "androidx.datastore:datastore-preferences-core-jvm:1.1.7",
    "androidx.drawerlayout:drawerlayout:1.2.0",
    "androidx.fragment:fragment-ktx:1.8.9",
    "androidx.fragment:fragment:1.8.9",
    "androidx.lifecycle:lifecycle-common-jvm:2.9.4",
    "androidx.lifecycle:lifecycle-livedata-core:2.9.4",
    "androidx.lifecycle:lifecycle-livedata:2.9.4",
    "androidx.lifecycle:lifecycle-process:2.9.4",
    "androidx.lifecycle:lifecycle-runtime-android:2.9.4",
    "androidx.lifecycle:lifecycle-runtime-compose-android:2.9.4",
    "androidx.lifecycle:lifecycle-runtime-ktx-android:2.9.4",
    "androidx.lifecycle:lifecycle-viewmodel-android:2.9.4",
    "androidx.lifecycle:lifecycle-viewmodel-savedstate-android:2.9.4",
    "androidx.localbroadcastmanager:localbroadcastmanager:1.1.0",
    "androidx.media3:media3-common:1.8.0",
    "androidx.media3:media3-container:1.8.0",
    "androidx.media3:media3-datasource-okhttp:1.8.0",
    "androidx.media3:media3-datasource:1.8.0",
    "androidx.media3:media3-exoplayer-dash:1.8.0",
    "androidx.media3:media3-exoplayer-hls:1.8.0",
    "androidx.media3:media3-exoplayer-smoothstreaming:1.8.0",
    "androidx.media3:media3-exoplayer:1.8.0",
    "androidx.media3:media3-extractor:1.8.0",
    "androidx.media3:media3-ui:1.8.0",
    "androidx.media:media:1.7.0",
    "androidx.mediarouter:mediarouter:1.8.1",
    "androidx.multidex:multidex:2.0.1",
    "androidx.navigation:navigation-common-android:2.9.5",
    "androidx.navigation:navigation-fragment:2.9.5",
    "androidx.navigation:navigation-runtime-android:2.9.5",
    "androidx.navigation:navigation-ui:2.9.5",
    "androidx.paging:paging-common-android:3.4.0",
    "androidx.paging:paging-runtime:3.4.0",
    "androidx.preference:preference:1.2.1",
    "androidx.profileinstaller:profileinstaller:1.4.1",
    "androidx.recyclerview:recyclerview:1.4.0",
    "androidx.room:room-common-jvm:2.8.4",
    "androidx.room:room-runtime-android:2.8.4",
    "androidx.savedstate:savedstate-android:1.3.3",
    "androidx.security:security-crypto:1.1.0",
    "androidx.sqlite:sqlite-android:2.6.2",
    "androidx.sqlite:sqlite-framework-android:2.6.2",
    "androidx.swiperefreshlayout:swiperefreshlayout:1.1.0",
    "androidx.viewpager2:viewpager2:1.1.0",
    "androidx.viewpager:viewpager:1.1.0",
    "androidx.webkit:webkit:1.15.0",
    "androidx.window:window-core-android:1.5.0",
    "androidx.window:window:1.5.0",
    "androidx.work:work-runtime:2.10.0",
    "com.android.volley:volley:1.2.1",
    "com.apollographql.apollo:apollo-api-jvm:4.3.3",
    "com.apollographql.apollo:apollo-runtime-jvm:4.3.3",
    "com.comscore:android-analytics:6.5.0",
    "com.facebook.android:facebook-common:16.3.0",
    "com.facebook.android:facebook-core:16.3.0",
    "com.facebook.android:facebook-login:16.3.0",
    "com.flurry.android:ads:12.3.0",
    "com.flurry.android:analytics:12.13.0",
    "com.github.bumptech.glide:annotations:4.16.0",
    "com.github.bumptech.glide:glide:4.16.0",
    "com.github.bumptech.glide:okhttp3-integration:4.16.0",
    "com.github.rubensousa:previewseekbar:3.1.1",
    "com.github.skydoves:landscapist-android:2.5.0",
    "com.github.skydoves:landscapist-animation-android:2.3.4",
    "com.github.skydoves:landscapist-coil3-android:2.4.7",
    "com.github.skydoves:landscapist-glide:2.5.0",
    "com.github.skydoves:landscapist-placeholder-android:2.3.4",
    "com.google.accompanist:accompanist-webview:0.36.0",
    "com.google.ads.interactivemedia.v3:interactivemedia:3.40.0",
    "com.google.android.datatransport:transport-api:3.2.0",
    "com.google.android.datatransport:transport-runtime:3.3.0",
    "com.google.android.gms:play-services-ads-identifier:18.0.1",
    "com.google.android.gms:play-services-ads-lite:19.0.1",
    "com.google.android.gms:play-services-appset:16.1.0",
    "com.google.android.gms:play-services-auth:21.1.1",
    "com.google.android.gms:play-services-base:18.5.0",
    "com.google.android.gms:play-services-basement:18.9.0",
    "com.google.android.gms:play-services-cast-framework:21.2.0",
    "com.google.android.gms:play-services-cast:21.2.0",
    "com.google.android.gms:play-services-measurement-api:22.1.0",
    "com.google.android.gms:play-services-tasks:18.2.0",
    "com.google.android.material:material:1.12.0",
    "com.google.android.play:app-update:2.1.0",
    "com.google.androidbrowserhelper:androidbrowserhelper:2.0.0",
    "com.google.auto.value:auto-value-annotations:1.11.0",
    "com.google.code.gson:gson:2.11.0",
    "com.google.crypto.tink:tink-android:1.16.0",
    "com.google.dagger:dagger:2.56.2",
    "com.google.errorprone:error_prone_annotations:2.36.0",
    "com.google.firebase:firebase-analytics:22.1.0",
    "com.google.firebase:firebase-common:21.0.0",
    "com.google.firebase:firebase-components:18.0.0",
    "com.google.firebase:firebase-config-interop:16.0.1",
    "com.google.firebase:firebase-crashlytics:19.3.0",
    "com.google.firebase:firebase-encoders-proto:16.0.0",
    "com.google.firebase:firebase-encoders:17.0.0",
    "com.google.firebase:firebase-iid:21.1.0",
    "com.google.firebase:firebase-messaging:24.0.1",
    "com.google.firebase:firebase-sessions:2.0.7",
    "com.google.guava:guava:33.4.0-android",
    "com.google.zxing:core:3.5.3",
    "com.jakewharton.timber:timber:5.0.1",
    "com.loopj.android:android-async-http:1.4.11",
    "com.oguzdev:CircularFloatingActionMenu:1.0.2",
    "com.squareup.moshi:moshi-adapters:1.15.2",
    "com.squareup.moshi:moshi-kotlin:1.15.2",
    "com.squareup.moshi:moshi:1.15.2",
    "com.squareup.okhttp3:logging-interceptor:5.2.1",
    "com.squareup.okhttp3:okhttp-jvm:5.2.1",
    "com.squareup.okio:okio-jvm:3.16.2",
    "com.squareup.picasso:picasso:2.5.2",
    "com.jakewharton.picasso:picasso2-okhttp3-downloader:1.1.0",
    "com.squareup.retrofit2:adapter-rxjava2:2.11.0",
    "com.squareup.retrofit2:converter-gson:2.11.0",
    "com.squareup.retrofit2:converter-moshi:2.11.0",
    "com.squareup.retrofit2:converter-scalars:2.11.0",
    "com.squareup.retrofit2:retrofit:2.11.0",
    "dev.chrisbanes.haze:haze-android:1.7.2",
    "io.arrow-kt:arrow-core-jvm:1.2.4",
    "io.coil-kt.coil3:coil-android:3.1.0",
    "io.coil-kt.coil3:coil-core-android:3.1.0",
    "io.coil-kt.coil3:coil-gif:3.1.0",
    "io.ktor:ktor-client-core-jvm:3.3.3",
    "io.ktor:ktor-client-okhttp-jvm:3.3.3",
    "io.ktor:ktor-http-cio-jvm:3.3.3",
    "io.ktor:ktor-http-jvm:3.3.3",
    "io.ktor:ktor-io-jvm:3.3.3",
    "io.ktor:ktor-utils-jvm:3.3.3",
    "io.reactivex.rxjava2:rxandroid:2.1.1",
    "io.reactivex.rxjava2:rxjava:2.2.21",
    "io.reactivex.rxjava2:rxkotlin:2.4.0",
    "javax.inject:javax.inject:1",
    "jp.wasabeef:recyclerview-animators:4.0.2",
    "org.apache.httpcomponents:httpclient:4.5.14",
    "org.apache.httpcomponents:httpcore:4.4.16",
    "org.jetbrains.compose.components:components-resources-android:1.9.3",
    "org.jetbrains.kotlin:kotlin-android-extensions-runtime:2.2.10",
    "org.jetbrains.kotlin:kotlin-parcelize-runtime:2.2.21",
    "org.jetbrains.kotlin:kotlin-reflect:2.2.21",
    "org.jetbrains.kotlin:kotlin-stdlib:2.2.21",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-datetime-jvm:0.7.1-0.6.x-compat",
    "org.jetbrains.kotlinx:kotlinx-io-core-jvm:0.8.0",
    "org.jetbrains.kotlinx:kotlinx-serialization-core-jvm:1.9.0",
    "org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0",
    "org.jetbrains:annotations:26.0.2",
    "org.kodein.di:kodein-di-framework-android-core:7.25.0",
    "org.kodein.di:kodein-di-framework-android-x:7.25.0",
    "org.kodein.di:kodein-di-jvm:7.25.0",
    "org.kodein.type:kaverit-jvm:2.10.0",
    "org.projectlombok:lombok:1.18.38",
    "org.reactivestreams:reactive-streams:1.0.4",
    "org.mozilla:rhino:1.7.15",
    "com.caverock:androidsvg-aar:1.4",
    "androidx.compose.runtime:runtime-livedata:1.11.0",   # observeAsState: not served at 1.10.x; its runtime stays pinned
    "com.android.support:support-annotations:28.0.0",
]
TEST_ROOTS = [
    "com.graphql-java:graphql-java:26.2",   # the stand-in GraphQL server (stubs/servers)
    "androidx.compose.ui:ui-test-junit4-android:" + COMPOSE,
    "androidx.compose.ui:ui-test-manifest:" + COMPOSE,
    "androidx.test:core:1.7.0",
    "androidx.test:monitor:1.8.0",          # what robolectric 4.18.1 declares
    "androidx.test.espresso:espresso-idling-resource:3.7.0",
]
# Pins (regex on group:artifact -> version). Applied to every occurrence, roots included.
PINS = [
    (r"org\.jetbrains\.kotlin:kotlin-stdlib(-jdk7|-jdk8)?$", KOTLIN),
    (r"androidx\.compose\.(runtime|ui|foundation|animation):(?!ui-test|ui-tooling|runtime-livedata).*", COMPOSE),
    (r"androidx\.compose\.ui:ui-test.*", COMPOSE),
    (r"androidx\.compose\.material:material-ripple.*", COMPOSE),
    (r"androidx\.compose\.material:material(-android)?$", COMPOSE),
    (r"androidx\.compose\.material:material-icons-core.*", "1.7.6"),
        (r"androidx\.navigation:.*", "2.9.5"),
    (r"androidx\.lifecycle:(?!lifecycle-livedata-ktx).*", "2.9.4"),
    (r"androidx\.activity:.*", "1.10.1"),
    (r"androidx\.room:.*", "2.8.4"),         # one Room: the tree's generated _Impl classes are of Room 2.8's form
    (r"androidx\.sqlite:.*", "2.6.2"),
    (r"androidx\.fragment:.*", "1.8.9"),
    (r"androidx\.core:core(-ktx)?$", "1.16.0"),
    (r"org\.jetbrains\.kotlinx:kotlinx-coroutines-.*", "1.10.2"),
    (r"androidx\.test:runner$", "1.7.0"),
    (r"androidx\.test:core$", "1.7.0"),
    (r"androidx\.test:monitor$", "1.8.0"),
    (r"androidx\.test\.espresso:.*", "3.7.0"),
    (r"androidx\.test\.ext:junit$", "1.3.0"),
]
# Artifacts never wanted on a JVM class path (Kotlin common metadata, test helpers).
SKIP = [r"org\.jetbrains\.kotlin:kotlin-stdlib-common$", r"org\.jetbrains\.kotlin:kotlin-test.*",
        r".*:.*-lint$", r"org\.jetbrains\.kotlin:kotlin-stdlib-jdk[78]$",
        r"junit:junit$"]  # junit is declared by hand in pom.xml


_central = None
ANSI = re.compile(r"\x1b\[[0-9;?]*[A-Za-z]")


def central_url():
    """The central repository URL as Maven itself sees it (super POM, no host name in this script).

    Evaluated once on a throwaway minimal POM: mvn -B -q -N help:evaluate
    -Dexpression=project.repositories[0].url -DforceStdout; ANSI colour codes are stripped."""
    global _central
    if _central is None:
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, "pom.xml"), "w") as f:
                f.write('<project><modelVersion>4.0.0</modelVersion>'
                        "<groupId>tmp</groupId><artifactId>tmp</artifactId><version>0</version>"
                        "<packaging>pom</packaging></project>\n")
            r = subprocess.run(["mvn", "-B", "-q", "-N", "help:evaluate",
                                "-Dexpression=project.repositories[0].url", "-DforceStdout"],
                               cwd=d, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        out = ANSI.sub("", r.stdout).strip()
        urls = re.findall(r"https?://\S+", out)
        if r.returncode != 0 or not urls:
            sys.exit("cannot get the central repository URL from Maven (exit %d):\n%s" % (r.returncode, out))
        _central = urls[-1].rstrip("/")
    return _central


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((0, int(p), "") if p.isdigit() else (-1, 0, p))  # qualifiers sort below numbers
    return out


def fetch(g, a, v, ext):
    rel = "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)
    path = os.path.join(CACHE, rel)
    if os.path.exists(path):
        with open(path, "rb") as f:
            return f.read()
    try:
        with urllib.request.urlopen(central_url() + "/" + rel, timeout=60) as r:
            data = r.read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)
    return data


def exists(g, a, v, ext):
    rel = "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)
    if os.path.exists(os.path.join(CACHE, rel)):
        return True
    req = urllib.request.Request(central_url() + "/" + rel, method="HEAD")
    try:
        with urllib.request.urlopen(req, timeout=60) as r:
            return r.status == 200
    except Exception:
        return False


NS = {"m": "http://maven.apache.org/POM/4.0.0"}
_pom_cache = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    data = fetch(g, a, v, "pom")
    if data is None:
        sys.exit("MISSING POM %s:%s:%s" % key)
    root = ET.fromstring(data)
    t = lambda e, n: (e.findtext("m:" + n, default="", namespaces=NS) or "").strip()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = root.find("m:properties", NS)
    if pe is not None:
        for c in pe:
            props[c.tag.split("}")[1]] = (c.text or "").strip()
    managed = {}
    parent = root.find("m:parent", NS)
    if parent is not None:  # one level of parent is enough for the POMs involved here
        pg, pa, pv = t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")
        props.setdefault("project.parent.version", pv)
        pinfo = pom(pg, pa, pv)
        managed.update(pinfo["managed"])
        for k, val in pinfo["props"].items():
            props.setdefault(k, val)
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    dm = root.find("m:dependencyManagement/m:dependencies", NS)
    if dm is not None:
        for d in dm.findall("m:dependency", NS):
            managed[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
    deps = []
    ds = root.find("m:dependencies", NS)
    if ds is not None:
        for d in ds.findall("m:dependency", NS):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or managed.get((dg, da), "")
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            deps.append((dg, da, dv))
    info = {"packaging": t(root, "packaging") or "jar", "deps": deps, "managed": managed,
            "props": props, "gradle": b"published-with-gradle-metadata" in data}
    _pom_cache[key] = info
    return info


def pin(g, a):
    for rx, v in PINS:
        if re.match(rx, g + ":" + a):
            return v
    return None


def skip(g, a):
    return any(re.match(rx, g + ":" + a) for rx in SKIP)


def clean(v):
    m = re.match(r"^[\[(]([^,\])]*)", v)  # [1.7.8] or [1.7.8,) -> 1.7.8
    return m.group(1) if m else v


_fixed = {}


def served(g, a, v):
    """v if the registry serves its POM, else the nearest served version (the mirror is partial):
    the highest one below v, or failing that the lowest one above it."""
    if (g, a, v) not in _fixed:
        use = v
        if fetch(g, a, v, "pom") is None:
            try:
                with urllib.request.urlopen("%s/%s/%s/maven-metadata.xml" % (central_url(), g.replace(".", "/"), a), timeout=60) as r:
                    vs = re.findall(r"<version>([^<]+)</version>", r.read().decode())
            except Exception:
                vs = []
            lower = [x for x in vs if vkey(x) < vkey(v)]
            higher = [x for x in vs if vkey(x) > vkey(v)]
            if lower or higher:
                use = max(lower, key=vkey) if lower else min(higher, key=vkey)
                print("NOTE: %s:%s:%s is not served; using %s" % (g, a, v, use), file=sys.stderr)
            else:
                use = None
                print("WARNING: no version of %s:%s is served; left out" % (g, a), file=sys.stderr)
        _fixed[(g, a, v)] = use
    return _fixed[(g, a, v)]


def resolve(roots):
    selected = {}
    while True:
        requested, seen, order = {}, set(), []
        stack = [tuple(r.split(":")) for r in roots]
        while stack:
            g, a, v = stack.pop(0)
            if skip(g, a) or not v:
                continue
            v = pin(g, a) or clean(v)
            requested.setdefault((g, a), set()).add(v)
            use = served(g, a, pin(g, a) or max([v, selected.get((g, a), v)], key=vkey))
            if use is None:
                continue
            if (g, a, use) in seen:
                continue
            seen.add((g, a, use))
            order.append((g, a))
            info = pom(g, a, use)
            for d in info["deps"]:
                stack.append(d)
        new = {ga: served(ga[0], ga[1], max(vs, key=vkey)) for ga, vs in requested.items()}
        new = {ga: v for ga, v in new.items() if v is not None}
        if new == selected:
            return new, order
        selected = new


def artifact_list(selected):
    out = {}
    for (g, a), v in sorted(selected.items()):
        info = pom(g, a, v)
        pk = info["packaging"]
        # KMP root module: its POM points at <a>-android / <a>-jvm; the root file is only metadata.
        if info["gradle"] and any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in info["deps"]):
            continue
        if pk == "pom":
            continue
        if a.endswith("-jvm") and (g, a[:-4] + "-android") in selected:
            continue  # same classes as the -android variant
        ext = "aar" if pk == "aar" else "jar"
        if not exists(g, a, v, ext):
            alt = "jar" if ext == "aar" else "aar"
            if exists(g, a, v, alt):
                ext = alt
            else:
                print("WARNING: no .%s for %s:%s:%s in the repository" % (ext, g, a, v), file=sys.stderr)
        out[(g, a)] = (v, ext)
    return out


def main():
    main_sel, _ = resolve(MAIN_ROOTS)
    all_sel, _ = resolve(MAIN_ROOTS + TEST_ROOTS)
    # versions for main come from the combined resolution too, so main and test agree
    main_arts = artifact_list({ga: all_sel[ga] for ga in main_sel})
    test_arts = artifact_list({ga: v for ga, v in all_sel.items() if ga not in main_sel})
    lines = []
    for scope, arts in (("compile", main_arts), ("test", test_arts)):
        for (g, a), (v, ext) in sorted(arts.items()):
            lines.append(
                "    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s"
                "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                % (g, a, v, "<type>aar</type>" if ext == "aar" else "",
                   "<scope>test</scope>" if scope == "test" else ""))
    text = open(POM).read()
    begin, end = "<!-- GENERATED-DEPS-BEGIN (scripts/gen-deps.py) -->", "<!-- GENERATED-DEPS-END -->"
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + "\n" + "\n".join(lines) + "\n    " + text[j:]
    open(POM, "w").write(text)
    print("main: %d artifacts (%d aar), test-only: %d artifacts (%d aar)" % (
        len(main_arts), sum(1 for v in main_arts.values() if v[1] == "aar"),
        len(test_arts), sum(1 for v in test_arts.values() if v[1] == "aar")))


if __name__ == "__main__":
    main()
