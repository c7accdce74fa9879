#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by maven-antrun-plugin in generate-sources).

1. Unpacks every AAR on the main and test class paths (lists written by dependency:build-classpath)
   and puts its classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes).
2. Copies each AAR's res/ with the rewrites Debian's aapt (AAPT1) needs, declares every id up front,
   and links src/main/res with them: R.java for com.cylaria.clientapp, and target/resources.ap_.
3. Writes a small R per library package whose nested classes extend the app's R.
4. Copies src/main/java, less the files listed in build/excluded.txt, to target/included-sources.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.cylaria.clientapp"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_classpath(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def aar_name(path):
    return os.path.basename(path)[:-4]


def unpack(aar, classes_dir, extracted):
    dest = os.path.join(T, "aar", aar_name(aar))
    stamp = os.path.join(dest, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(stamp, "w").close()
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    if not entry.endswith("/"):
                        extracted.add(os.path.normpath(os.path.join(classes_dir, entry)))
                        if not os.path.exists(os.path.join(classes_dir, entry)):
                            z.extract(entry, classes_dir)
    return dest


def rewrite_res(src, dest):
    """Copies an AAR's res/ and rewrites the aapt2-only constructs for aapt1."""
    shutil.rmtree(dest, ignore_errors=True)
    fractions = set()
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text))
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                          r'<item name="\1" type="fraction">\2</item>', text)
            for name in fractions:
                text = text.replace(f"@dimen/{name}<", f"@fraction/{name}<")
            text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar_compat"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
            open(d, "w", encoding="utf-8").write(text)


def declared_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for dirpath, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
                    ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
    return ids


def manifest_package(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def write_library_r(packages, r_dir):
    app_r = os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    if "ColorStateListItem_lStar_compat" in text:
        text = re.sub(r"(public static final int ColorStateListItem_lStar_compat\s*=\s*(\d+);)",
                      r"\1\n        public static final int ColorStateListItem_android_lStar=\2;", text)
    open(app_r, "w", encoding="utf-8").write(text)
    nested = re.findall(r"public static class (\w+)", text)
    for pkg in sorted(packages):
        if pkg == APP_PACKAGE or pkg.startswith("com.cylaria."):
            continue
        folder = os.path.join(r_dir, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join(f"    public static final class {n} extends {APP_PACKAGE}.R.{n} {{}}\n" for n in nested)
        open(os.path.join(folder, "R.java"), "w").write(
            f"/* Generated by build/android.py: resolves to the app's R. */\npackage {pkg};\n\n"
            f"public final class R {{\n{body}}}\n")


def copy_sources():
    excluded = set()
    listing = os.path.join(ROOT, "build", "excluded.txt")
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(T, "included-sources")
    shutil.rmtree(dest, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            path = os.path.join(dirpath, f)
            rel = os.path.relpath(path, os.path.join(ROOT))
            if rel in excluded:
                continue
            target = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copyfile(path, target)


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = [p for p in read_classpath("classpath-main.txt") if p.endswith(".aar")]
    test_aars = [p for p in read_classpath("classpath-test.txt")
                 if p.endswith(".aar") and p not in main_aars]
    extracted = set()
    aar_dirs = [unpack(a, classes, extracted) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes, extracted)
    # Classes compiled by an earlier build are removed, so that each build compiles from the sources
    # alone (a stale class would hide a file that no longer compiles).
    for folder in (classes, test_classes):
        for dirpath, _, files in os.walk(folder):
            for f in files:
                path = os.path.normpath(os.path.join(dirpath, f))
                if f.endswith(".class") and path not in extracted:
                    os.remove(path)

    res_dirs, packages = [], set()
    for d in aar_dirs:
        pkg = manifest_package(d)
        if pkg:
            packages.add(pkg)
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            fixed = os.path.join(T, "aar-res", os.path.basename(d))
            rewrite_res(os.path.join(d, "res"), fixed)
            res_dirs.append(fixed)

    app_res = os.path.join(ROOT, "src", "main", "res")
    ids_res = os.path.join(T, "ids-res")
    os.makedirs(os.path.join(ids_res, "values"), exist_ok=True)
    ids = declared_ids([app_res] + res_dirs)
    with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        f.writelines(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids))
        f.write('    <attr name="lStar_compat" format="float"/>\n')
        f.write("</resources>\n")

    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", app_res, "-S", ids_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", r_dir, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    write_library_r(packages, r_dir)

    copy_sources()

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
