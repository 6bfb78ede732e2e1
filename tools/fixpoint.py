#!/usr/bin/env python3
"""Bring files into the build: take the files of excluded-sources.txt under the given path
prefixes (relative to src/main/java; none = all), try to compile with them included, leave out
again each file that has a compile error (kotlinc, kapt or javac), and repeat until `mvn compile`
passes.  Then write the new excluded-sources.txt.  Files with errors are printed with their
first error, so what they still lack can be seen.
usage: fixpoint.py [--dry] [--seed] [--max-rounds N] [PREFIX ...]"""
import os, re, subprocess, sys

args = sys.argv[1:]
dry = "--dry" in args
rounds = 12
if "--max-rounds" in args:
    rounds = int(args[args.index("--max-rounds") + 1])
prefixes = [a for i, a in enumerate(args) if not a.startswith("--") and (i == 0 or args[i - 1] != "--max-rounds")]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
path = os.path.join(base, "excluded-sources.txt")
orig = open(path, encoding="utf-8").read()
lines = orig.splitlines()
entry = lambda l: l.split("#", 1)[0].strip()
trying = {entry(l) for l in lines if entry(l) and "#" not in l and (not prefixes or any(entry(l).startswith(p) for p in prefixes))}
print(f"trying {len(trying)} files")
ERR = [re.compile(r"\[ERROR\] (/\S+?\.(?:kt|java))(?::|: )[\[(](\d+)[,:] ?\d+[\])] ?(.*)"),
       re.compile(r"^e: (?:file://)?(/\S+?\.(?:kt|java)):(\d+):\d+ (.*)"),
       re.compile(r"(/\S+?\.java):(\d+): error: (.*)")]
stub = os.path.join(base, "target", "kaptStubs", "compile")
src_main = os.path.join(base, "target", "src-main")
out = set()
first_err = {}

def rel(p):
    for root in (src_main, stub):
        if p.startswith(root + "/"):
            r = p[len(root) + 1:]
            if root == stub:   # a kapt stub: map back to the .kt file of that class when known
                k = r[:-5] + ".kt"
                return k if os.path.exists(os.path.join(base, "src", "main", "java", k)) else None
            return r
    return None

def write(excl):
    keep = [l for l in lines if not entry(l) or entry(l) not in trying or entry(l) in excl]
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(keep) + "\n")

src = lambda f: open(os.path.join(base, "src", "main", "java", f), encoding="utf-8", errors="ignore").read()
excluded_all = {entry(l) for l in lines if entry(l)}

def drop_java_on_left_out_parents():
    # a class extending a class that is left out can make kotlinc crash rather than report
    # ("IR class for X not found", "No override for FUN ..."): leave such classes out first
    stems = {}
    for dp, dn, fn in os.walk(os.path.join(base, "src", "main", "java")):
        for n in fn:
            stems.setdefault(n.rsplit(".", 1)[0], set()).add(os.path.relpath(os.path.join(dp, n), os.path.join(base, "src", "main", "java")))
    while True:
        left = (excluded_all - trying) | out
        gone = {st for st, fs in stems.items() if fs <= left}
        more = set()
        for f in trying - out:
            m = re.search(r"\bextends\s+(?:[\w.]+\.)?(\w+)" if f.endswith(".java") else
                          r"\bclass\s+\w+[^:{=]*:\s*(?:[\w.]+\.)?(\w+)\s*(?:<[^>]*>)?\s*\(", src(f))
            if m and m.group(1) in gone:
                more.add(f)
            m = re.search(r"topLevelClass\s*=\s*(\w+)\.class", src(f)) if f.endswith(".java") else None
            if m and m.group(1) in gone:   # a Hilt injector/entry point of a class left out
                more.add(f)
        if not more:
            return
        for f in more:
            first_err[f] = "extends a class that is left out"
        out.update(more)

if "--seed" in args:   # start with the files that have errors in target/errors-all.txt (tools/report_errors.py) left out
    for l in open(os.path.join(base, "target", "errors-all.txt"), encoding="utf-8"):
        f = l.split(":", 1)[0]
        if f in trying and f not in out:
            out.add(f)
            first_err[f] = l.split(":", 1)[1].strip()[:160]

ok = False
for n in range(rounds):
    drop_java_on_left_out_parents()
    write(out)
    r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=base, capture_output=True, text=True)
    if r.returncode == 0:
        ok = True
        break
    bad = {}
    for l in r.stdout.splitlines():
        for rx in ERR:
            m = rx.search(l)
            if m:
                f = rel(m.group(1))
                if f:
                    bad.setdefault(f, f"{m.group(2)}: {m.group(3)[:160]}")
                break
    # kotlinc stops with "IR class for X not found" (no file named) when a Java class extends an
    # excluded Kotlin class X: leave out the Java files being tried that extend X
    for m in re.finditer(r"IR class for (\w+) not found", r.stdout):
        for f in trying - out:
            if f.endswith(".java") and re.search(r"\bextends\s+(?:[\w.]+\.)?" + m.group(1) + r"\b",
                                                 open(os.path.join(base, "src", "main", "java", f), encoding="utf-8").read()):
                bad.setdefault(f, f"extends {m.group(1)}, which is left out")
    new = {f for f in bad if f in trying and f not in out}
    blocked = [f for f in bad if f not in trying]
    print(f"round {n + 1}: {len(bad)} files with errors, {len(new)} newly left out" + (f"; errors in files not being tried: {blocked[:5]}" if blocked else ""), flush=True)
    for f in new:
        first_err[f] = bad[f]
        print(f"  out {f}  -- {bad[f]}", flush=True)
    if not new:
        print(r.stdout[-4000:])
        break
    out |= new
if dry or not ok:
    open(path, "w", encoding="utf-8").write(orig)
    if not ok:
        print("no passing set found; excluded-sources.txt unchanged")
else:
    write(out)
print(f"brought in {len(trying - out)} of {len(trying)}; still out {len(out)}")
for f in sorted(out):
    print(f"  OUT {f}  -- {first_err.get(f, '')}")
