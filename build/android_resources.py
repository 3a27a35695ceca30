#!/usr/bin/env python3
"""Takes the AAR libraries apart and compiles the Android resources, as the Android build would.

Run by Maven (generate-sources). Each AAR in target/aar gives its classes to target/classes and its
res/ to Debian's aapt, which writes the R classes of the app, the framework and every library package,
and the resource table that Robolectric loads through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.galrera.framework"]

aars, unpacked = os.path.join(target, "aar"), os.path.join(target, "aar-unpacked")
classes, gen = os.path.join(target, "classes"), os.path.join(target, "generated-sources", "r")
shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


# Libraries still compiled against the old support library name its classes by their AndroidX
# names, as Android's build does ("jetifier"); only these libraries are rewritten.
SUPPORT_LIBRARIES = ("refresh-", "logger-")
SUPPORT_NAMES = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
]


def jetify(data):
    """Rewrites the support library names in a class file's constant pool."""
    out, count, i = bytearray(data[:10]), int.from_bytes(data[8:10], "big"), 10
    index = 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def rewrite(path, layout):
    """The three rewrites that Debian's older aapt needs to read a library's resources."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    if layout:
        new = new.replace('"@id/', '"@+id/')

    def styleable(m):
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")|(<attr\s+name="android:[^"]*")\s+format="[^"]*"',
                      lambda a: "<attr " + a.group(1) if a.group(1) else a.group(2), m.group(0))
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, new, flags=re.S)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


res_dirs, packages = [], list(EXTRA_PACKAGES)
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith(".aar"):
        continue
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        data = z.read(entry)
                        if name.startswith(SUPPORT_LIBRARIES):
                            data = jetify(data)
                        target_file = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(target_file), exist_ok=True)
                        with open(target_file, "wb") as f:
                            f.write(data)
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        with open(manifest, encoding="utf-8") as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        for folder in os.listdir(res):
            for file in os.listdir(os.path.join(res, folder)):
                if file.endswith(".xml"):
                    rewrite(os.path.join(res, folder, file), folder.startswith("layout"))
        res_dirs.append(res)

main = os.path.join(base, "src", "main")
assets = os.path.join(main, "assets")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(main, "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--extra-packages", ":".join(packages)]
if os.path.isdir(assets):
    command += ["-A", assets]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=com.mirilin.fog\n")
