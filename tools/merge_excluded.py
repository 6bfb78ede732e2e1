#!/usr/bin/env python3
"""git merge driver for excluded-sources.txt (set up by: git config merge.excluded.driver
'python3 tools/merge_excluded.py %O %A %B'): a line stays out only while both sides keep it;
lines either side adds are kept.  Comments and blank lines come from the ours side."""
import sys
base, ours, theirs = (open(p, encoding="utf-8").read().splitlines() for p in sys.argv[1:4])
entry = lambda l: l.strip() and not l.startswith("#")
b, o, t = ({l for l in x if entry(l)} for x in (base, ours, theirs))
keep = (b & o & t) | (o - b) | (t - b)
head = [l for l in ours if not entry(l)]
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.write("\n".join(head + sorted(keep)) + "\n")
