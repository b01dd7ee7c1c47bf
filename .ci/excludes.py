#!/usr/bin/env python3
"""Recomputes compile-excludes.txt: the files of src/main/java that don't compile yet, closed over
their users (javac sees no other source, so every file that needs an excluded one is excluded too).
Run after `mvn -B -q generate-sources` (R classes, unzipped AARs) from the project root:
    python3 .ci/excludes.py [--all]   (--all: start from every file, else from the current list)
Kotlin files are compiled by the Maven build; a .kt file stays listed until it is taken out by hand."""
import os, re, subprocess, sys, tempfile

root = os.getcwd()
src = os.path.join(root, 'src/main/java')
cp_file = os.path.join(root, 'target/classpath.txt')
if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file,
                    '-Dmdep.includeScope=provided'], check=True)
# the AARs' classes, and the Kotlin classes of the last Maven build (not the app's other classes, which
# may be stale: a file must compile from the sources alone)
import glob
aar_jars = glob.glob(os.path.join(root, 'target/aars/*/classes.jar')) + glob.glob(os.path.join(root, 'target/aars/*/libs/*.jar'))
aar_jars = [j for j in aar_jars if '/androidx.test' not in j]
kt_dir = os.path.join(root, 'target/kotlin-classes')
subprocess.run('rm -rf "%s"; mkdir -p "%s"; cd target/classes 2>/dev/null && grep -rl --include=*.class kotlin/Metadata com | '
               'xargs -r cp --parents -t "%s"' % (kt_dir, kt_dir, kt_dir), shell=True)
cp = open(cp_file).read().strip() + ':' + ':'.join(aar_jars) + ':' + kt_dir
listed = [l.strip() for l in open('compile-excludes.txt') if l.strip()]
kt = [l for l in listed if l.endswith('.kt')]
all_java = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith('.java'))
stubs = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(root, 'stubs')) for f in fs if f.endswith('.java')]
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(root, 'target/generated-sources/r')) for f in fs if f.endswith('.java')]
excluded = set() if '--all' in sys.argv else set(l for l in listed if l.endswith('.java'))
# a file listed by hand keeps its place when --all is not given; otherwise everything is tried
out = tempfile.mkdtemp()
err_re = re.compile(r'^(.*\.java):\d+: error:')
for round_ in range(60):
    files = [os.path.join(src, f) for f in all_java if f not in excluded] + stubs + rfiles
    with open(os.path.join(out, 'files.txt'), 'w') as fh:
        fh.write('\n'.join(files))
    p = subprocess.run(['javac', '-d', out, '-cp', cp, '-sourcepath', '', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                        '-source', '8', '-target', '8', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '@' + os.path.join(out, 'files.txt')], capture_output=True, text=True)
    bad = set()
    for line in p.stderr.splitlines():
        m = err_re.match(line)
        if m:
            path = os.path.abspath(m.group(1))
            if not path.startswith(src + os.sep):
                print('error outside src/main/java:', line); bad.add(None)
            else:
                bad.add(os.path.relpath(path, src))
    if None in bad:
        sys.exit(1)
    print('round %d: %d files fail' % (round_, len(bad)), file=sys.stderr)
    if not bad:
        break
    excluded |= bad
with open('compile-excludes.txt', 'w') as fh:
    fh.write('\n'.join(sorted(excluded | set(kt))) + '\n')
print('%d of %d java files compile; %d listed' % (len(all_java) - len([e for e in excluded if e.endswith('.java')]), len(all_java), len(excluded | set(kt))))
