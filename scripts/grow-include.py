#!/usr/bin/env python3
"""Finds what of the tree compiles now and writes it to build-include.txt (a dev-time tool).

Starts from every .kt/.java file of src/main/java (split pieces A.N.kt left out: their lines belong
in A) and of stubs/, compiles them with Maven offline, drops every file that has a compile error, and
repeats until the rest compiles (dropping a file can break the files that use it, hence the rounds).
Folders whose files all compile are written as one line. Files named in build-exclude.txt are never
offered (they stay out for good; the README says why).

Usage: python3 scripts/grow-include.py [--from FILE] [--cascade]   (from the project root; log in target/grow/)
  --from FILE: start from the files listed in FILE (one a line, as in target/grow/include.txt) instead
  of every file, e.g. to go on from a round that stopped.
  --cascade: with each failing file, also drop at once the files that name its classes (fewer rounds;
  may leave out a file that would have compiled: run without it for the fullest list).
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PIECE = re.compile(r"\.\d+\.(kt|java)$")
ERR = re.compile(r"^(\S+?\.(?:kt|java)):\d+:\d+: ")


def sources(base, prefix, pieces=False):
    out = []
    for d, _, fs in os.walk(os.path.join(ROOT, base)):
        for f in fs:
            if f.endswith((".kt", ".java")) and (pieces or not PIECE.search(f)):
                out.append(os.path.relpath(os.path.join(d, f), os.path.join(ROOT, base)) if not prefix
                           else os.path.join(prefix, os.path.relpath(os.path.join(d, f), os.path.join(ROOT, base))))
    return out


def compile_round(files, n):
    os.makedirs(os.path.join(ROOT, "target", "grow"), exist_ok=True)
    inc = os.path.join(ROOT, "target", "grow", "include.txt")
    with open(inc, "w") as f:
        f.write("\n".join(sorted(files)) + "\n")
    log = os.path.join(ROOT, "target", "grow", "round-%d.log" % n)
    with open(log, "w") as f:
        rc = subprocess.call(["mvn", "-B", "-o", "compile", "-Dbuild.include.file=" + inc], cwd=ROOT, stdout=f, stderr=subprocess.STDOUT)
    text = open(log).read()
    out = subprocess.run([sys.executable, os.path.join(ROOT, "scripts", "compile-errors.py")], input=text,
                         capture_output=True, text=True, cwd=ROOT).stdout
    bad = set()
    for line in out.splitlines():
        m = ERR.match(line)
        if m:
            p = m.group(1)
            p = p[len("src/main/java/"):] if p.startswith("src/main/java/") else p
            bad.add(p)
    return rc, bad, log


def collapse(files, everything):
    """Folder lines where every file under the folder is kept (a folder line takes in every file on disk
    under it, split pieces and build-exclude.txt entries too, so those keep a folder from collapsing)."""
    kept, out = set(files), []
    dirs = {}
    for f in everything:
        parts = f.split("/")
        for i in range(1, len(parts)):
            dirs.setdefault("/".join(parts[:i]), []).append(f)
    covered = set()
    for d in sorted(dirs, key=lambda x: (x.count("/"), x)):
        if any(d.startswith(c + "/") for c in covered):
            continue
        if all(f in kept for f in dirs[d]):
            covered.add(d)
            out.append(d)
    for f in sorted(kept):
        if not any(f.startswith(c + "/") for c in covered):
            out.append(f)
    return sorted(out)


DECL = re.compile(r"^(?:[\w@]+\s+)*(?:class|interface|object|enum|record|typealias|fun|val|var|@interface)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)", re.M)


def dependents(files, bad):
    """The listed files that name a class or top-level member declared in a file of `bad` (by import of
    it or of its package, or by name in the same package): they fail once `bad` is out, so they go with it
    in the same round (saves a compile round per level of the dependency chain)."""
    info = {}
    for f in set(files) | set(bad):
        path = os.path.join(ROOT, f) if f.startswith("stubs/") else os.path.join(ROOT, "src/main/java", f)
        try:
            text = open(path, encoding="utf-8", errors="replace").read()
        except OSError:
            continue
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        names = set(DECL.findall(text)) | {os.path.splitext(os.path.basename(f))[0]}
        imports = set(re.findall(r"^import\s+([\w.]+?)(?:\.\*|\.\w+)?\s*;?\s*$", text, re.M))
        info[f] = (m.group(1) if m else "", names, set(re.findall(r"\w+", text)), imports)
    out, todo = set(), set(bad)
    while todo:
        gone = {}
        for f in todo:
            if f in info:
                pkg, names, _, _ = info[f]
                gone.setdefault(pkg, set()).update(n for n in names if len(n) > 2)
        todo = set()
        for f, (pkg, _, tokens, imports) in info.items():
            if f in bad or f in out:
                continue
            for gpkg, names in gone.items():
                if (gpkg == pkg or gpkg in imports) and not names.isdisjoint(tokens):
                    out.add(f); todo.add(f)
                    break
    return out


def main():
    everything = sources("src/main/java", "") + [f for f in sources("stubs", "stubs") if not f.startswith("stubs/servers/")]
    kept_out = os.path.join(ROOT, "build-exclude.txt")   # files that stay out for good (the README says why)
    if os.path.exists(kept_out):
        out = {l.split("#")[0].strip() for l in open(kept_out)} - {""}
        everything = [f for f in everything if f not in out]
    files = set(everything)
    if "--from" in sys.argv:
        files &= {l.strip() for l in open(sys.argv[sys.argv.index("--from") + 1]) if l.strip()}
    n = 0
    while True:
        n += 1
        rc, bad, log = compile_round(files, n)
        bad &= files
        print("round %d: %d files, %d with errors (%s)" % (n, len(files), len(bad), log), flush=True)
        if rc == 0:
            break
        if not bad:
            sys.exit("the build failed without a compile error in a listed file: see " + log)
        files -= bad
        if "--cascade" in sys.argv:
            files -= dependents(files, bad)
    on_disk = sources("src/main/java", "", True) + [f for f in sources("stubs", "stubs", True) if not f.startswith("stubs/servers/")]
    lines = collapse(files, on_disk)
    with open(os.path.join(ROOT, "build-include.txt"), "w") as f:
        f.write("# Sources the build compiles (relative to src/main/java; 'stubs/...' relative to the project root).\n"
                "# Written by scripts/grow-include.py: what compiles now. A folder means every .kt/.java file under it.\n")
        f.write("\n".join(lines) + "\n")
    print("build-include.txt: %d of %d files in %d lines" % (len(files), len(everything), len(lines)))


if __name__ == "__main__":
    main()
