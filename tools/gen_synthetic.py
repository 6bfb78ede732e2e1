#!/usr/bin/env python3
"""Stand-in for the Kotlin Android Extensions synthetic accessors (no compiler plugin for them works
with Kotlin 2 under Maven).  For each src/main/res/layout*/NAME.xml it writes
kotlinx.android.synthetic.main.NAME (Activity, Fragment, Dialog and LayoutContainer receivers) and
kotlinx.android.synthetic.main.NAME.view (View receivers), one property per view id, typed by the
XML tag, each a findViewById that answers null when the view is absent, as the plugin's did.
usage: gen_synthetic.py BASEDIR APP_PACKAGE"""
import glob, os, re, shutil, sys
import xml.etree.ElementTree as ET

base, app_pkg = sys.argv[1], sys.argv[2]
out = os.path.join(base, "target", "generated-sources", "synthetic")
shutil.rmtree(out, ignore_errors=True)
A = "{http://schemas.android.com/apk/res/android}"
VIEW_PKG = {"View", "ViewStub", "SurfaceView", "TextureView", "ViewGroup"}
WEBKIT = {"WebView"}
KEYWORDS = {"as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
            "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
            "true", "try", "typealias", "typeof", "val", "var", "when", "while"}

layouts = {}
for f in glob.glob(os.path.join(base, "src", "main", "res", "layout*", "*.xml")):
    layouts.setdefault(os.path.basename(f)[:-4], []).append(f)

# Accessors only for the layouts that a compiled file imports, and only for views whose class is
# compiled too: a class of the tree that is still left out of the build (excluded-sources.txt)
# would make the generated file fail.
DECL = re.compile(r"^\s*(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|private|internal|protected|open|abstract|final|sealed|data|inner|static|annotation)\s+)*(?:class|object|interface)\s+(\w+)", re.M)
def declared(root):
    out = set()
    for f in glob.glob(os.path.join(root, "**", "*.kt"), recursive=True) + glob.glob(os.path.join(root, "**", "*.java"), recursive=True):
        t = open(f, encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", t, re.M)
        pkg = m.group(1) if m else ""
        out.update(pkg + "." + n for n in DECL.findall(t))
    return out
staged_dir = os.path.join(base, "target", "src-main")
tree_classes = declared(os.path.join(base, "src", "main", "java"))
built_classes = declared(staged_dir) | declared(os.path.join(base, "stubs", "java"))
imported = set()
for f in glob.glob(os.path.join(staged_dir, "**", "*.kt"), recursive=True):
    imported.update(re.findall(r"^import\s+kotlinx\.android\.synthetic\.main\.(\w+)", open(f, encoding="utf-8", errors="replace").read(), re.M))

def type_of(el):
    tag = el.tag
    if tag == "view":
        tag = el.get("class", "android.view.View")
    if "." in tag:
        return tag.replace("$", ".")
    if tag in VIEW_PKG:
        return "android.view." + tag
    if tag in WEBKIT:
        return "android.webkit." + tag
    return "android.widget." + tag

def collect(name, ids, seen):
    if name in seen:
        return
    seen.add(name)
    for f in layouts.get(name, []):
        root = ET.parse(f).getroot()
        for el in root.iter():
            ref = el.get(A + "id") or ""
            if el.tag == "include":
                inc = (el.get("layout") or "").split("/")[-1]
                if ref.startswith("@+id/") or ref.startswith("@id/"):
                    r = ET.parse(layouts[inc][0]).getroot() if inc in layouts else None
                    ids.setdefault(ref.split("/", 1)[1], "android.view.View" if r is None or r.tag == "merge" else type_of(r))
                collect(inc, ids, seen)
                continue
            if el.tag in ("fragment", "requestFocus", "merge"):
                continue
            if ref.startswith("@+id/") or ref.startswith("@id/"):
                n = ref.split("/", 1)[1]
                t = type_of(el)
                if ids.get(n, t) != t:
                    t = "android.view.View"
                ids[n] = t

helper_dir = os.path.join(out, "kotlinx", "android", "synthetic")
os.makedirs(helper_dir, exist_ok=True)
with open(os.path.join(helper_dir, "SyntheticViews.java"), "w") as f:
    f.write("""package kotlinx.android.synthetic;

import android.view.View;

/** Lookups behind the generated synthetic properties: null when there is no view, like the plugin's. */
public final class SyntheticViews {
    private SyntheticViews() {}

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(android.app.Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(android.app.Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    public static <T extends View> T find(androidx.fragment.app.Fragment fragment, int id) {
        return find(fragment.getView(), id);
    }

    public static <T extends View> T find(kotlinx.android.extensions.LayoutContainer container, int id) {
        return find(container.getContainerView(), id);
    }
}
""")
n = 0
for name in sorted(layouts):
    if name not in imported:
        continue
    ids = {}
    collect(name, ids, set())
    ids = {i: t for i, t in ids.items() if t not in tree_classes or t in built_classes}
    pkg = "kotlinx.android.synthetic.main." + name
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(os.path.join(d, "view"), exist_ok=True)
    lines, vlines = [], []
    for i, t in sorted(ids.items()):
        p = f"`{i}`" if i in KEYWORDS else i
        r = f"{app_pkg}.R.id.{i}"
        for recv in ("android.app.Activity", "androidx.fragment.app.Fragment", "android.app.Dialog",
                     "kotlinx.android.extensions.LayoutContainer"):
            lines.append(f"val {recv}.{p} get() = kotlinx.android.synthetic.SyntheticViews.find<{t}>(this, {r})")
        vlines.append(f"val android.view.View.{p} get() = kotlinx.android.synthetic.SyntheticViews.find<{t}>(this, {r})")
    hdr = '@file:Suppress("unused")\n'
    with open(os.path.join(d, name + ".kt"), "w") as f:
        f.write(hdr + f"package {pkg}\n\n" + "\n".join(lines) + "\n")
    with open(os.path.join(d, "view", name + ".kt"), "w") as f:
        f.write(hdr + f"package {pkg}.view\n\n" + "\n".join(vlines) + "\n")
    n += 1
print(f"gen_synthetic: {n} layouts")
