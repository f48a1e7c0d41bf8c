#!/usr/bin/env python3
"""Resources step of the Maven build (pom.xml runs it in generate-sources).

1. Unpacks each library AAR that Maven copied to target/aars: classes.jar and libs/*.jar into
   target/classes (test AARs from target/test-aars into target/test-classes); res/ into
   target/aar-res/<aar>, cleaned of what Debian's aapt2 (API 29) cannot read.
2. Pins the ids of src/main/java/com/jalrotro/richway/R$*.java and build/string-ids.txt
   (aapt2 --stable-ids), so that numeric ids in the code keep their values.
3. Links src/main/res over the libraries' res with aapt2 against Debian's framework-res.apk into
   target/app.ap_ and R.java (the app's and each library's) in target/generated-sources/r.
4. Writes com/android/tools/test_config.properties, by which Robolectric finds app.ap_.

Usage: aapt.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
PACKAGE = "com.jalrotro.richway"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def unpack_classes(aar_dir, out_dir):
    os.makedirs(out_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        stamp = os.path.join(TARGET, "aar-stamps", os.path.basename(aar) + "." + os.path.basename(out_dir))
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for name in jars:
                tmp = os.path.join(TARGET, "aar-tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        # .kotlin_module files let kotlinc find the top-level functions of a library.
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                            j.extract(entry, out_dir)
                os.remove(tmp)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()


# --- cleaning a library's res for aapt2 2.19 -------------------------------------------------

NEW_QUALIFIER = re.compile(r"-v(\d+)$")


def too_new(folder):
    m = NEW_QUALIFIER.search(folder)
    return m is not None and int(m.group(1)) > 29


def expand_macros(text, macros):
    # <macro name="m">@string/x</macro> (newer aapt2) -> its body where it is referenced.
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)


def clean_values(text):
    # android: attrs declared again inside a styleable may not carry a format.
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    # lStar is newer than API 29: keep a local attr of that name, so R.attr.android_lStar exists.
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    text = text.replace("?android:attr/lStar", "?attr/android_lStar").replace("android:lStar", "android_lStar")
    if 'name="android_lStar"' in text:
        text = text.replace("<resources>", '<resources>\n    <attr name="android_lStar" format="float"/>', 1)
    # percent dimens (e.g. 50%) are not read by this aapt2: a plain 0dp stands in.
    text = re.sub(r'(<dimen name="[^"]+">)[0-9.]+%(</dimen>)', r"\g<1>0dp\2", text)
    return text


def clean_xml(text):
    text = text.replace("?android:attr/lStar", "?attr/android_lStar").replace("android:lStar", "app_lStar_unused")
    return text


def clean_res(src, dst):
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            macros.update((k, v.strip()) for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                text = expand_macros(text, macros)
                text = clean_values(text) if folder.startswith("values") else clean_xml(text)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(path, out)


def libraries():
    """(name, package, cleaned res dir or None) of each AAR, in a stable order."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            res = None
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(TARGET, "aar-res", name, "raw-res")
                res = os.path.join(TARGET, "aar-res", name, "res")
                stamp = os.path.join(TARGET, "aar-res", name, "stamp")
                if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)
                        and os.path.getmtime(stamp) >= os.path.getmtime(__file__)):
                    if os.path.isdir(raw):
                        shutil.rmtree(raw)
                    for n in names:
                        if n.startswith("res/") and not n.endswith("/"):
                            z.extract(n, os.path.join(TARGET, "aar-res", name, "raw"))
                    clean_res(os.path.join(TARGET, "aar-res", name, "raw", "res"), res)
                    open(stamp, "w").close()
        libs.append((name, package, res, bool(rtxt.strip())))
    return libs


# --- ids ------------------------------------------------------------------------------------

def stable_ids(path):
    lines = []
    for table in sorted(glob.glob(os.path.join(BASE, "src/main/java/com/jalrotro/richway/R$*.java"))):
        rtype = os.path.basename(table)[2:-5]
        if rtype == "styleable":
            continue
        with open(table, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", text):
            if rtype == "style":
                name = name.replace("_", ".")  # R writes Theme.FontMaster as Theme_FontMaster
            lines.append("%s:%s/%s = 0x%08x" % (PACKAGE, rtype, name, int(value, 0)))
    extra = os.path.join(BASE, "build", "string-ids.txt")
    if os.path.exists(extra):
        with open(extra, encoding="utf-8") as f:
            for line in f:
                line = line.split("#")[0].strip()
                if line:
                    name, value = line.split()
                    lines.append("%s:string/%s = 0x%08x" % (PACKAGE, name, int(value, 0)))
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def run(cmd):
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(" ".join(cmd)[:2000] + "\n" + proc.stdout + proc.stderr)
        sys.exit(proc.returncode)


def main():
    unpack_classes(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"))
    unpack_classes(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"))
    libs = libraries()
    work = os.path.join(TARGET, "aapt")
    os.makedirs(work, exist_ok=True)
    overlays = []
    for name, package, res, _ in libs:
        if res:
            flat = os.path.join(work, name + ".zip")
            stamp = os.path.join(TARGET, "aar-res", name, "stamp")
            if not (os.path.exists(flat) and os.path.getmtime(flat) >= os.path.getmtime(stamp)):
                run(["aapt2", "compile", "--dir", res, "-o", flat])
            overlays.append(flat)
    app_flat = os.path.join(work, "app.zip")
    run(["aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app_flat])
    ids = os.path.join(work, "stable-ids.txt")
    stable_ids(ids)
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    if os.path.isdir(r_dir):
        shutil.rmtree(r_dir)
    extra = sorted({package for _, package, _, has_r in libs if has_r and package != PACKAGE})
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "--auto-add-overlay", "--stable-ids", ids, "--java", r_dir, "--extra-packages", ":".join(extra),
           "-o", os.path.join(TARGET, "app.ap_")]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    for flat in overlays + [app_flat]:
        cmd += ["-R", flat]
    run(cmd)
    props = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
