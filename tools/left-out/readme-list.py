# usage: (after reasons.py) readme-list.py -> rewrites the README's left-out section from the pom's <excludes> (reasons of library copies from library-copies.tsv)
import os
ROOT=os.path.abspath(os.path.join(os.path.dirname(__file__),'..','..'))
import re,collections,csv
pom=open(ROOT+'/pom.xml').read()
ex=re.findall(r'<exclude>(.*?)</exclude>',pom)
reasons={}
for row in open(os.path.join(os.path.dirname(__file__),'library-copies.tsv')):
    parts=row.rstrip('\n').split('\t')
    if len(parts)>=3 and parts[1] in ('a','b','d'): reasons[parts[0]]=parts[2]
import subprocess
first=set(f.replace('src/main/java/','') for f in subprocess.run(['git','-C',ROOT,'ls-tree','-r','--name-only',subprocess.run(['git','-C',ROOT,'rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1],'src/main/java'],capture_output=True,text=True).stdout.split())
lib=[f for f in ex if f in reasons]; new=[f for f in ex if f not in first]; rest=[f for f in ex if f not in reasons and f in first]
out=['Copies of library classes (the library itself is the copy that builds, or is not served):','']
for f in lib: out.append('- `%s`: %s'%(f,reasons[f]))
why={}
for row in open(os.path.join(os.path.dirname(__file__),'reasons.tsv')):
    if '\t' in row: why[row.split('\t')[0]]=row.rstrip('\n').split('\t')[1]
out+=['','First-commit files that do not compile yet, each with what its compiler errors show it lacks (tools/left-out/reasons.py):','']
for f in rest: out.append('- `%s`: %s'%(f,why.get(f,'needs other left-out files')))
out+=['','Written since the first commit to fill its gaps, waiting on the files above before they compile:','']
for f in new: out.append('- `%s`: %s'%(f,why.get(f,'needs other left-out files')))
s=open(ROOT+'/README.md').read()
s=re.sub(r'(<!-- left-out:start -->\n).*?(<!-- left-out:end -->)', lambda m: m.group(1)+'\n'.join(out)+'\n'+m.group(2), s, flags=re.S)
s=s.replace("""The pom's `<excludes>` list names the first-commit files that do not compile yet. Reason, for every
entry below: the file calls library classes under obfuscated names, or classes of the app that are
still missing; each is brought in as its gaps are mended.""","""The pom's `<excludes>` list names the first-commit files left out of the build, each below with its reason.""")
open(ROOT+'/README.md','w').write(s)
print(len(lib),len(rest),len(new))
