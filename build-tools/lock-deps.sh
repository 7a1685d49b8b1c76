#!/usr/bin/env bash
# Dev-time helper (not part of the build). Computes a flat, pinned dependency list for libs/pom.xml:
#  - `maven-dependency-plugin:3.6.1:tree -Dverbose` only COLLECTS POMs, so jar-typed references to AAR-only artifacts
#    (common in AndroidX/Material/Hilt/Glide POMs) do not fail there;
#  - one version per groupId:artifactId: the HIGHEST requested anywhere (Gradle semantics; Maven's nearest-wins would
#    e.g. keep customview 1.0.0 although drawerlayout 1.1.1 needs 1.1.0); repeated with those versions pinned in
#    dependencyManagement until the set is stable (children of newer versions get visited too);
#  - type from each artifact's POM <packaging> (aar -> aar, pom -> skipped, else jar);
#  - every entry gets *:* exclusions, so Maven resolves exactly this list.
# usage: lock-deps.sh wanted.txt [kotlin.version] > deps.xml
#   wanted.txt: one groupId:artifactId:version per line; "=groupId:artifactId:version" only pins (dependencyManagement),
#   e.g. to settle hard version ranges ([2.6.1,2.6.1] vs [2.5.1,2.5.1]) or ranges to versions missing on Central;
#   "!groupId:artifactId" drops that artifact from the output (e.g. com.android.support:support-annotations, which
#   old POMs name and Central does not serve).
set -euo pipefail
W=$(cd "$(dirname "$1")" && pwd)/$(basename "$1"); KV=${2:-2.2.21}
d=$(mktemp -d); P=$(mktemp -d)/pom.xml
echo "<project><modelVersion>4.0.0</modelVersion><groupId>p</groupId><artifactId>p</artifactId><version>1</version><packaging>pom</packaging></project>" > "$P"
cd "$d"
pomget() { mvn -q -f "$P" dependency:get -Dartifact="$1:$2:$3:pom" -Dtransitive=false >/dev/null 2>&1 || echo "WARN: no pom $1:$2:$3" >&2; }
packaging() { local p=~/.m2/repository/${1//.//}/$2/$3/$2-$3.pom; [ -f "$p" ] || pomget "$1" "$2" "$3"; { sed -n 's:.*<packaging>\(.*\)</packaging>.*:\1:p' "$p" 2>/dev/null || true; } | head -1; }
managed() {   # $1: file with g:a:v lines
  while IFS=: read -r g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version></dependency>"
    if [ "$(packaging "$g" "$a" "$v")" = aar ]; then echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type></dependency>"; fi
  done < "$1"
}
grep -E '^=' "$W" | cut -c2- > pins.txt || true
grep -E '^!' "$W" | cut -c2- | cut -d: -f1-2 > drops.txt || true
: > locked.txt
for iter in 1 2 3 4; do
  # pins from wanted.txt win over versions found in the previous iteration
  { cat pins.txt; cut -d: -f1-3 locked.txt | while IFS=: read -r g a v; do grep -q "^$g:$a:" pins.txt || echo "$g:$a:$v"; done; } > managed.txt
  { echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><dependencyManagement><dependencies>'
    for k in kotlin-stdlib kotlin-stdlib-jdk7 kotlin-stdlib-jdk8; do echo "<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>$k</artifactId><version>$KV</version></dependency>"; done
    managed managed.txt
    echo '</dependencies></dependencyManagement><dependencies>'
    grep -vE '^\s*(#|$|=|!)' "$W" | while IFS=: read -r g a v; do
      t=$(packaging "$g" "$a" "$v"); case ${t:-jar} in aar|pom) ;; *) t=jar;; esac   # no <packaging> / bundle -> jar
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type></dependency>"
    done
    echo '</dependencies></project>'; } > pom.xml
  mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree -Dverbose -DoutputFile=tree.txt >tree.log 2>&1 || { cat tree.log >&2; exit 1; }
  grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:[a-z]+:[^: ()]+:(compile|runtime|provided|test|system)' tree.txt | grep -v '^lock:' |
    awk -F: '{print $1":"$2" "$4}' | sort -u | sort -k1,1 -k2,2V | awk '{v[$1]=$2} END{for(k in v) print k":"v[k]}' | sort > new.txt
  # pinned artifacts keep their pinned version
  while IFS=: read -r g a v; do p=$(grep "^$g:$a:" pins.txt | head -1 || true); echo "${p:-$g:$a:$v}"; done < new.txt | sort -u > new2.txt
  if cmp -s new2.txt locked.txt; then echo "lock-deps: stable after $iter iterations ($(wc -l < locked.txt) artifacts)" >&2; break; fi
  mv new2.txt locked.txt
done
while IFS=: read -r g a v; do
  if grep -qx "$g:$a" drops.txt; then echo "lock-deps: dropped $g:$a:$v" >&2; continue; fi
  t=$(packaging "$g" "$a" "$v"); t=${t:-jar}
  case $t in aar) ;; pom) continue;; *) t=jar;; esac
  echo "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < locked.txt
rm -rf "$d" "$(dirname "$P")"
