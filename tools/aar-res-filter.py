#!/usr/bin/env python3
"""aar-res-filter.py FRAMEWORK_PUBLIC OUT_ROOT RES_DIR...

Copies AAR res/ folders to OUT_ROOT/<n>/ in a form that Debian's aapt (v1, Android 10)
accepts when linking against Android 10's framework-res.apk, and prints the new folders in order.
AARs are built with aapt2 and compileSdk 34-35; what aapt v1 or API 29 lacks is rewritten:
  * <macro name="m">v</macro> (aapt2 only): dropped, and every @macro/m replaced by v
  * "@id/x" in XML files: becomes "@+id/x" (aapt v1 needs an id created before it is used)
  * <dimen name="x">30%</dimen>: becomes <item type="dimen" format="fraction"> (aapt v1 refuses % in dimen)
  * <id name="x"/> in values: becomes <item type="id" name="x"/>
  * <attr name="android:x" format="..."/> in a declare-styleable: the format is dropped
    (aapt v1 takes it for a second definition of the framework attribute)
  * the same <attr> twice in one declare-styleable: the second is dropped
  * an attr that an earlier library defines with a format: a later definition becomes a reference
  * framework attributes newer than API 29 (android:lStar, ...): <item name="android:x"> in
    styles and android:x="..." in XML files are dropped; in a declare-styleable the entry is
    kept under the name x_android_api (R field names stay those the AAR code expects; see
    tools/android-res.sh, which renames them back in R.java)
  * framework colors newer than API 29 (@android:color/system_accent1_100, ... in material's
    values-v31, color-v31): replaced by a fixed grey, so that every resource and R field stays
  * any other reference to a framework resource newer than API 29: the value that holds it is
    dropped; an XML file that still needs one is dropped (none in the libraries tried)
FRAMEWORK_PUBLIC: lines "type name" of the public resources of framework-res.apk.
"""
import os, re, shutil, sys

fw_file, out_root, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
public = set(tuple(l.split()) for l in open(fw_file) if l.strip())
fw_attrs = {n for (t, n) in public if t == "attr"}

def fw_known(typ, name):
    return (typ, name) in public

stats = {}
def note(k):
    stats[k] = stats.get(k, 0) + 1

