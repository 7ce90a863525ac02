// Run by gmavenplus-plugin (goal execute, phase generate-sources) with `project`, `session`, `log` bound.
// 1. Unpacks every resolved AAR to target/aars/<group>/<artifact>-<version>/.
// 2. Points each AAR artifact at its classes.jar and gives it a class-path artifact handler, so
//    javac, kotlinc and surefire see one entry per AAR (no merged jar, no META-INF clashes).
//    AAR libs/*.jar become extra artifacts of the same scope.
// 3. Rewrites AAR resources that the Debian aapt (v1, Android 10) cannot parse or link against the
//    Debian framework-res.apk (API 29): drops references to newer framework resources (android:lStar,
//    @android:color/system_*, ...). Then links app + AAR resources with aapt into
//    target/aapt/resources.ap_ and R.txt; the app R.java comes from aapt, R.java for every library
//    package is generated from the library's own R.txt with the final ids (styleables that lost a
//    newer android: attr get it back with its real framework id, so library code still links).
// 4. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
// 0. (first) Include list: if build-include.txt exists, src/main/java is replaced as compile source root
//    by target/src/main/java, a hard-link mirror of only the listed files/folders, so kotlinc and javac
//    (both read project.compileSourceRoots at execution time) see nothing else.
import groovy.xml.XmlSlurper
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def p = project.properties
File basedir = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File aaptOut = new File(target, 'aapt')
File genMain = new File(target, 'generated-sources/aapt')
File genTest = new File(target, 'generated-test-sources/aapt')
String appPackage = p['android.package']
File framework = new File(p['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk')
if (!framework.isFile()) throw new IllegalStateException("aapt framework resources not found: ${framework} (apt-get install android-framework-res)")
int frameworkApi = (p['aapt.framework.api'] ?: '29') as int
// bump when patchResources changes, so cached unpacked AARs are re-patched
String patchVersion = "2:${framework.absolutePath}:${framework.length()}:${frameworkApi}"
def fwPublic = null   // 'type/name' of the public framework resources, loaded on first patch

// ---- 0: include list -------------------------------------------------------------------------
File includeFile = new File(session.userProperties['build.include.file'] ?: p['build.include.file'] ?: new File(basedir, 'build-include.txt').path)
if (includeFile.isFile()) {
    File srcRoot = new File(basedir, 'src/main/java')
    File mirror = new File(target, 'src/main/java')   // compile errors: drop "target/" to get the real file
    def wanted = new TreeMap()                          // relative path -> source file
    File stubsRoot = new File(basedir, 'stubs')         // 'stubs/...' entries: the stand-ins, mirrored to target/stubs
    File stubsMirror = new File(target, 'stubs')
    def wantedStubs = new TreeMap()
    includeFile.eachLine('UTF-8') { line, n ->
        String e = line.replaceFirst(/(^|\s)#.*$/, '').trim().replace('\\', '/').replaceFirst(/^\.\//, '').replaceFirst(/\/+$/, '')
        if (!e) return
        boolean stub = e == 'stubs' || e.startsWith('stubs/')
        File root = stub ? basedir : srcRoot
        File f = new File(root, e)
        if (e.startsWith('/') || e.split('/').contains('..') || !f.exists())
            throw new IllegalStateException("${includeFile.name}:${n}: '${line.trim()}' is not a file or folder under src/main/java (or stubs/)")
        def files = []
        if (f.isDirectory()) f.eachFileRecurse(groovy.io.FileType.FILES) { files << it } else files << f
        files.findAll { it.name.endsWith('.java') || it.name.endsWith('.kt') }.each {
            if (!stub) { wanted[srcRoot.toPath().relativize(it.toPath()).toString()] = it; return }
            String rel = stubsRoot.toPath().relativize(it.toPath()).toString()
            if (!rel.startsWith('servers/')) wantedStubs[rel] = it    // stubs/servers: test sources (below)
        }
    }
    int linked = 0, removed = 0
    [[mirror, wanted], [stubsMirror, wantedStubs]].each { mdir, want ->
        // drop mirror files no longer listed (then stale .class files of kotlinc/javac must go too)
        if (mdir.isDirectory()) {
            mdir.eachFileRecurse(groovy.io.FileType.FILES) { m ->
                if (!want.containsKey(mdir.toPath().relativize(m.toPath()).toString())) { m.delete(); removed++ }
            }
        }
        want.each { rel, src ->
            def m = new File(mdir, rel).toPath()
            if (Files.exists(m)) {
                if (Files.isSameFile(m, src.toPath())) return       // same inode: already linked
                // link broken, e.g. an editor replaced src/main/java/<rel> by rename; refuse to lose edits made in the mirror
                if (Files.getLastModifiedTime(m) > Files.getLastModifiedTime(src.toPath()) && Files.mismatch(m, src.toPath()) != -1L)
                    throw new IllegalStateException("${m} was edited separately from ${mdir == mirror ? 'src/main/java' : 'stubs'}/${rel}; copy your changes to src/main/java and delete it")
                Files.delete(m)
            }
            Files.createDirectories(m.parent)
            try { Files.createLink(m, src.toPath()) } catch (IOException | UnsupportedOperationException ex) { Files.copy(src.toPath(), m, StandardCopyOption.COPY_ATTRIBUTES) }
            linked++
        }
    }
    if (removed) {   // classes of sources that left the list would otherwise stay on the class path
        new File(project.build.outputDirectory).deleteDir()
        new File(target, 'maven-status').deleteDir()
    }
    def roots = project.compileSourceRoots
    roots.removeAll { new File(it).canonicalPath == srcRoot.canonicalPath }
    roots.add(0, mirror.path)
    if (wantedStubs) roots.add(1, stubsMirror.path)
    log.info("android-prepare: ${includeFile.name}: compiling ${wanted.size()} of ${countSources(srcRoot)} source files of src/main/java from ${mirror}, ${wantedStubs.size()} of stubs/ (${linked} linked, ${removed} removed)")
} else if (new File(basedir, 'stubs').isDirectory()) {
    project.addCompileSourceRoot(new File(basedir, 'stubs').path)
}
// the stand-in servers are started by the tests and the start command, never by the app
if (new File(basedir, 'stubs/servers').isDirectory()) project.addTestCompileSourceRoot(new File(basedir, 'stubs/servers').path)

// ---- 1+2: unpack AARs and put classes.jar on the class paths -------------------------------
def cpHandler = new DefaultArtifactHandler('aar')
cpHandler.extension = 'aar'
cpHandler.language = 'java'
cpHandler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def libs = []   // [dir, scope, package]
def extra = []
for (a in project.artifacts.findAll { it.type == 'aar' }.sort { it.id }) {
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.stamp')
    String want = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}:${patchVersion}"
    if (!stamp.isFile() || stamp.text != want) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { zf ->
            zf.entries().each { e ->
                File out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
                if (e.directory) { out.mkdirs() } else { out.parentFile.mkdirs(); out.withOutputStream { os -> os << zf.getInputStream(e) } }
            }
        }
        File res = new File(dir, 'res')
        if (res.isDirectory()) {
            if (fwPublic == null) fwPublic = frameworkResources(framework, p['aapt.executable'] ?: 'aapt')
            def dropped = patchResources(res, frameworkApi, fwPublic)
            new File(dir, '.patch-dropped.txt').text = dropped.collect { it + '\n' }.join()
        }
        stamp.text = want
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        a.file = classes
        a.artifactHandler = cpHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    String pkg = manifest.isFile() ? new XmlSlurper().parse(manifest).@package.text() : ''
    libs << [dir: dir, scope: a.scope, pkg: pkg, id: a.id]
}
project.artifacts.addAll(extra)
log.info("android-prepare: ${libs.size()} AARs on the class path (+${extra.size()} libs/*.jar)")
def droppedAll = libs.collectMany { l -> def f = new File(l.dir, '.patch-dropped.txt'); f.isFile() ? f.readLines().findAll { it }.collect { "${l.id}: $it" } : [] }
if (droppedAll) {
    new File(aarRoot, 'patch-dropped.txt').text = droppedAll.collect { it + '\n' }.join()
    def dirs = droppedAll.count { it.contains(': dir ') }, items = droppedAll.size() - dirs
    log.info("android-prepare: framework API ${frameworkApi}: dropped ${dirs} resource dirs + ${items} items/attributes that need newer framework resources (list: ${aarRoot}/patch-dropped.txt)")
    droppedAll.findAll { it.contains('UNPATCHED') }.each { log.warn("android-prepare: ${it}") }
}

// ---- 3b: merged manifest (what AGP's manifest merger gives the app at run time) --------------
// The app's manifest plus the permissions and <application> components (providers such as
// androidx.startup's InitializationProvider with every library's initializer meta-data, services,
// receivers, activities, meta-data) that the AARs declare; ${applicationId} and relative class names
// resolved, tools: attributes dropped, tools:node="remove" entries left out. aapt packages it (Robolectric
// reads the manifest inside resources.ap_).
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File mergedManifest = new File(project.build.directory, 'merged-manifest/AndroidManifest.xml')
mergedManifest.parentFile.mkdirs()
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
String ANDROID = 'http://schemas.android.com/apk/res/android', TOOLS = 'http://schemas.android.com/tools'
def appDoc = dbf.newDocumentBuilder().parse(manifest)
def root = appDoc.documentElement
def appEl = root.getElementsByTagName('application').item(0)
def kids = { el -> (0..<el.childNodes.length).collect { el.childNodes.item(it) }.findAll { it instanceof org.w3c.dom.Element } }
def key = { el -> "${el.tagName} ${el.getAttributeNS(ANDROID, 'name')}".toString() }
def have = ((kids(root) + kids(appEl)).collect { key(it) }) as Set
def appComponents = kids(appEl).collectEntries { [key(it), it] }
def clean
clean = { el, String libPkg ->
    (0..<el.attributes.length).collect { el.attributes.item(it) }.findAll { it.namespaceURI == TOOLS }.each { el.removeAttributeNode(it) }
    String n = el.getAttributeNS(ANDROID, 'name')
    if (n.startsWith('.') && el.tagName != 'meta-data') el.setAttributeNS(ANDROID, 'android:name', libPkg + n)
    kids(el).each { clean(it, libPkg) }
    el
}
libs.each { l ->
    File lm = new File(l.dir, 'AndroidManifest.xml')
    if (!lm.isFile()) return
    def doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(lm.getText('UTF-8').replace('${applicationId}', appPackage).getBytes('UTF-8')))
    def lroot = doc.documentElement
    def lapp = lroot.getElementsByTagName('application').item(0)
    def wanted = kids(lroot).findAll { it.tagName == 'uses-permission' } + (lapp ? kids(lapp).findAll { it.tagName in ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data'] } : [])
    wanted.findAll { it.getAttributeNS(TOOLS, 'node') != 'remove' }.each { el ->
        String k = key(clean(el, l.pkg))
        def same = appComponents[k]
        if (same != null) {   // one component, the meta-data of every library (InitializationProvider, ComponentDiscoveryService)
            def metas = kids(same).collect { key(it) } as Set
            kids(el).findAll { !(key(it) in metas) }.each { same.appendChild(appDoc.importNode(it, true)) }
        } else if (!(k in have)) {
            def copy = appDoc.importNode(el, true)
            (el.tagName == 'uses-permission' ? root : appEl).appendChild(copy)
            have << k
            if (el.tagName != 'uses-permission') appComponents[k] = copy
        }
    }
}
def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
tf.transform(new javax.xml.transform.dom.DOMSource(appDoc), new javax.xml.transform.stream.StreamResult(mergedManifest))

// ---- 3: aapt ---------------------------------------------------------------------------------
File apFile = new File(aaptOut, 'resources.ap_')
File rTxt = new File(aaptOut, 'R.txt')
def resDirs = [new File(basedir, 'src/main/res')] + libs.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
long newest = ([manifest, framework] + resDirs).collect { newestIn(it) }.max()
if (!apFile.isFile() || !rTxt.isFile() || apFile.lastModified() < newest || ([appPackage] + (p['android.extraPackages'] ?: '').tokenize(':')).any { !new File(genMain, it.replace('.', '/') + '/R.java').isFile() }) {
    [aaptOut, genMain, genTest].each { it.deleteDir(); it.mkdirs() }
    new File(aaptOut, 'assets').mkdirs()
    def cmd = [p['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', mergedManifest.path, '-I', framework.path,
               '--min-sdk-version', p['android.minSdk'], '--target-sdk-version', p['android.targetSdk'],
               '-J', genMain.path, '-F', apFile.path, '--output-text-symbols', aaptOut.path]
    if (p['android.extraPackages']) cmd += ['--extra-packages', p['android.extraPackages']]
    resDirs.each { cmd += ['-S', it.path] }
    new File(aaptOut, 'aapt-command.txt').text = cmd.join(' ') + '\n'
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = proc.inputStream.text
    int rc = proc.waitFor()
    if (rc != 0) { log.error(out); throw new IllegalStateException("aapt failed with exit code $rc (command in ${aaptOut}/aapt-command.txt)") }
    if (out.trim()) log.debug(out)
    // Debian's aapt v1 rejects res/navigation: the app's navigation graphs stand in res/xml. Give the
    // R classes aapt wrote an R.navigation whose fields carry the ids of those xml resources.
    def navs = (new File(basedir, 'src/main/res/xml').listFiles() ?: []).findAll { it.name.endsWith('.xml') && it.text =~ /<navigation[\s>]/ }.collect { it.name - '.xml' }.sort()
    if (navs) {
        def xmlIds = [:]
        rTxt.eachLine { l -> def m = l =~ /^int xml (\w+) (\S+)$/; if (m) xmlIds[m[0][1]] = m[0][2] }
        String nav = "  public static final class navigation {\n" + navs.collect { "    public static final int ${it} = ${xmlIds[it]};\n" }.join('') + "  }\n"
        ([appPackage] + (p['android.extraPackages'] ?: '').tokenize(':')).each { pkg ->
            File rj = new File(genMain, pkg.replace('.', '/') + '/R.java')
            if (rj.isFile()) { String t = rj.text; int i = t.lastIndexOf('}'); rj.text = t.substring(0, i) + nav + t.substring(i) }
        }
    }

    // R classes for the library packages: the library's own symbols (its R.txt), the app's final ids.
    def finalIds = [:]
    int restored = 0
    rTxt.eachLine { l -> def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; if (m) finalIds["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]] }
    def mainPkgs = [:].withDefault { new TreeSet() }, testPkgs = [:].withDefault { new TreeSet() }
    libs.each { l ->
        File lr = new File(l.dir, 'R.txt')
        if (!l.pkg || l.pkg == appPackage || !lr.isFile()) return
        def syms = (l.scope == 'test' ? testPkgs : mainPkgs)[l.pkg]
        lr.eachLine { line -> def m = line =~ /^int(?:\[\])? (\w+) (\w+) /; if (m) syms << "${m[0][1]} ${m[0][2]}" }
    }
    mainPkgs.keySet().each { testPkgs.remove(it) }
    // Styleable entries for android: attrs the API-29 framework lacks (android:lStar) were dropped before
    // linking; put them back into the library R classes with the framework id from the library's R.txt
    // (runtime is Robolectric sdk=35, which has them), re-sorting the array and re-numbering the indices.
    def finalStyleables = styleables(rTxt)
    def restore = [:].withDefault { [:] }   // styleable -> [android_attr: framework id]
    libs.each { l ->
        File lr = new File(l.dir, 'R.txt')
        if (!l.pkg || !lr.isFile()) return
        styleables(lr).each { s, st ->
            st.attrs.each { a, i ->
                if (!a.startsWith('android_') || finalIds["styleable ${s}_${a}".toString()] != null || !finalStyleables[s]) return
                long id = Long.decode(st.ids[i])
                if ((id >>> 24) == 1) restore[s][a] = id
            }
        }
    }
    restore.each { s, extraAttrs ->
        def st = finalStyleables[s]
        def entries = st.attrs.collect { a, i -> [a, Long.decode(st.ids[i])] }
        extraAttrs.each { a, id -> entries << [a, id] }
        entries.sort { it[1] }
        finalIds["styleable ${s}".toString()] = ['int[]', '{ ' + entries.collect { String.format('0x%08x', it[1]) }.join(', ') + ' }']
        entries.eachWithIndex { en, i -> finalIds["styleable ${s}_${en[0]}".toString()] = ['int', "${i}".toString()] }
        restored += extraAttrs.size()
        log.debug("android-prepare: styleable ${s} + ${extraAttrs.keySet()}")
    }
    int missing = 0
    [[mainPkgs, genMain], [testPkgs, genTest]].each { pkgs, outDir ->
        pkgs.each { pkg, syms ->
            def byType = [:].withDefault { [] }
            syms.each { s -> def v = finalIds[s]; if (v == null) { missing++; return }; def (type, name) = s.split(' '); byType[type] << [name, v[0], v[1]] }
            def sb = new StringBuilder("/* generated by scripts/android-prepare.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
            byType.keySet().sort().each { type ->
                sb << "  public static final class ${type} {\n    private ${type}() {}\n"
                byType[type].each { n, kind, val -> sb << "    public static final ${kind} ${n} = ${val};\n" }
                sb << "  }\n"
            }
            sb << "}\n"
            File f = new File(outDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
        }
    }
    log.info("android-prepare: aapt linked ${resDirs.size()} res dirs; R for ${appPackage} + ${mainPkgs.size()} main / ${testPkgs.size()} test library packages" + (restored ? " ($restored styleable android: attrs restored with framework ids)" : '') + (missing ? " ($missing library symbols not in final table, skipped)" : ''))
} else {
    log.info('android-prepare: resources up to date')
}
project.addCompileSourceRoot(genMain.path)
project.addTestCompileSourceRoot(genTest.path)

// ---- 4: Robolectric binary-resources config (what AGP writes for unit tests) ---------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_resource_apk'] = apFile.absolutePath
props['android_merged_manifest'] = mergedManifest.absolutePath
props['android_merged_assets'] = new File(aaptOut, 'assets').absolutePath
props['android_custom_package'] = appPackage
cfg.withWriter { props.store(it, 'generated by scripts/android-prepare.groovy') }

// ---- helpers ---------------------------------------------------------------------------------
// R.txt styleables in file order: name -> [ids: [hex...], attrs: [attrName: index]]
def styleables(File rTxt) {
    def out = [:], cur = null
    String name = null
    rTxt.eachLine { l ->
        def m = l =~ /^int\[\] styleable (\w+) \{(.*)\}/
        if (m) { name = m[0][1]; cur = [ids: m[0][2].split(',')*.trim().findAll { it }, attrs: [:]]; out[name] = cur; return }
        m = l =~ /^int styleable (\w+) (\d+)$/
        if (m && cur != null && m[0][1].startsWith(name + '_')) cur.attrs[m[0][1].substring(name.length() + 1)] = m[0][2] as int
        else if (!m) cur = null
    }
    out
}

int countSources(File dir) {
    int n = 0
    if (dir.isDirectory()) dir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java') || it.name.endsWith('.kt')) n++ }
    n
}

long newestIn(File f) {
    if (!f.exists()) return 0L
    if (f.isFile()) return f.lastModified()
    long m = f.lastModified()
    f.eachFileRecurse { m = Math.max(m, it.lastModified()) }
    m
}

// Public resources of the framework aapt links against, as 'type/name' (aapt dump resources).
Set frameworkResources(File framework, String aapt) {
    def proc = new ProcessBuilder([aapt, 'dump', 'resources', framework.path]).redirectErrorStream(true).start()
    def out = new HashSet()
    proc.inputStream.eachLine('UTF-8') { l ->
        def m = l =~ /^\s+spec resource 0x\w+ android:(\w+)\/(\S+): flags=0x(\w+)/
        if (m && (Long.parseLong(m[0][3], 16) & 0x40000000L)) out << "${m[0][1]}/${m[0][2]}".toString()
    }
    if (proc.waitFor() != 0 || out.size() < 1000) throw new IllegalStateException("cannot read framework resources of ${framework}")
    out
}

// Framework resources an XML text refers to that the framework lacks: 'attr/lStar', 'color/system_accent1_100'.
Set missingFrameworkRefs(String t, boolean values, Set fw) {
    def refs = new LinkedHashSet()
    (t =~ /[@?]\*?android:(?:(\w+)\/)?([\w.]+)/).each { refs << "${it[1] ?: 'attr'}/${it[2]}".toString() }
    (t =~ /name="android:([\w.]+)"/).each { refs << "attr/${it[1]}".toString() }
    if (!values) (t =~ /\sandroid:(\w+)\s*=/).each { refs << "attr/${it[1]}".toString() }
    refs.findAll { !fw.contains(it) } as Set
}

// aapt v1 (Debian's Android 10 aapt) rejects several things aapt2-era AARs contain, and the framework
// it links against (framework-res.apk, API 29) lacks newer framework resources. Returns what was dropped.
List patchResources(File res, int frameworkApi, Set fw) {
    def dropped = []
    // 1. Resource dirs qualified for an API level newer than the framework: dropped as a whole if anything
    //    in them refers to a framework resource the framework lacks (e.g. @android:color/system_accent1_100,
    //    API 31; @android:color/system_background_dark, API 34); such dirs only override resources of the
    //    unqualified dirs, so the lower-API variant is used instead. Other -vNN dirs are kept.
    res.listFiles().findAll { d -> def m = d.name =~ /-v(\d+)(-|$)/; m && (m[0][1] as int) > frameworkApi }.sort().each { d ->
        def miss = new TreeSet()
        d.eachFileRecurse { f -> if (f.name.endsWith('.xml')) miss.addAll(missingFrameworkRefs(f.getText('UTF-8'), d.name.startsWith('values'), fw)) }
        if (miss) {
            dropped << "dir ${d.name} (${d.list().length} files; needs android:${miss.take(3).join(', android:')}${miss.size() > 3 ? ", ... (${miss.size()} missing)" : ''})".toString()
            d.deleteDir()
        }
    }
    def macros = [:]
    res.eachFileRecurse { f -> if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) { (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } } }
    def expand
    expand = { String s -> s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> expand(macros[n]) } }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), o = t
        if (macros) { t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, ''); t = expand(t) }        // <macro> is aapt2-only
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')                        // <id/> shorthand
        t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')                  // format on android: attr
        t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>') // 30% dimen
        if (f.parentFile.name.startsWith('layout')) t = t.replace('="@id/', '="@+id/')                  // forward id refs
        // 2. Newer framework resources in the remaining dirs (android:lStar in declare-styleable, style
        //    items, color selectors): drop the <attr>/<item>/element or the XML attribute.
        boolean values = f.parentFile.name.startsWith('values')
        def miss = missingFrameworkRefs(t, values, fw)
        String where = "${f.parentFile.name}/${f.name}"
        miss.each { r ->
            def (type, n) = r.split('/')
            String q = java.util.regex.Pattern.quote(n)
            int before = dropped.size()
            if (type == 'attr') {
                // <attr name="android:lStar"/> (declare-styleable) and <item name="android:lStar">..</item> (style)
                t = t.replaceAll(/\s*<(attr|item) name="android:${q}"\s*(\/>|>[^<]*<\/\1>)/) { all, tag, rest -> dropped << "${where}: <${tag} name=\"android:${n}\">".toString(); '' }
                // android:lStar="..." on an element (color selector <item>, layout view)
                if (!values) t = t.replaceAll(/\s+android:${q}\s*=\s*"[^"]*"/) { all -> dropped << "${where}: attribute android:${n}".toString(); '' }
            }
            // values element whose value is a missing framework resource: <color name="x">@android:color/system_..</color>
            t = t.replaceAll(/\s*<(\w+)\b[^>]*>\s*[@?]\*?android:(?:${type}\/)?${q}\s*<\/\1>/) { all, tag -> dropped << "${where}: <${tag}> = @android:${r}".toString(); '' }
            if (dropped.size() == before) dropped << "${where}: UNPATCHED reference to android:${r} (aapt will report it)".toString()
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    dropped
}
