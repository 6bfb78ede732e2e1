#!/usr/bin/env python3
"""Android build steps Maven cannot do, run by exec-maven-plugin in generate-sources.

1. AARs (copied by maven-dependency-plugin to target/aar/) are unpacked to target/aar-x/<name>/
   for their res/ and package names (their classes come from tools/aar_install.py's jars).
2. The R$<type>.java files of the decompiled tree (left out of the compile by stage_sources.py:
   as sources they clash with aapt's R.id) give a --stable-ids file + ids.xml, so aapt2 keeps their ids.
3. aapt (Debian package `aapt`) packages src/main/res + the AARs' res against a framework
   apk, writes R.java for the app package and every --extra-packages package (all AAR packages
   plus the ones the code imports), and a resource apk (target/resources.ap_) for Robolectric.
4. writes target/test-classes/com/android/tools/test_config.properties, the file Robolectric
   reads (as under Gradle) to find the merged manifest, the resource apk and assets.
Usage: android_prep.py BASEDIR APP_PACKAGE EXTRA_PKG[:EXTRA_PKG...] [FRAMEWORK_APK]
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, app_pkg, extra = sys.argv[1], sys.argv[2], sys.argv[3]
framework = sys.argv[4] if len(sys.argv) > 4 else "/usr/share/android-framework-res/framework-res.apk"
T = os.path.join(base, "target")
classes = os.path.join(T, "classes")
os.makedirs(classes, exist_ok=True)
xdir = os.path.join(T, "aar-x")
shutil.rmtree(xdir, ignore_errors=True)

def read_order():
    # dependency order as Maven lists it (direct deps first): keeps app > material > appcompat ...
    f = os.path.join(T, "aar", "order.txt")
    names = sorted(os.listdir(os.path.join(T, "aar")))
    return [n for n in names if n.endswith(".aar")]

# Kotlin compiler plugins published for the shaded (embeddable) compiler -> unshaded copies
kp = os.path.join(T, "kotlin-plugins")
for name in ("kotlin-parcelize-compiler",):
    src_jar = os.path.join(kp, name + ".jar")
    if os.path.exists(src_jar):
        subprocess.run([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), "unshade_kotlin_plugin.py"),
                        src_jar, os.path.join(kp, name.replace("kotlin-", "").replace("-compiler", "") + "-unshaded.jar")], check=True)

res_dirs, pkgs = [], []
for aar in read_order():
    name = aar[:-4]
    d = os.path.join(xdir, name)
    with zipfile.ZipFile(os.path.join(T, "aar", aar)) as z:
        z.extractall(d)
    man = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
        if m:
            pkgs.append(m.group(1))
    r = os.path.join(d, "res")
    # Debian's framework-res.apk is API 29: drop AAR resource dirs for newer API levels
    # (values-v31 ... name android:color/system_* etc. that API 29 lacks)
    max_api = int(os.environ.get("MAX_RES_API", "29"))
    if os.path.isdir(r):
        for sd in os.listdir(r):
            m = re.search(r"-v(\d+)(?:-|$)", sd)
            if m and int(m.group(1)) > max_api:
                shutil.rmtree(os.path.join(r, sd))
    if os.path.isdir(r) and any(os.scandir(r)):
        res_dirs.append(r)

# 2. public.xml from the tree's R$<type>*.java (only ids of the app's package range 0x7f)
gen_res = os.path.join(T, "gen-res")
shutil.rmtree(gen_res, ignore_errors=True)
os.makedirs(os.path.join(gen_res, "values"))
pub, ids = {}, set()
src = os.path.join(base, "src", "main", "java")
pin_pkgs = [""]
app_res = os.path.join(base, "src", "main", "res")
for p in pin_pkgs:
    for f in glob.glob(os.path.join(src, p, "**", "R$*.java"), recursive=True):
        typ = re.match(r"R\$(\w+)", os.path.basename(f)).group(1)
        for name, val in re.findall(r"static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(f, encoding="utf-8").read()):
            v = int(val, 0)
            if v >> 24 != 0x7f:
                continue
            pub.setdefault((typ, name), v)
# keep only types whose resources exist (ids always can be declared); one id per name/value
used_vals = {}
lines = []
for (typ, name), v in sorted(pub.items(), key=lambda kv: kv[1]):
    if typ != "id":
        continue   # other types need the resource itself; enable once src/main/res has them
    if v in used_vals:
        continue
    used_vals[v] = name
    ids.add(name)
    lines.append(f'  <public type="{typ}" name="{name}" id="0x{v:08x}"/>')
with open(os.path.join(gen_res, "values", "gen_ids.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(f'  <item type="id" name="{n}"/>' for n in sorted(ids)) + "\n</resources>\n")

# 3. aapt2 (Debian package `aapt` ships /usr/bin/aapt2 2.19; aapt v1 cannot read AndroidX
#    values files: <id>, <macro>, constraintlayout's repeated attrs).  aapt2 2.19 still lacks <macro>
#    (material >= 1.7), so macros are expanded textually first.
def expand_macros(res):
    vals = glob.glob(os.path.join(res, "values*", "*.xml"))
    macros = {}
    for f in vals:
        t = open(f, encoding="utf-8").read()
        for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
            macros[name] = body.strip()
    for f in vals:   # Debian's framework-res.apk (API 29) has no android:lStar
        t = open(f, encoding="utf-8").read()
        t2 = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
        if t2 != t:
            open(f, "w", encoding="utf-8").write(t2)
    if not macros:
        return
    for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        t = open(f, encoding="utf-8").read()
        t2 = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
        t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t2)
        if t2 != t:
            open(f, "w", encoding="utf-8").write(t2)

rdir = os.path.join(T, "generated-sources", "aapt")
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
fl = os.path.join(T, "aapt2")
shutil.rmtree(fl, ignore_errors=True)
os.makedirs(fl)
def compile_res(res, name):
    out = os.path.join(fl, name + ".zip")
    r = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-5000:]); sys.exit("aapt2 compile failed for " + res)
    return out
overlays = []
for r in res_dirs:                       # libraries: lowest priority first
    expand_macros(r)
    overlays.append(compile_res(r, os.path.basename(os.path.dirname(r))))
overlays.append(compile_res(gen_res, "_gen"))
if os.path.isdir(app_res):
    overlays.append(compile_res(app_res, "_app"))   # the app's own res wins
all_extra = sorted(set(pkgs + [p for p in extra.split(":") if p]) - {app_pkg})
stable = os.path.join(T, "stable-ids.txt")
with open(stable, "w") as f:
    for v, name in sorted(used_vals.items()):
        f.write(f"{app_pkg}:id/{name} = 0x{v:08x}\n")
cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", framework,
       "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "--java", rdir, "--custom-package", app_pkg, "--auto-add-overlay", "--no-version-vectors"]
if os.environ.get("NO_PUBLIC") != "1":
    cmd += ["--stable-ids", stable]
for p in all_extra:
    cmd += ["--extra-packages", p]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
for o in overlays:
    cmd += ["-R", o]
with open(os.path.join(T, "aapt-cmd.txt"), "w") as f:
    f.write(" ".join(cmd))
r = subprocess.run(cmd, capture_output=True, text=True)
sys.stderr.write(r.stderr[-20000:])
if r.returncode:
    sys.exit("aapt2 link failed (%d); command in target/aapt-cmd.txt" % r.returncode)

# androidx.core's compiled ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar,
# which went with android:lStar above (NoSuchFieldError on every colour state list): it gets the index
# of the app attribute lStar that the same styleable holds, which the inflater reads next anyway.
for f in glob.glob(os.path.join(rdir, "**", "R.java"), recursive=True):
    t = open(f, encoding="utf-8").read()
    if "ColorStateListItem_android_lStar=" not in t and "ColorStateListItem_lStar=" in t:
        t = re.sub(r"(public static final int ColorStateListItem_lStar=(\d+);)",
                   r"\1\n    public static final int ColorStateListItem_android_lStar=\2;", t)
        open(f, "w", encoding="utf-8").write(t)

subprocess.run([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), "gen_synthetic.py"),
                base, app_pkg], check=True)

# 4. Robolectric's test_config.properties (same keys AGP writes)
tc = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n")
    f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
    if os.path.isdir(assets):
        f.write(f"android_merged_assets={assets}\n")
    f.write(f"android_custom_package={app_pkg}\n")
print(f"android_prep: {len(res_dirs)} AAR res dirs, {len(all_extra)} extra R packages, {len(lines)} pinned ids")
