#!/usr/bin/env python3
"""Finds what of the tree compiles now and writes it to build-include.txt (a dev-time tool).

Starts from every .kt/.java file of src/main/java (split pieces A.N.kt left out: their lines belong
in A) and of stubs/, compiles them with Maven offline, drops every file that has a compile error, and
repeats until the rest compiles (dropping a file can break the files that use it, hence the rounds).
Folders whose files all compile are written as one line. Files named in build-exclude.txt are never
offered (they stay out for good; the README says why).

Usage: python3 scripts/grow-include.py [--from FILE]   (from the project root; log in target/grow/)
  --from FILE: start from the files listed in FILE (one a line, as in target/grow/include.txt) instead
  of every file, e.g. to go on from a round that stopped.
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


def main():
    everything = sources("src/main/java", "") + [f for f in sources("stubs", "stubs") if not f.startswith("stubs/servers/")]
    kept_out = os.path.join(ROOT, "build-exclude.txt")   # files that stay out for good (the README says why)
    if os.path.exists(kept_out):
        out = {l.split("#")[0].strip() for l in open(kept_out)} - {""}
        everything = [f for f in everything if f not in out]
    files = set(everything)
    if len(sys.argv) > 2 and sys.argv[1] == "--from":
        files &= {l.strip() for l in open(sys.argv[2]) if l.strip()}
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
    on_disk = sources("src/main/java", "", True) + [f for f in sources("stubs", "stubs", True) if not f.startswith("stubs/servers/")]
    lines = collapse(files, on_disk)
    with open(os.path.join(ROOT, "build-include.txt"), "w") as f:
        f.write("# Sources the build compiles (relative to src/main/java; 'stubs/...' relative to the project root).\n"
                "# Written by scripts/grow-include.py: what compiles now. A folder means every .kt/.java file under it.\n")
        f.write("\n".join(lines) + "\n")
    print("build-include.txt: %d of %d files in %d lines" % (len(files), len(everything), len(lines)))


if __name__ == "__main__":
    main()
