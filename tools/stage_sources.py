#!/usr/bin/env python3
"""Stage the sources the build compiles: src/main/java less the files listed in
excluded-sources.txt (paths under src/main/java; '#' starts a comment) and less the tree's
R$<type>.java files (aapt writes R; android_prep.py reads their ids to keep them).
STAGE_ALL=1 stages every file.
Each kept file is symlinked into target/src-main, which the pom compiles.
usage: stage_sources.py BASEDIR"""
import os, shutil, sys

base = sys.argv[1]
src = os.path.join(base, "src", "main", "java")
out = os.path.join(base, "target", "src-main")
excluded = set()
# STAGE_ALL=1 stages every file (tools/report_errors.py: the whole tree's errors, file by file)
for line in [] if os.environ.get("STAGE_ALL") == "1" else open(os.path.join(base, "excluded-sources.txt"), encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in excluded or name.startswith("R$") or not name.endswith((".kt", ".java")):
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(root, name), dst)
        kept += 1
missing = [p for p in excluded if not os.path.exists(os.path.join(src, p))]
if missing:
    sys.exit("excluded-sources.txt names files that do not exist: " + ", ".join(sorted(missing)[:10]))
print(f"stage_sources: {kept} files staged, {len(excluded)} left out")
