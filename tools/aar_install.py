#!/usr/bin/env python3
"""Make every AAR's classes usable by Maven: fetch the AARs listed in tools/aars/pom.xml
(mvn dependency:resolve), then write each one's classes.jar (merged with its libs/*.jar)
into the local repository beside it as <artifactId>-<version>-classes.jar, so the app's pom
can depend on g:a:v with <classifier>classes</classifier> like on any jar.
Run once before mvn on a new machine (idempotent, ~seconds): python3 tools/aar_install.py"""
import io, os, re, subprocess, sys, zipfile
here = os.path.dirname(os.path.abspath(__file__))
pom = os.path.join(here, "aars", "pom.xml")
m2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
r = subprocess.run(["mvn", "-q", "-B", "-f", pom, "dependency:resolve"], capture_output=True, text=True)
if r.returncode:
    sys.stdout.write(r.stdout[-4000:]); sys.exit("mvn dependency:resolve failed for " + pom)
text = open(pom).read()
n = 0
for g, a, v in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>", text):
    d = os.path.join(m2, g.replace(".", "/"), a, v)
    aar, out = os.path.join(d, f"{a}-{v}.aar"), os.path.join(d, f"{a}-{v}-classes.jar")
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
        continue
    seen = set()
    with zipfile.ZipFile(aar) as z, zipfile.ZipFile(out + ".tmp", "w", zipfile.ZIP_DEFLATED) as zo:
        names = z.namelist()
        for j in ["classes.jar"] + sorted(x for x in names if x.startswith("libs/") and x.endswith(".jar")):
            if j not in names:
                continue
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for e in cj.infolist():
                    if e.filename in seen or e.is_dir():
                        continue
                    seen.add(e.filename)
                    zo.writestr(e.filename, cj.read(e.filename))
    os.replace(out + ".tmp", out)
    n += 1
print(f"aar_install: wrote {n} classes jars")
