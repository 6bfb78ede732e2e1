#!/usr/bin/env bash
# After editing tools/seeds.txt: re-flatten the dependencies and splice them into pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/aarlock.py tools/seeds.txt tools/deps.xml tools/aars/pom.xml 2>/tmp/aarlock.err || { tail /tmp/aarlock.err; exit 1; }
python3 - <<'PY'
s = open('pom.xml').read()
deps = open('tools/deps.xml').read().rstrip('\n')
a = s.index('    <dependency><groupId>')
b = s.index('    <dependency>\n      <groupId>org.robolectric</groupId>\n      <artifactId>robolectric</artifactId>')
open('pom.xml', 'w').write(s[:a] + deps + '\n' + s[b:])
PY
python3 tools/aar_install.py
