#!/usr/bin/env python3
"""Prepares the Android side of the build from the library AARs that Maven copied into <build>/aars:
- merges every AAR's classes.jar (and libs/*.jar) into <build>/classes, so the app compiles and tests against them;
- runs Debian's aapt over the app's resources and every AAR's res/, writing R.java for the app package and each
  library package into <build>/generated-sources/r and the resource package <build>/resources.ap_;
- writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and resources are.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

build, root = sys.argv[1], os.path.abspath(sys.argv[2])
aars = sorted(glob.glob(os.path.join(build, 'aars', '*.aar')))
classes = os.path.join(build, 'classes')
unpacked = os.path.join(build, 'aar')
gen = os.path.join(build, 'generated-sources', 'r')
for d in (unpacked, gen):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen)

packages, res_dirs = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(os.path.join(unpacked, name), [n for n in z.namelist() if n.startswith('res/') or n == 'AndroidManifest.xml'])
        for jar in [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            path = z.extract(jar, os.path.join(unpacked, name))
            with zipfile.ZipFile(path) as j:
                j.extractall(classes, [n for n in j.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    manifest = open(os.path.join(unpacked, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(unpacked, name, 'res')):
        res_dirs.append(os.path.join(unpacked, name, 'res'))

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', os.path.join(root, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen,
        '--extra-packages', ':'.join(sorted(set(packages))), '-F', os.path.join(build, 'resources.ap_')]
subprocess.run(cmd, check=True)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(build, 'resources.ap_')))
    f.write('android_custom_package=com.solnotor.rddemos\n')
