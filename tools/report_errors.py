#!/usr/bin/env python3
"""Compile the whole tree (nothing left out, no annotation processing) and report the Kotlin
errors file by file: target/errors-all.txt (every error) and a count per package on stdout.
With PREFIX arguments only files under those prefixes (relative to src/main/java) are printed.
usage: report_errors.py [PREFIX ...]"""
import collections, os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
prefixes = sys.argv[1:]
env = dict(os.environ, STAGE_ALL="1")
r = subprocess.run(["mvn", "-B", "-o", "compile", "-Dkapt.phase=none"], cwd=base, env=env, capture_output=True, text=True)
rx = re.compile(r"^\[ERROR\] /\S+?/target/src-main/(\S+?\.(?:kt|java)): \((\d+), (\d+)\) (.*)")
errs = collections.defaultdict(list)
for l in r.stdout.splitlines():
    m = rx.match(l)
    if m:
        errs[m.group(1)].append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
out = os.path.join(base, "target", "errors-all.txt")
with open(out, "w") as f:
    for k in sorted(errs):
        for e in errs[k]:
            f.write(f"{k}:{e}\n")
pk = collections.Counter()
for k, v in errs.items():
    pk["/".join(k.split("/")[:4])] += len(v)
print(f"{sum(len(v) for v in errs.values())} errors in {len(errs)} files (all in {out})")
for p, n in pk.most_common():
    print(f"{n:7d}  {p}")
if prefixes:
    for k in sorted(errs):
        if any(k.startswith(p) for p in prefixes):
            for e in errs[k]:
                print(f"{k}:{e}")
if not errs and r.returncode:
    print(r.stdout[-3000:])
