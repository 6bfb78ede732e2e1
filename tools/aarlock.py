#!/usr/bin/env python3
"""Flatten an Android (AAR+jar) dependency graph into a pinned list Maven can use.

Maven cannot resolve AndroidX graphs by itself: many POMs name AAR dependencies
without <type>aar</type> (so Maven looks for a .jar), and AndroidX pins versions with
hard ranges like [2.6.1] that Maven treats as conflicts.  This script reads the POMs
(fetching missing ones with `mvn dependency:resolve` on a throw-away pom, one call per
BFS level), resolves each group:artifact to its highest requested version (as Gradle
does), reads each artifact's <packaging>, and prints <dependency> elements, each with
the right <type> and a wildcard exclusion so Maven does no transitive resolution.

usage: aarlock.py seeds.txt deps.xml aars-pom.xml     (seeds: g:a:v per line, '#' comments)
       force a version: a seed line 'g:a:v!'  ; drop an artifact: '-g:a'
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    r = subprocess.run(["mvn", "-q", "-B", "dependency:resolve"], cwd=d, capture_output=True, text=True)
    if r.returncode:  # one absent POM fails the batch: fetch the rest one by one
        for g, a, v in gavs:
            subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                            f"-Dartifact={g}:{a}:{v}:pom"], capture_output=True, text=True)

def ver_key(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:  # alpha/beta/rc sort below release
            key.append((1, 0, p))
    key.append((1.5, 0, ""))
    return key

def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    def txt(e, tag, default=None):
        x = e.find(NS + tag)
        return x.text.strip() if x is not None and x.text else default
    props = {"project.version": v, "project.groupId": g, "version": v}
    pe = t.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = txt(t, "packaging", "jar")
    deps = []
    de = t.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = txt(d, "scope", "compile")
            if scope not in ("compile", "runtime") or txt(d, "optional", "false") == "true":
                continue
            if txt(d, "type", "jar") == "pom":
                continue
            dv = sub(txt(d, "version"))
            if not dv:
                continue
            dv = dv.strip("[]()").split(",")[0].strip() or dv
            deps.append((sub(txt(d, "groupId")), sub(txt(d, "artifactId")), dv))
    return packaging, deps

def main():
    seeds, forced, dropped = [], {}, set()
    test_seeds = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("test:"):
            test_seeds.append(tuple(line[5:].rstrip("!").split(":"))); continue
        if line.startswith("-"):
            dropped.add(line[1:]); continue
        force = line.endswith("!")
        g, a, v = line.rstrip("!").split(":")
        seeds.append((g, a, v))
        if force:
            forced[f"{g}:{a}"] = v
    chosen, pack = close(seeds, forced, dropped)
    tchosen, tpack = close(seeds + test_seeds, forced, dropped)
    emit(chosen, pack, tchosen, tpack)

def close(seeds, forced, dropped):
    chosen, pack, seen = {}, {}, set()
    frontier = list(seeds)
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            ga = f"{g}:{a}"
            if ga in dropped:
                continue
            v = forced.get(ga, v)
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            if ga in chosen and ver_key(chosen[ga]) >= ver_key(v):
                continue
            chosen[ga] = v
            if not os.path.exists(pom_path(g, a, v)):
                sys.stderr.write(f"MISSING POM {g}:{a}:{v}\n"); continue
            pack[ga], deps = parse(g, a, v)
            nxt.extend(deps)
        frontier = nxt
    return chosen, pack

EX = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
def dep(g, a, v, extra=""):
    return f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}{EX}</dependency>"

def emit(chosen, pack, tchosen, tpack):
    out, aars = [], []
    for scope, ch, pk in (("", chosen, pack), ("test", tchosen, tpack)):
        for ga in sorted(ch):
            if scope == "test" and ga in chosen:
                continue
            if scope == "test" and ga.startswith("org.jetbrains.kotlin"):
                continue
            g, a = ga.split(":"); v = ch[ga]; p = pk.get(ga, "jar")
            sc = "<scope>test</scope>" if scope else ""
            if p == "aar":
                # the AAR itself (for its res/, via dependency:copy-dependencies) and its classes.jar,
                # which tools/aar_install.py puts beside it in ~/.m2 under classifier 'classes'
                out.append(dep(g, a, v, "<type>aar</type>" + sc))
                out.append(dep(g, a, v, "<classifier>classes</classifier>" + sc))
                aars.append(dep(g, a, v, "<type>aar</type>"))
            else:
                out.append(dep(g, a, v, sc))
            sys.stderr.write(f"{scope or 'main'} {ga}:{v}:{p}\n")
    open(sys.argv[2], "w").write("\n".join(out) + "\n")
    open(sys.argv[3], "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <!-- generated by tools/aarlock.py: every AAR of the app (main and test), for tools/aar_install.py -->
  <groupId>local</groupId><artifactId>aars</artifactId><version>1</version><packaging>pom</packaging>
  <dependencies>
{chr(10).join(aars)}
  </dependencies>
</project>
""")

main()
