#!/usr/bin/env python3
"""Android build step that Maven runs in generate-sources (no Android SDK here).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into
target/classes, the test AARs' classes into target/test-classes), rewrites the library
resources that Debian's aapt v1 can't read, runs aapt once over the app's res and every
AAR's res to generate the R classes and the resource package, and writes the
test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "tmp-jar.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/versions/"):
                            jar.extract(entry, into)
                os.remove(tmp)


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'(<attr)\s+format="[^"]*"([^>]*name="android:[^"]*")', r"\1\2", text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def main():
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    classes = os.path.join(T, "classes")
    res_root = os.path.join(T, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    macros, res_dirs, packages = {}, [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        unzip_classes(aar, classes)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            manifest = z.read("AndroidManifest.xml").decode()
            if not any(n.startswith("res/") and not n.endswith("/") for n in names):
                continue
            out = os.path.join(res_root, name)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    z.extract(n, out)
        res = os.path.join(out, "res")
        for d in glob.glob(os.path.join(res, "*-v3[0-9]*")):
            shutil.rmtree(d)
        res_dirs.append(res)
        if rtxt.strip():
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", patch_values(text))
            else:
                text = text.replace('"@id/', '"@+id/')
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            open(f, "w", encoding="utf-8").write(text)

    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))),
            "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)

    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(f, encoding="utf-8").read()
        text = re.sub(r"/\*\*.*?\*/\s*", "", text, flags=re.S)
        if f.endswith(os.path.join("androidx", "core", "R.java")):
            m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static " + (m.group(1) or "")
                                    + "int ColorStateListItem_android_lStar = " + m.group(2) + ";")
        open(f, "w", encoding="utf-8").write(text)

    test_classes = os.path.join(T, "test-classes")
    for aar in glob.glob(os.path.join(T, "test-aars", "*.aar")):
        unzip_classes(aar, test_classes)
    os.makedirs(os.path.join(T, "tmp"), exist_ok=True)
    conf = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=com.elravan.admin\n")


if __name__ == "__main__":
    sys.exit(main())
