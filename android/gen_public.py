#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each id that a layout or menu defines (@+id/x) and ViewIds names to
its ViewIds value."""
import glob, re, os
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
vids = dict(re.findall(r'public static final int (\w+) = (\d+);', open(root + '/src/main/java/app/ui/ids/ViewIds.java').read()))
used = set()
for f in glob.glob(root + '/src/main/res/*/*.xml'):
    used |= set(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
names = sorted(n for n in used if n in vids)
with open(root + '/src/main/res/values/public.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in names:
        out.write('    <item type="id" name="%s" />\n    <public type="id" name="%s" id="0x%08x" />\n' % (n, n, int(vids[n])))
    out.write('</resources>\n')
print(len(names), 'ids pinned')