MACRO_DEF = re.compile(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>\s*", re.S)
macros = {}
for rd in res_dirs:
    for sub in os.listdir(rd):
        if not sub.startswith("values"):
            continue
        for f in os.listdir(os.path.join(rd, sub)):
            if f.endswith(".xml"):
                for m in MACRO_DEF.finditer(open(os.path.join(rd, sub, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()

REF = re.compile(r"[@?]\+?android:(?:(\w+)/)?([\w.]+)")

def unknown_refs(text):
    bad = []
    for m in REF.finditer(text):
        typ, name = m.group(1) or "attr", m.group(2)
        if text[m.start()] == "?" and typ != "attr":
            typ = "attr"
        if not fw_known(typ, name):
            bad.append(m.group(0))
    return bad

STANDIN_COLOR = "#FF808080"

def standin_colors(text):
    """@android:color/system_accent1_600 & co. (API 31+ dynamic colors) -> a fixed grey"""
    def sub(m):
        if fw_known("color", m.group(1)):
            return m.group(0)
        note("framework color newer than API 29 replaced by " + STANDIN_COLOR)
        return STANDIN_COLOR
    return re.sub(r"@android:color/([\w.]+)", sub, text)

def expand_macros(text):
    if "@macro/" not in text:
        return text
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    note("macro references expanded")
    return text

def fix_styleable(block):
    seen = set()
    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            note("duplicate styleable attr dropped")
            return ""
        seen.add(name)
        if name.startswith("android:"):
            if "format=" in tag:
                note("format dropped from android: attr")
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
            an = name[8:]
            if an not in fw_attrs:
                note("styleable android:attr newer than API 29 renamed")
                tag = tag.replace(f'name="{name}"', f'name="{an}_android_api"')
                if "format=" not in tag:
                    tag = tag.replace("<attr ", '<attr format="reference|string|integer|boolean|color|float|dimension|fraction" ', 1)
        return tag
    return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, block, flags=re.S)

defined_attrs = {}   # attr name -> index of the first res folder that gives it a format

def first_attr_definition(text, idx):
    """An attr that an earlier library already defines with a format (ExoPlayer 2 and media3 both
    define resize_mode, surface_type, ...) becomes a plain reference: aapt v1 refuses two formats."""
    def attrs(block, in_styleable):
        def attr(m):
            tag = m.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name.startswith("android:") or ("format=" not in tag and "</attr>" not in tag):
                return tag
            if defined_attrs.setdefault(name, idx) != idx:
                note("attr defined again by a later library dropped (a reference in a styleable)")
                return f'<attr name="{name}"/>' if in_styleable else ""
            return tag
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, block, flags=re.S)
    parts = re.split(r"(<declare-styleable\b.*?</declare-styleable>)", text, flags=re.S)
    return "".join(attrs(b, b.startswith("<declare-styleable")) for b in parts)

def fix_values(text, idx=0):
    text = first_attr_definition(text, idx)
    text = standin_colors(text)
    text = MACRO_DEF.sub("", text)
    text = expand_macros(text)
    text, n = re.subn(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text, n2 = re.subn(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    if n + n2:
        note("<id> tags rewritten")
    text, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if n:
        note("percent <dimen> made <item type=dimen format=fraction>")
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", lambda m: fix_styleable(m.group(0)), text, flags=re.S)
    # style items setting framework attributes that API 29 lacks
    def item(m):
        name = m.group(1)
        if name.startswith("android:") and name[8:] not in fw_attrs:
            note("style item android:attr newer than API 29 dropped")
            return ""
        if unknown_refs(m.group(0)):
            note("style item with newer framework reference dropped")
            return ""
        return m.group(0)
    text = re.sub(r'<item\s+name="([^"]+)"[^>]*>.*?</item>\s*', item, text, flags=re.S)
    # simple values (<color name="x">@android:color/system_...</color>) that need newer framework resources
    def simple(m):
        if unknown_refs(m.group(0)):
            note("value with newer framework reference dropped")
            return ""
        return m.group(0)
    text = re.sub(r"<(color|dimen|string|integer|bool|drawable|item)\b[^>]*>[^<]*</\1>\s*", simple, text)
    # styles whose parent is a framework style newer than API 29
    def parent(m):
        if unknown_refs(m.group(0)):
            note("style parent newer than API 29 dropped")
            return m.group(0).replace(m.group(1), "")
        return m.group(0)
    text = re.sub(r'<style\b[^>]*?(\s+parent="@?android:[^"]*")[^>]*>', parent, text)
    return text

def fix_xml(text):
    text = standin_colors(text)
    text = expand_macros(text)
    # aapt v1 wants an id created (@+id) before a plain @id reference to it; aapt2 doesn't
    text, n = re.subn(r'"@id/', '"@+id/', text)
    if n:
        note("@id/ reference made @+id/")
    def attr(m):
        name = m.group(1)
        if name not in fw_attrs:
            note("android:attr newer than API 29 dropped from XML file")
            return ""
        return m.group(0)
    text = re.sub(r'\s+android:([\w]+)="[^"]*"', attr, text)
    return text

os.makedirs(out_root, exist_ok=True)
for i, rd in enumerate(res_dirs):
    name = os.path.basename(os.path.dirname(rd.rstrip("/"))) or f"lib{i}"
    dst = os.path.join(out_root, f"{i:03d}-{name}")
    shutil.rmtree(dst, ignore_errors=True)
    for sub in sorted(os.listdir(rd)):
        sd = os.path.join(rd, sub)
        if not os.path.isdir(sd):
            continue
        os.makedirs(os.path.join(dst, sub), exist_ok=True)
        for f in os.listdir(sd):
            src, out = os.path.join(sd, f), os.path.join(dst, sub, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, out)
                continue
            text = open(src, encoding="utf-8").read()
            new = fix_values(text, i) if sub.startswith("values") else fix_xml(text)
            if not sub.startswith("values") and unknown_refs(new):
                note("XML file needing newer framework resources dropped")
                continue
            open(out, "w", encoding="utf-8").write(new)
    print(dst)
for k, v in sorted(stats.items()):
    print(f"aar-res-filter: {v:6d} x {k}", file=sys.stderr)
