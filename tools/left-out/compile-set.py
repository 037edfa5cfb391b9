"""Fixed point: which files of src/main/java (plus stubs/) compile together, to keep the pom's left-out list.
Needs `mvn generate-sources` run first (R and the AAR classes) and `mvn dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt`.
usage: OUT=/tmp/fp/NAME python3 tools/left-out/compile-set.py
writes $OUT/ok.txt (compiling files) and $OUT/errors/<path with / -> _>.txt (last errors of each dropped file)."""
import subprocess, re, os, sys, glob, shutil, collections
root=os.path.abspath(os.path.join(os.path.dirname(__file__),'..','..')); src=root+'/src/main/java'
OUT=os.environ.get('OUT','/tmp/fp/run'); os.makedirs(OUT,exist_ok=True)
shutil.rmtree(OUT+'/errors',ignore_errors=True); os.makedirs(OUT+'/errors')
cp=open('/tmp/cp.txt').read().strip()+':'+root+'/target/classes'
gen=glob.glob(root+'/target/generated-sources/aapt/**/*.java', recursive=True)
def walk(d): return [os.path.join(a,f) for a,_,fs in os.walk(d) for f in fs if f.endswith(('.java','.kt'))]
allf=walk(src)+walk(root+'/stubs')
K=set(f for f in allf if f.endswith('.kt')); J=set(f for f in allf if f.endswith('.java'))
def save(stderr, bad, pat):
    per=collections.defaultdict(list); cur=None
    for line in stderr.splitlines():
        m=re.match(pat,line)
        if m: cur=m.group(1)
        if cur: per[cur].append(line)
    for f in bad:
        open(OUT+'/errors/'+f.replace(src+'/','').replace('/','_')+'.txt','w').write('\n'.join(per.get(f,[]))[:20000])
def kot():
    global K
    while K:
        ko=OUT+'/kout'; shutil.rmtree(ko, ignore_errors=True)
        args=[os.path.join(os.path.dirname(__file__),'kotlinc.sh'),'-no-stdlib','-no-reflect','-jvm-target','17','-Xnullability-annotations=@android.annotation:ignore','-cp',cp,'-d',ko]+sorted(K)+sorted(J)+gen
        r=subprocess.run(args,capture_output=True,text=True,cwd='/')
        # kotlinc prints paths relative to its working directory, '/'
        r.stderr=re.sub(r'^(?!/)(\S+?\.kt:\d+:\d+: )', r'/\1', r.stderr, flags=re.M)
        bad=set(re.findall(r'^(/\S+?\.kt):\d+:\d+: error', r.stderr, re.M))
        print('kotlin', len(K), 'bad', len(bad), 'rc', r.returncode, flush=True)
        if r.returncode==0: return
        if not bad: print(r.stderr[-3000:]); sys.exit(1)
        save(r.stderr,bad,r'^(/\S+?\.kt):\d+:\d+: ')
        K-=bad
def jav():
    global J
    jo=OUT+'/jout'; shutil.rmtree(jo, ignore_errors=True); os.makedirs(jo)
    r=subprocess.run(['javac','-d',jo,'-cp',OUT+'/kout:'+cp,'-Xmaxerrs','100000','-nowarn','-proc:none','-encoding','UTF-8','--release','17']+sorted(J)+gen,capture_output=True,text=True,cwd='/')
    bad=set(re.findall(r'^(/\S+?\.java):\d+: error', r.stderr, re.M))
    print('java', len(J), 'bad', len(bad), 'rc', r.returncode, flush=True)
    if r.returncode!=0 and not bad: print(r.stderr[-3000:]); sys.exit(1)
    save(r.stderr,bad,r'^(/\S+?\.java):\d+: ')
    J-=bad
    return bool(bad)
while True:
    kot()
    if not jav(): break
ok=sorted(K|J)
open(OUT+'/ok.txt','w').write('\n'.join(ok)+'\n')
print('compiling files:', len(ok), '->', OUT+'/ok.txt; errors of dropped files in', OUT+'/errors/')
