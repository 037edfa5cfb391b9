# usage: set-excludes.py OUT/ok.txt -> the pom's <excludes> = every file of src/main/java that is not in ok.txt
import os,re,sys,subprocess
root=os.path.abspath(os.path.join(os.path.dirname(__file__),'..','..')); src=root+'/src/main/java'
ok=set(l.strip().replace(src+'/','') for l in open(sys.argv[1]) if l.strip())
allf=sorted(os.path.relpath(os.path.join(d,f),src) for d,_,fs in os.walk(src) for f in fs if f.endswith(('.java','.kt')))
ex=[f for f in allf if f not in ok and os.path.exists(os.path.join(src,f))]
pom=open(root+'/pom.xml').read()
block='<excludes>\n'+''.join('                    <exclude>%s</exclude>\n'%f for f in ex)+'                  </excludes>'
pom=re.sub(r'<excludes/>|<excludes>.*?</excludes>', block, pom, count=1, flags=re.S)
open(root+'/pom.xml','w').write(pom)
print(len(ex),'excluded')
