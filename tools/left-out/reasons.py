# usage: python3 tools/left-out/reasons.py $OUT  (after compile-set.py) -> writes tools/left-out/reasons.tsv:
# one line per left-out file with the reason read from its compiler errors (obfuscated names it calls,
# app classes it needs that are left out or missing, other errors).
import os, re, sys, glob, collections
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRC = ROOT + '/src/main/java/'
OUT = sys.argv[1]
left = set(l.strip() for l in open(OUT + '/ok.txt'))
defined = {}
for path in glob.glob(SRC + '**/*', recursive=True):
    if path.endswith(('.java', '.kt')) and path not in left:
        defined.setdefault(os.path.basename(path).rsplit('.', 1)[0], path)
OBF = re.compile(r'^([A-Za-z]\d?|[a-z]\d?_2|[A-Z]\d|[a-z]\d)$')
rows = []
for f in sorted(glob.glob(OUT + '/errors/*.txt')):
    text = open(f).read()
    m = re.search(r'^(/\S+?\.(?:java|kt))', text, re.M)
    if not m:
        continue
    path = m.group(1).replace(SRC, '')
    obf, needs, pkgs, other = set(), set(), set(), collections.Counter()
    for pkg in re.findall(r'package (\S+) does not exist', text):
        (obf if OBF.match(pkg.split('.')[0]) else pkgs).add(pkg)
    for name in re.findall(r"cannot access (?:class )?'([^']+)'", text) + re.findall(r"unresolved reference '([^']+)'", text) + re.findall(r'symbol:\s+(?:class|variable|method) (\w+)', text):
        if OBF.match(name) or name.endswith('_2'):
            obf.add(name)
        elif name in defined and defined[name] != SRC + path:
            needs.add(name)
    for msg in re.findall(r'error: (.*)', text):
        if not re.search(r'cannot find symbol|does not exist|unresolved reference|cannot access', msg):
            other[re.sub(r"'[^']*'|\S+\.\S+", '…', msg)[:60]] += 1
    parts = []
    if obf:
        parts.append('obfuscated library names (%s)' % ', '.join(sorted(obf)[:6]))
    if needs:
        parts.append('needs left-out %s' % ', '.join(sorted(needs)[:5]))
    if pkgs:
        parts.append('missing packages %s' % ', '.join(sorted(pkgs)[:4]))
    if not parts:
        parts.append('missing ' + '; '.join(sorted(set(re.findall(r'symbol:\s+((?:method|variable|class) \w+)', text)))[:4]) if 'symbol:' in text else
                     (other.most_common(1)[0][0] if other else 'calls members that are missing'))
    rows.append('%s\t%s' % (path, '; '.join(parts)))
open(os.path.join(os.path.dirname(__file__), 'reasons.tsv'), 'w').write('\n'.join(rows) + '\n')
print(len(rows), 'reasons')
